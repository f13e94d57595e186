/*
 * Backs the sign-in, password-reset and three-step sign-up screens (form, then PIN, then OTP),
 * holding every input field and the screen state in StateFlows. Input callbacks only write fields;
 * the action methods validate synchronously, then call the repositories in a coroutine and report
 * through the shared uiState. The sign-up path runs moveToPinEntry, sendOtp and verifyOtp in that
 * order, each reading what earlier steps left in the flows, such as the normalized phone number.
 * signUpStep records the current sign-up step, and resetError and onBackStep use it to choose
 * which uiState to return to.
 */
package com.torrevia.datalink.ui.screens.auth

import repository.AuthRepository
import repository.SignInRepository
import data.UserPreferencesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevia.datalink.domain.model.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * authGatewayRepository serves password reset, OTP send and verify, and registration, while
 * authRepository serves only signIn.
 */
class AuthViewModel(
    private val authGatewayRepository: AuthRepository,
    private val authRepository: SignInRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Single channel for validation errors, loading and results; every action overwrites it, so
     * only the latest outcome is visible.
     */
    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    private val _signUpStep = MutableStateFlow(SignUpStep.FORM)
    val signUpStep: StateFlow<SignUpStep> = _signUpStep.asStateFlow()

    private val _fullName = MutableStateFlow("")
    val fullName: StateFlow<String> = _fullName.asStateFlow()

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    private val _referralCode = MutableStateFlow("")
    val referralCode: StateFlow<String> = _referralCode.asStateFlow()

    private val _transactionPin = MutableStateFlow("")
    val transactionPin: StateFlow<String> = _transactionPin.asStateFlow()

    private val _otp = MutableStateFlow("")
    val otp: StateFlow<String> = _otp.asStateFlow()

    // Resend countdown timer state
    private val _resendCountdown = MutableStateFlow(0)
    val resendCountdown: StateFlow<Int> = _resendCountdown.asStateFlow()

    /**
     * Kept so that starting a new countdown can cancel the old one; otherwise two loops would
     * decrement the same counter.
     */
    private var countdownJob: Job? = null

    fun onFullNameChange(newName: String) { _fullName.value = newName }

    fun onEmailChange(newEmail: String) { _email.value = newEmail }

    fun onPhoneNumberChange(newPhone: String) { _phoneNumber.value = newPhone }

    fun onPasswordChange(newPassword: String) { _password.value = newPassword }

    fun onReferralCodeChange(newCode: String) { _referralCode.value = newCode }

    /**
     * Input longer than four characters is dropped, not truncated, so the field never holds more
     * than the four characters verifyOtp requires.
     */
    fun onOtpChange(newOtp: String) { if (newOtp.length <= 4) _otp.value = newOtp }

    fun onPinInput(digit: String) {
        if (_transactionPin.value.length < 4) _transactionPin.value += digit
    }

    fun onPinDelete() {
        if (_transactionPin.value.isNotEmpty()) _transactionPin.value = _transactionPin.value.dropLast(1)
    }

    /**
     * Acts only on an Error state and returns to the resting state of the current step, e.g. an
     * error raised while on OTP goes back to OtpSent.
     */
    fun resetError() {
        if (_uiState.value is AuthUiState.Error) {
            _uiState.value = when (_signUpStep.value) {
                SignUpStep.FORM -> AuthUiState.Idle
                SignUpStep.PIN -> AuthUiState.PinEntry
                SignUpStep.OTP -> AuthUiState.OtpSent
            }
        }
    }

    /**
     * Starts at 60 and decrements once per second, reaching 0 after about 60 seconds, when the
     * loop exits; the job lives in viewModelScope and stops when the ViewModel is cleared.
     */
    private fun startResendCountdown() {
        countdownJob?.cancel()
        _resendCountdown.value = 60
        countdownJob = viewModelScope.launch {
            while (_resendCountdown.value > 0) {
                delay(1000L)
                _resendCountdown.value = _resendCountdown.value - 1
            }
        }
    }

    /**
     * Checks run in order and the first failure sets Error and returns, leaving signUpStep at
     * FORM.
     */
    fun moveToPinEntry() {
        val currentName = _fullName.value
        val currentEmail = _email.value
        var currentPhone = _phoneNumber.value.trim()
        val currentPassword = _password.value

        if (currentName.isEmpty()) {
            _uiState.value = AuthUiState.Error("Full name is required")
            return
        }
        if (!emailRegex.matches(currentEmail)) {
            _uiState.value = AuthUiState.Error("Invalid email address")
            return
        }
        if (currentPhone.isEmpty()) {
            _uiState.value = AuthUiState.Error("Phone number is required")
            return
        }

        // A leading 0 is replaced by the +234 prefix, e.g. "08012345678" becomes "+2348012345678";
        // "8012345678" gets the same result, and any number already starting with + is kept.
        currentPhone = when {
            currentPhone.startsWith("0") -> "+234${currentPhone.substring(1)}"
            !currentPhone.startsWith("+") -> "+234$currentPhone"
            else -> currentPhone
        }
        // Written back before the password check, so the field keeps the normalized number even
        // when the password check fails.
        _phoneNumber.value = currentPhone

        if (currentPassword.length < 6) {
            _uiState.value = AuthUiState.Error("Password must be at least 6 characters")
            return
        }

        _signUpStep.value = SignUpStep.PIN
        _uiState.value = AuthUiState.PinEntry
    }

    /**
     * Clears only the OTP; the PIN and form fields survive, unlike going back from PIN with
     * onBackStep.
     */
    fun navigateToForm() {
        _signUpStep.value = SignUpStep.FORM
        _otp.value = ""
        _uiState.value = AuthUiState.Idle
    }

    /**
     * Moves exactly one step back: leaving PIN clears the PIN, and leaving OTP clears the code but
     * keeps the PIN for reuse.
     */
    fun onBackStep() {
        when (_signUpStep.value) {
            SignUpStep.FORM -> {}
            SignUpStep.PIN -> {
                _signUpStep.value = SignUpStep.FORM
                _uiState.value = AuthUiState.Idle
                _transactionPin.value = ""
            }
            SignUpStep.OTP -> {
                _signUpStep.value = SignUpStep.PIN
                _uiState.value = AuthUiState.PinEntry
                _otp.value = ""
            }
        }
    }

    /**
     * Validation happens before launching, so invalid input never shows Loading; the session is
     * saved only after a successful sign-in.
     */
    fun signIn() {
        val currentEmail = _email.value
        val currentPassword = _password.value

        if (!emailRegex.matches(currentEmail)) {
            _uiState.value = AuthUiState.Error("Invalid email address")
            return
        }
        if (currentPassword.isEmpty()) {
            _uiState.value = AuthUiState.Error("Password is required")
            return
        }

        viewModelScope.launch {
            _uiState.value = AuthUiState.Loading
            val result = authRepository.signIn(currentEmail, currentPassword)
            if (result.isSuccess) {
                userPreferencesRepository.saveSession()
                _uiState.value = AuthUiState.Success
            } else {
                // Prefers the exception's message and falls back to the fixed text when there is
                // no exception or message.
                _uiState.value = AuthUiState.Error(result.exceptionOrNull()?.message ?: "Invalid email or password")
            }
        }
    }

    fun sendPasswordReset() {
        val currentEmail = _email.value
        if (!emailRegex.matches(currentEmail)) {
            _uiState.value = AuthUiState.Error("Please enter a valid email address")
            return
        }
        viewModelScope.launch {
            _uiState.value = AuthUiState.Loading
            val result = authGatewayRepository.resetPassword(currentEmail)
            if (result.isSuccess) {
                _uiState.value = AuthUiState.Success
            } else {
                _uiState.value = AuthUiState.Error(result.exceptionOrNull()?.message ?: "Failed to send reset email")
            }
        }
    }

    /**
     * Only the PIN length is checked here; the email and phone are sent as stored, and the step
     * advances and the countdown starts only on success.
     */
    fun sendOtp() {
        val currentEmail = _email.value
        val rawPhone = _phoneNumber.value
        val pin = _transactionPin.value

        if (pin.length != 4) {
            _uiState.value = AuthUiState.Error("Please set a 4-digit transaction PIN")
            return
        }

        viewModelScope.launch {
            _uiState.value = AuthUiState.Loading
            val result = authGatewayRepository.sendOtp(currentEmail, rawPhone)
            if (result.isSuccess) {
                _signUpStep.value = SignUpStep.OTP
                _uiState.value = AuthUiState.OtpSent
                startResendCountdown()
            } else {
                _uiState.value = AuthUiState.Error(result.exceptionOrNull()?.message ?: "Failed to send OTP")
            }
        }
    }

    /**
     * All fields are read before launching, so edits made during the network calls do not change
     * what is registered; a blank referral code becomes null.
     */
    fun verifyOtp() {
        val currentEmail = _email.value
        val code = _otp.value
        val currentName = _fullName.value
        val currentPhone = _phoneNumber.value
        val currentPassword = _password.value
        val currentPin = _transactionPin.value
        val currentReferralCode = _referralCode.value.takeIf { it.isNotBlank() }

        if (code.length != 4) {
            _uiState.value = AuthUiState.Error("Please enter a 4-digit code")
            return
        }

        viewModelScope.launch {
            _uiState.value = AuthUiState.Loading

            // Verify, register and sign-in run in sequence, and each runs only if the previous one
            // succeeded.
            val verifyResult = authGatewayRepository.verifyOtp(currentEmail, code)
            if (verifyResult.isSuccess) {
                val newUser = User(
                    fullName = currentName,
                    email = currentEmail,
                    phoneNumber = currentPhone
                )

                val registerResult = authGatewayRepository.register(
                    newUser, currentPassword, currentPin, currentReferralCode
                )
                if (registerResult.isSuccess) {
                    val signInResult = authRepository.signIn(currentEmail, currentPassword)
                    if (signInResult.isSuccess) {
                        userPreferencesRepository.saveSession()
                        _uiState.value = AuthUiState.Success
                    } else {
                        // The account exists at this point, but signUpStep stays OTP, so
                        // resetError returns to OtpSent and not to the sign-in state.
                        _uiState.value = AuthUiState.Error("Account created, but auto-login failed. Please sign in.")
                    }
                } else {
                    _uiState.value = AuthUiState.Error(registerResult.exceptionOrNull()?.message ?: "Secure registration failed")
                }
            } else {
                _uiState.value = AuthUiState.Error(verifyResult.exceptionOrNull()?.message ?: "Invalid OTP code")
            }
        }
    }

    private val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[a-z]{2,}$")
}
