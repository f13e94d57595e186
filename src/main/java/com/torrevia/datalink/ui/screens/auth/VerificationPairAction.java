package com.torrevia.datalink.ui.screens.auth;

import com.torrevia.datalink.ui.screens.verification.VerificationComponentsKt;

/**
 * Restart callback shared by two screens: kind 0 restarts the OTP screen, and any other kind
 * restarts the verification component.
 */
public final class VerificationPairAction implements functions.Function2 {
   public final int kind;
   public final functions.NavCallback action;
   public final int changed;

   public VerificationPairAction(functions.NavCallback action, int changed, int kind) {
      this.kind = kind;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      runtime.ComposerScope composer = (runtime.ComposerScope) composerArg;
      // changedArg must be a non-null Integer, because unboxing null throws NullPointerException.
      int intValue = (Integer) changedArg;
      switch (kind) {
         case 0:
            OTPVerificationScreenKt.OTPVerificationScreen((kotlin.jvm.functions.Function0) action, (androidx.compose.runtime.Composer) composer, changed);
            return kotlin.Unit.INSTANCE;
         default:
            return VerificationComponentsKt.restartVerificationComponent(action, changed, composer, intValue);
      }
   }
}
