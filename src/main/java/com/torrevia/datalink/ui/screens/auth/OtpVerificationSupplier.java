package com.torrevia.datalink.ui.screens.auth;

public final class OtpVerificationSupplier implements functions.NavCallback {
   @Override
   public final Object invoke() {
      // Holds no state, so all instances behave the same; each call forwards to noOpAction().
      return OTPVerificationScreenKt.noOpAction();
   }
}
