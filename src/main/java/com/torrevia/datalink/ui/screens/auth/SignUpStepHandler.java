/*
 * One-argument callback for the sign-up step transitions. Kind 0 passes an
 * AnimatedContentTransitionScope to transitionSpec, kind 1 maps an Integer through enterOffset,
 * and any other kind maps it through exitOffset. Each returns the helper's result.
 */
package com.torrevia.datalink.ui.screens.auth;

public final class SignUpStepHandler implements kotlin.jvm.functions.Function1 {
   public final int kind;

   public SignUpStepHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0:
            return SignUpScreenKt.transitionSpec((androidx.compose.animation.AnimatedContentTransitionScope) value);
         case 1:
            return SignUpScreenKt.enterOffset((Integer) value);
         default:
            return SignUpScreenKt.exitOffset((Integer) value);
      }
   }
}
