package com.torrevia.datalink.ui.screens.auth;

import platform.FocusManager;

import keyboard.KeyboardController;

public final class OtpStateSupplier implements functions.NavCallback {
   public final int kind;
   public final Object first;
   public final Object second;

   public OtpStateSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Kind 0 expects a keyboard controller and a focus manager; any other kind expects a
      // Function1 and the String passed to it.
      switch (kind) {
         case 0:
            return SignUpScreenKt$OtpVerificationState$2$3.focusAndHideKeyboard((KeyboardController) first, (FocusManager) second);
         default:
            return SignUpScreenKt.submitValue((functions.Function1) first, (String) second);
      }
   }
}
