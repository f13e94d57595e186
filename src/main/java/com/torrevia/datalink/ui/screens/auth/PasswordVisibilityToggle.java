/*
 * Zero-argument callback that flips a MutableState through one of two helpers. Kind 0 uses
 * SignInScreenKt.toggleState, and any other kind uses SignUpScreenKt.togglePasswordVisibility. The
 * constructor takes state before kind.
 */
package com.torrevia.datalink.ui.screens.auth;

import androidx.compose.runtime.MutableState;

public final class PasswordVisibilityToggle implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final MutableState state;

   public PasswordVisibilityToggle(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            SignInScreenKt.toggleState(state);
            return kotlin.Unit.INSTANCE;
         default:
            SignUpScreenKt.togglePasswordVisibility(state);
            return kotlin.Unit.INSTANCE;
      }
   }
}
