/*
 * Restart callback holding one action and a changed mask. Kind 0 re-invokes OTPVerificationScreen
 * and any other kind TermsDialog, both with the action and changed | 1.
 */
package com.torrevia.datalink.ui.screens.auth;

import com.torrevia.datalink.ui.screens.verification.VerificationComponentsKt;

public final class VerificationPairAction implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final kotlin.jvm.functions.Function0 action;
   public final int changed;

   public VerificationPairAction(kotlin.jvm.functions.Function0 action, int changed, int kind) {
      this.kind = kind;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The Composer cast and Integer unboxing run before the switch, so a wrong argument type
      // fails in either branch.
      int kind = this.kind;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int intValue = (Integer) changedArg;
      switch (kind) {
         case 0:
            OTPVerificationScreenKt.OTPVerificationScreen(action, composer, changed | 1);
            return kotlin.Unit.INSTANCE;
         default:
            VerificationComponentsKt.TermsDialog(action, composer, changed | 1);
            return kotlin.Unit.INSTANCE;
      }
   }
}
