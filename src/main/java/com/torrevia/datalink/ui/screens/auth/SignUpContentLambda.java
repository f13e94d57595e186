package com.torrevia.datalink.ui.screens.auth;

/**
 * Captures every sign-up form value and callback so the form can be recomposed with the same
 * arguments.
 */
public final class SignUpContentLambda implements functions.Function2 {
   public final String fullName;
   public final functions.Function1 onFullNameChange;
   public final String phoneNumber;
   public final functions.Function1 onPhoneChange;
   public final String idNumber;
   public final functions.Function1 onIdNumberChange;
   public final String email;
   public final functions.Function1 onEmailChange;
   public final String password;
   public final functions.Function1 onPasswordChange;
   public final functions.NavCallback onSignUpClick;
   public final boolean isLoading;
   public final functions.NavCallback onBackClick;
   public final int changed;
   public final int changed1;

   public SignUpContentLambda(
         String fullName,
         functions.Function1 onFullNameChange,
         String phoneNumber,
         functions.Function1 onPhoneChange,
         String idNumber,
         functions.Function1 onIdNumberChange,
         String email,
         functions.Function1 onEmailChange,
         String password,
         functions.Function1 onPasswordChange,
         functions.NavCallback onSignUpClick,
         boolean isLoading,
         functions.NavCallback onBackClick,
         int changed,
         int changed1) {
      this.fullName = fullName;
      this.onFullNameChange = onFullNameChange;
      this.phoneNumber = phoneNumber;
      this.onPhoneChange = onPhoneChange;
      this.idNumber = idNumber;
      this.onIdNumberChange = onIdNumberChange;
      this.email = email;
      this.onEmailChange = onEmailChange;
      this.password = password;
      this.onPasswordChange = onPasswordChange;
      this.onSignUpClick = onSignUpClick;
      this.isLoading = isLoading;
      this.onBackClick = onBackClick;
      // changed and changed1 are two separate ints passed through unchanged; keep their order in
      // the restart call.
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      runtime.ComposerScope composer = (runtime.ComposerScope) composerArg;
      int intValue = (Integer) changedArg;
      int changed = this.changed;
      int changed1 = this.changed1;
      // Arguments must follow restartSignUpForm's parameter order. Several are Strings or
      // Function1s of the same type, so a swap still compiles but routes one field's value or
      // callback to another.
      return SignUpScreenKt.restartSignUpForm(fullName, onFullNameChange, phoneNumber, onPhoneChange, idNumber, onIdNumberChange, email, onEmailChange, password, onPasswordChange, onSignUpClick, isLoading, onBackClick, changed, changed1, composer, intValue);
   }
}
