/*
 * One-argument callback that receives a String. Kind 0 writes it through
 * OTPVerificationScreenKt.onCodeChanged, treating target as a MutableState. Any other kind passes
 * it to SignUpScreenKt.forwardTextChange, treating target as a Function1.
 */
package com.torrevia.datalink.ui.screens.auth;

import androidx.compose.runtime.MutableState;

public final class ScreenInputHandler implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final Object target;

   public ScreenInputHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0:
            OTPVerificationScreenKt.onCodeChanged((MutableState) target, (String) value);
            return kotlin.Unit.INSTANCE;
         default:
            SignUpScreenKt.forwardTextChange((kotlin.jvm.functions.Function1) target, (String) value);
            return kotlin.Unit.INSTANCE;
      }
   }
}
