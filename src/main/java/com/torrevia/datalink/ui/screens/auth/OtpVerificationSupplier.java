/*
 * Zero-argument callback that runs OTPVerificationScreenKt.noOpAction and returns Unit.
 */
package com.torrevia.datalink.ui.screens.auth;

public final class OtpVerificationSupplier implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      OTPVerificationScreenKt.noOpAction();
      return kotlin.Unit.INSTANCE;
   }
}
