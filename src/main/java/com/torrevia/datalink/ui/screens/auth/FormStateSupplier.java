package com.torrevia.datalink.ui.screens.auth;

import runtime.MutableState;

public final class FormStateSupplier implements functions.NavCallback {
   public final int kind;
   public final MutableState state;

   public FormStateSupplier(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kind 0 toggles the sign-in state; any other kind toggles sign-up password visibility. Both
      // act on the same captured state.
      switch (kind) {
         case 0:
            return SignInScreenKt$SignInScreen$3$1$1$8.toggleState(state);
         default:
            return SignUpScreenKt$SignUpFormState$1$7.togglePasswordVisibility(state);
      }
   }
}
