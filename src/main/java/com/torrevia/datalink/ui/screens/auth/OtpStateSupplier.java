/*
 * Zero-argument callback whose action kind selects. Kind 0 passes first and second as a keyboard
 * controller and focus manager to focusAndHideKeyboard. Any other kind passes them as a Function1
 * and a String to submitValue.
 */
package com.torrevia.datalink.ui.screens.auth;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class OtpStateSupplier implements kotlin.jvm.functions.Function0 {
   public final int kind;
   /**
    * Untyped, so a mismatch with kind shows up only as a ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;

   public OtpStateSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            SignUpScreenKt.focusAndHideKeyboard((SoftwareKeyboardController) first, (FocusManager) second);
            return kotlin.Unit.INSTANCE;
         default:
            SignUpScreenKt.submitValue((kotlin.jvm.functions.Function1) first, (String) second);
            return kotlin.Unit.INSTANCE;
      }
   }
}
