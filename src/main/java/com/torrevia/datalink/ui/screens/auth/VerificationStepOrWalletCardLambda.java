/*
 * Restart callback shared by two composables, with kind fixed by the constructor used. The
 * String-based constructor sets kind 0 and replays SignUpScreenKt.VerificationStep. The
 * WalletInfo-based one sets kind 1 and replays HomeScreenKt.WalletCard. first, second and extra
 * are untyped and cast back in invoke, and number and flags mean different things per kind.
 */
package com.torrevia.datalink.ui.screens.auth;

import app.kyc.VirtualAccount;
import app.kyc.WalletInfo;

import com.torrevia.datalink.ui.screens.home.HomeScreenKt;

import androidx.compose.ui.Modifier;

public final class VerificationStepOrWalletCardLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final kotlin.jvm.functions.Function0 primaryAction;
   public final kotlin.jvm.functions.Function0 secondaryAction;
   public final boolean flag;
   public final Object extra;
   /**
    * In kind 0, number is an ordinary VerificationStep argument and flags is its only mask. In
    * kind 1, number is the changed mask, sent as number | 1, and flags is the second int after it.
    */
   public final int number;
   public final int flags;

   public VerificationStepOrWalletCardLambda(WalletInfo first, VirtualAccount second, kotlin.jvm.functions.Function0 primaryAction,
         kotlin.jvm.functions.Function0 secondaryAction, boolean flag, Modifier extra, int number, int flags) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.flag = flag;
      this.extra = extra;
      this.number = number;
      this.flags = flags;
   }

   /**
    * Takes extra third and secondaryAction after number, an order unlike the field order. Fields
    * are assigned by name, so the argument order matters only to callers.
    */
   public VerificationStepOrWalletCardLambda(String first, String second, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function0 primaryAction,
         boolean flag, int number, kotlin.jvm.functions.Function0 secondaryAction, int flags) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.extra = extra;
      this.primaryAction = primaryAction;
      this.flag = flag;
      this.number = number;
      this.secondaryAction = secondaryAction;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               kotlin.jvm.functions.Function0 secondaryAction = this.secondaryAction;
               int flags = this.flags;
               // The verification step receives extra as a Function1; number and flags go in the
               // order VerificationStep expects.
               SignUpScreenKt.VerificationStep((String) first, (String) second, (kotlin.jvm.functions.Function1) extra,
                     primaryAction, flag, this.number, secondaryAction, composer, flags);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
               int intValue = (Integer) changedArg;
               // WalletCard gets number with the lowest bit set, so 8 becomes 9, while flags
               // passes unchanged.
               int number = this.number;
               int flags = this.flags;
               HomeScreenKt.WalletCard((WalletInfo) first, (VirtualAccount) second, primaryAction,
                     this.secondaryAction, flag, (Modifier) extra, composer, number | 1, flags);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
