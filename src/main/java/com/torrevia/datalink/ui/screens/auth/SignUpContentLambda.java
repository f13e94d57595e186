/*
 * Restart callback for SignUpForm that snapshots the form state. It holds five text values and
 * their five change callbacks, the sign-up and back callbacks, the loading flag and two changed
 * masks. invoke replays them all in one call. Fields are final, so any new value needs a new
 * instance. The Integer passed to invoke is not forwarded; the saved masks are.
 */
package com.torrevia.datalink.ui.screens.auth;

public final class SignUpContentLambda implements kotlin.jvm.functions.Function2 {
   public final String fullName;
   public final kotlin.jvm.functions.Function1 onFullNameChange;
   public final String phoneNumber;
   public final kotlin.jvm.functions.Function1 onPhoneChange;
   public final String referralCode;
   public final kotlin.jvm.functions.Function1 onReferralCodeChange;
   public final String email;
   public final kotlin.jvm.functions.Function1 onEmailChange;
   public final String password;
   public final kotlin.jvm.functions.Function1 onPasswordChange;
   public final kotlin.jvm.functions.Function0 onSignUpClick;
   /**
    * Captured at construction, so a replay shows the loading state from when this instance was
    * built.
    */
   public final boolean isLoading;
   public final kotlin.jvm.functions.Function0 onBackClick;
   /**
    * changed and changed1 reach SignUpForm as stored, with no bit ORed in. That differs from the
    * restart callbacks here that send changed | 1.
    */
   public final int changed;
   public final int changed1;

   /**
    * Each argument lands in its same-named field without checks, so null or empty strings reach
    * SignUpForm unchanged.
    */
   public SignUpContentLambda(
         String fullName,
         kotlin.jvm.functions.Function1 onFullNameChange,
         String phoneNumber,
         kotlin.jvm.functions.Function1 onPhoneChange,
         String referralCode,
         kotlin.jvm.functions.Function1 onReferralCodeChange,
         String email,
         kotlin.jvm.functions.Function1 onEmailChange,
         String password,
         kotlin.jvm.functions.Function1 onPasswordChange,
         kotlin.jvm.functions.Function0 onSignUpClick,
         boolean isLoading,
         kotlin.jvm.functions.Function0 onBackClick,
         int changed,
         int changed1) {
      this.fullName = fullName;
      this.onFullNameChange = onFullNameChange;
      this.phoneNumber = phoneNumber;
      this.onPhoneChange = onPhoneChange;
      this.referralCode = referralCode;
      this.onReferralCodeChange = onReferralCodeChange;
      this.email = email;
      this.onEmailChange = onEmailChange;
      this.password = password;
      this.onPasswordChange = onPasswordChange;
      this.onSignUpClick = onSignUpClick;
      this.isLoading = isLoading;
      this.onBackClick = onBackClick;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int intValue = (Integer) changedArg;
      int changed = this.changed;
      int changed1 = this.changed1;
      // Arguments must follow SignUpForm's parameter order. Several are Strings or
      // Function1s of the same type, so a swap still compiles but routes one field's value or
      // callback to another.
      SignUpScreenKt.SignUpForm(fullName, onFullNameChange, phoneNumber, onPhoneChange, referralCode, onReferralCodeChange, email, onEmailChange, password, onPasswordChange, onSignUpClick, isLoading, onBackClick, composer, changed, changed1);
      return kotlin.Unit.INSTANCE;
   }
}
