/*
 * Compose restart callback that re-invokes one of five composables with saved arguments, chosen by
 * kind. Kind 0 is SignUpScreen, 1 ServiceTile, 2 ServicesSection, 3 TransactionHistoryScreen, and
 * anything else LockScreen. invoke receives a Composer and an Integer but forwards the saved
 * changed value, not the passed Integer. first, second and third are untyped, so each kind relies
 * on its constructor call storing the types its branch casts to.
 */
package com.torrevia.datalink.ui.screens.auth;

import com.torrevia.datalink.ui.screens.home.HomeScreenKt;
import com.torrevia.datalink.ui.screens.home.HomeViewModel;
import com.torrevia.datalink.ui.screens.home.TransactionHistoryScreenKt;
import com.torrevia.datalink.ui.screens.home.TransactionHistoryViewModel;
import com.torrevia.datalink.ui.screens.lock.LockScreenKt;
import com.torrevia.datalink.ui.screens.lock.LockScreenViewModel;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object second;
   public final Object first;
   public final Object third;
   public final int changed;
   public final int defaults;

   /**
    * Fixes kind to 1 for ServiceTile. The ServiceItem goes into second and the callback into
    * first, which is exactly what the case 1 branch reads back.
    */
   public ScreenContentLambda(app.kyc.ServiceItem second, kotlin.jvm.functions.Function0 first, Modifier third, int changed, int defaults) {
      this.kind = 1;
      this.second = second;
      this.first = first;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The caller must pass a kind that matches the argument types. For example, kind 3 needs a
    * Function0, a TransactionHistoryViewModel and a HomeViewModel in first, second and third,
    * otherwise invoke throws ClassCastException.
    */
   public ScreenContentLambda(Object first, Object second, Object third, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               int changed = this.changed;
               int defaults = this.defaults;
               SignUpScreenKt.SignUpScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second,
                     (AuthViewModel) third, composer, changed, defaults);
               return kotlin.Unit.INSTANCE;
            }
         case 1:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               int changed = this.changed;
               int defaults = this.defaults;
               // changed | 1 sets the lowest bit, so a saved changed of 6 reaches ServiceTile as 7
               // and 7 stays 7. Kinds 0 and 3 pass changed through unchanged.
               HomeScreenKt.ServiceTile((app.kyc.ServiceItem) second, (kotlin.jvm.functions.Function0) first,
                     (Modifier) third, composer, changed | 1, defaults);
               return kotlin.Unit.INSTANCE;
            }
         case 2:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               int changed = this.changed;
               int defaults = this.defaults;
               // ServicesSection reads the List from first and the Function1 from second, the
               // reverse of ServiceTile's field use.
               HomeScreenKt.ServicesSection((List) first, (kotlin.jvm.functions.Function1) second, (Modifier) third,
                     composer, changed | 1, defaults);
               return kotlin.Unit.INSTANCE;
            }
         case 3:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               int changed = this.changed;
               int defaults = this.defaults;
               TransactionHistoryScreenKt.TransactionHistoryScreen((kotlin.jvm.functions.Function0) first,
                     (TransactionHistoryViewModel) second, (HomeViewModel) third, composer, changed, defaults);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               int changed = this.changed;
               int defaults = this.defaults;
               // Any kind outside 0 to 3 lands here, so the casts then expect two Function0s and a
               // LockScreenViewModel.
               LockScreenKt.LockScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second,
                     (LockScreenViewModel) third, composer, changed | 1, defaults);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
