/*
 * Runs sign-up as three steps, FORM, PIN and OTP, read from AuthViewModel's signUpStep flow. The
 * screen does not set the step itself. It calls view model methods such as moveToPinEntry,
 * sendOtp, verifyOtp and onBackStep, and redraws when signUpStep emits. AnimatedContent slides
 * between steps using transitionSpec, and each step's controls read and write the view model's
 * collected flows. One isLoading, derived from uiState, disables the submit button of whichever
 * step is shown, AuthError below the content shows any error, and Success calls onSignUpSuccess.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.PurpleAccent

/** Sign-up in three steps: the form, the transaction PIN, then the code the back end sends. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignUpScreen(
    onBack: () -> Unit,
    onSignUpSuccess: () -> Unit,
    viewModel: AuthViewModel = viewModel(),
) {
    // Every value the steps show is collected here, so SignUpForm and VerificationStep receive
    // only values and callbacks as parameters.
    val step by viewModel.signUpStep.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val fullName by viewModel.fullName.collectAsState()
    val email by viewModel.email.collectAsState()
    val phoneNumber by viewModel.phoneNumber.collectAsState()
    val password by viewModel.password.collectAsState()
    val referralCode by viewModel.referralCode.collectAsState()
    val transactionPin by viewModel.transactionPin.collectAsState()
    val otp by viewModel.otp.collectAsState()
    val resendCountdown by viewModel.resendCountdown.collectAsState()
    // Computed once per recomposition and shared by the buttons of all three steps, so they are
    // all disabled while uiState is Loading.
    val isLoading = uiState == AuthUiState.Loading

    // Keyed on uiState, so onSignUpSuccess runs once per change into Success rather than on each
    // recomposition.
    LaunchedEffect(uiState) {
        if (uiState is AuthUiState.Success) onSignUpSuccess()
    }

    // verticalScroll comes before padding, so the 24dp padding sits inside the scrolling area and
    // scrolls with the content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        // On the FORM step, back leaves the screen through onBack. On PIN or OTP it calls
        // viewModel.onBackStep instead, so the screen stays open.
        IconButton(onClick = { if (step == SignUpStep.FORM) onBack() else viewModel.onBackStep() }, content = SignUpScreenSingletons.backIcon)
        // The content lambda switches on target, not step. During a transition the leaving content
        // keeps drawing its own step while the entering content draws the new one.
        AnimatedContent(
            targetState = step,
            transitionSpec = SignUpStepHandler(0) as AnimatedContentTransitionScope<SignUpStep>.() -> ContentTransform,
            label = "signUpStep",
        ) { target ->
            when (target) {
                // Continue is wired to moveToPinEntry, and the form's "Already have an account?"
                // link reuses onBack.
                SignUpStep.FORM -> SignUpForm(
                    fullName, viewModel::onFullNameChange, phoneNumber, viewModel::onPhoneNumberChange,
                    referralCode, viewModel::onReferralCodeChange, email, viewModel::onEmailChange,
                    password, viewModel::onPasswordChange, viewModel::moveToPinEntry, isLoading, onBack,
                )
                SignUpStep.PIN -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Set Transaction PIN", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    // Shows one filled dot per entered digit, padded with hollow dots to four, so
                    // two digits give ●●○○. padEnd only adds characters, so a length of four or
                    // more shows filled dots only.
                    Text("●".repeat(transactionPin.length).padEnd(4, '○'), color = PurpleAccent, fontSize = 28.sp, modifier = Modifier.padding(vertical = 16.dp))
                    // The keypad has four rows. The last row holds just 0, and the delete button
                    // is appended to that row only.
                    for (row in listOf("123", "456", "789", "0")) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            for (digit in row) {
                                // Each button's handler is built from onPinInput and that button's
                                // own digit, converted to a one-character string.
                                TextButton(onClick = OtpStateSupplier(1, viewModel::onPinInput, digit.toString())::invoke) {
                                    Text(digit.toString(), fontSize = 22.sp)
                                }
                            }
                            if (row == "0") IconButton(onClick = viewModel::onPinDelete, content = SignUpScreenSingletons.deleteIcon)
                        }
                    }
                    // Send Code calls sendOtp. While loading, the button is disabled and a spinner
                    // replaces its label.
                    Button(onClick = viewModel::sendOtp, enabled = !isLoading, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Send Code")
                    }
                }
                // The phone number becomes VerificationStep's target, the text the prompt says the
                // code was sent to, and resend reuses sendOtp.
                SignUpStep.OTP -> VerificationStep(
                    phoneNumber, otp, viewModel::onOtpChange, viewModel::verifyOtp, isLoading, resendCountdown, viewModel::sendOtp,
                )
            }
        }
        // Sits outside AnimatedContent, so the error message stays in place while the steps slide.
        AuthError(uiState)
    }
}

@Composable
fun SignUpForm(
    fullName: String,
    onFullNameChange: (String) -> Unit,
    phoneNumber: String,
    onPhoneChange: (String) -> Unit,
    referralCode: String,
    onReferralCodeChange: (String) -> Unit,
    email: String,
    onEmailChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    onSignUpClick: () -> Unit,
    isLoading: Boolean,
    onBackClick: () -> Unit,
) {
    // Remembered inside the FORM content, so leaving for the PIN step discards it, and the
    // password is masked again on return.
    val passwordVisible = remember { mutableStateOf(false) }
    Column {
        Text("Create Account", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(fullName, onFullNameChange, label = { Text("Full Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            phoneNumber, onPhoneChange, label = { Text("Phone Number") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(referralCode, onReferralCodeChange, label = { Text("Referral Code (optional)") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            email, onEmailChange, label = { Text("Email") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), modifier = Modifier.fillMaxWidth(),
        )
        // Uses the same mask-and-toggle as sign-in, but kind 1 makes PasswordVisibilityToggle call
        // togglePasswordVisibility.
        OutlinedTextField(
            password, onPasswordChange, label = { Text("Password") }, singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = PasswordVisibilityToggle(passwordVisible, 1)::invoke) {
                    Icon(if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = "Show password")
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
        // Disabled by the shared isLoading. Its handler is whatever the caller passes, which here
        // is moveToPinEntry.
        Button(onClick = onSignUpClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text("Continue")
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text("Already have an account?", fontSize = 13.sp)
            TextButton(onClick = onBackClick, content = SignUpScreenSingletons.signInButtonText)
        }
    }
}

@Composable
fun VerificationStep(
    target: String,
    otp: String,
    onOtpChange: (String) -> Unit,
    onVerify: () -> Unit,
    isLoading: Boolean,
    countdown: Int,
    onResend: () -> Unit,
) {
    // The keyboard controller can be null, and focusAndHideKeyboard handles that with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Verify Your Number", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text("Enter the 4-digit code sent to $target", fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
        // Edits pass through ScreenInputHandler with onOtpChange. The Done key runs
        // OtpStateSupplier with the keyboard controller and the focus manager.
        OutlinedTextField(
            value = otp,
            onValueChange = ScreenInputHandler(onOtpChange, 1)::invoke,
            label = { Text("Code") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { OtpStateSupplier(0, keyboardController, focusManager).invoke() }),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(onClick = onVerify, enabled = !isLoading, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Verify")
        }
        // While countdown is above zero, only the remaining time shows, for example "Resend code
        // in 30s". At zero or below, the resend button appears and calls onResend.
        if (countdown > 0) Text("Resend code in ${countdown}s", fontSize = 13.sp, modifier = Modifier.padding(top = 12.dp))
        else TextButton(onClick = onResend, content = SignUpScreenSingletons.resendButtonText)
    }
}

/**
 * Enter and exit run together: the new step slides and fades in while the old one slides and fades
 * out. The offsets come from SignUpStepHandler kinds 1 and 2.
 */
@Suppress("UNCHECKED_CAST")
fun transitionSpec(scope: AnimatedContentTransitionScope<SignUpStep>): ContentTransform =
    slideInHorizontally(initialOffsetX = SignUpStepHandler(1) as (Int) -> Int) + fadeIn() togetherWith
        slideOutHorizontally(targetOffsetX = SignUpStepHandler(2) as (Int) -> Int) + fadeOut()

/** The next step comes in from the right... */
fun enterOffset(fullWidth: Int) = fullWidth

/** ...while the current one leaves to the left. */
fun exitOffset(fullWidth: Int) = -fullWidth

/**
 * PasswordVisibilityToggle calls this for kind 1. Flipping the value recomposes the form field and
 * its icon.
 */
fun togglePasswordVisibility(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Hides the soft keyboard if there is one, then clears focus so the field loses its cursor.
 */
fun focusAndHideKeyboard(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager) {
    keyboardController?.hide()
    focusManager.clearFocus()
}

/**
 * Calls onValue with value and returns its result.
 */
fun submitValue(onValue: (String) -> Unit, value: String) = onValue(value)

/**
 * Forwards a text change in the same way as submitValue.
 */
fun forwardTextChange(onValueChange: (String) -> Unit, value: String) = onValueChange(value)
