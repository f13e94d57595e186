/*
 * Holds the lock screen's state and unlocks it by reauthenticating the signed-in Firebase user
 * with the typed password. Keystrokes arrive through onPasswordChange, then unlockWithPassword
 * starts reauthentication. On success, handleUnlockResult either raises the biometric opt-in
 * dialog or finishes through onUnlockSuccess; on failure, handleUnlockFailure clears the password
 * and sets error. While the dialog is up, the unlock completes only through
 * enableBiometricsAndUnlock or declineBiometricOptIn. The companion exposes the same handlers as
 * static functions.
 */
package com.torrevia.datalink.ui.screens.lock

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import session.SessionManager

class LockScreenViewModel(
    private val sessionManager: SessionManager,
    private val firebaseAuth: FirebaseAuth
) : ViewModel() {

    // --- UI State ---
    private val _password = MutableStateFlow("")
    val password = _password.asStateFlow()

    private val _isUnlocked = MutableStateFlow(false)
    val isUnlocked = _isUnlocked.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    // --- Session Data ---
    val currentUser = firebaseAuth.currentUser
    val profileImageUrl = currentUser?.photoUrl?.toString()

    // Shows only the first character of the local part, e.g. "j***@host"
    val maskedEmail = currentUser?.email?.let { email ->
        val parts = email.split("@")
        // An address that does not split into exactly two parts, such as "a@b@c", or that has an
        // empty local part, is shown unmasked.
        if (parts.size == 2 && parts[0].isNotEmpty()) "${parts[0].first()}***@${parts[1]}" else email
    } ?: "Unknown User"

    // --- Biometric Opt-In State ---
    val isBiometricEnabled = sessionManager.isBiometricEnabled()

    private val _showBiometricOptIn = MutableStateFlow(false)
    val showBiometricOptIn = _showBiometricOptIn.asStateFlow()

    // --- Logic ---

    fun onPasswordChange(newPassword: String) {
        _password.value = newPassword
        // Typing clears any earlier error so a stale message does not stay on screen.
        _error.value = null
    }

    fun unlockWithPassword(isBiometricAvailable: Boolean) {
        // With no signed-in user or no email, it returns silently, without setting loading or
        // error.
        val email = currentUser?.email ?: return
        val currentPassword = _password.value

        if (currentPassword.isEmpty()) {
            _error.value = "Password cannot be empty"
            return
        }

        // Loading is cleared again only by the success or failure handler.
        _isLoading.value = true

        val credential = EmailAuthProvider.getCredential(email, currentPassword)

        currentUser.reauthenticate(credential)
            .addOnSuccessListener {
                handleUnlockResult(isBiometricAvailable)
            }
            .addOnFailureListener { exception ->
                handleUnlockFailure(exception)
            }
    }

    /**
     * The session is marked unlocked before isUnlocked flips, so anything reacting to isUnlocked
     * finds the session already marked.
     */
    fun onUnlockSuccess() {
        _isLoading.value = false
        sessionManager.markUnlocked()
        _isUnlocked.value = true
    }

    // --- Biometric Opt-In Actions ---

    fun hideBiometricOptInDialog() {
        _showBiometricOptIn.value = false
    }

    fun enableBiometricsAndUnlock() {
        _showBiometricOptIn.value = false
        // This writes the preference directly, but isBiometricEnabled was read once at
        // construction, so this instance keeps its old value.
        sessionManager.prefs.edit { putBoolean("biometric_enabled", true) }
        onUnlockSuccess()
    }

    fun declineBiometricOptIn() {
        _showBiometricOptIn.value = false
        onUnlockSuccess()
    }

    /**
     * Firebase sign-out and session clearing both finish before onComplete runs.
     */
    fun signOut(onComplete: () -> Unit) {
        firebaseAuth.signOut()
        sessionManager.clearSession()
        onComplete()
    }

    // --- Private Helpers ---

    private fun handleUnlockResult(isBiometricAvailable: Boolean) {
        _isLoading.value = false
        // The opt-in is offered only when biometrics are not yet enabled but the device supports
        // them; otherwise the unlock completes at once.
        if (!isBiometricEnabled && isBiometricAvailable) {
            _showBiometricOptIn.value = true
        } else {
            onUnlockSuccess()
        }
    }

    private fun handleUnlockFailure(exception: Exception) {
        _isLoading.value = false
        // The wrong password is cleared so the next attempt starts from an empty field.
        _password.value = "" // Clear on failure
        _error.value = exception.localizedMessage ?: "Incorrect password."
    }

    // The Java form of the reauthentication listeners above (LockScreenTaskListener, LockScreenVoidResultHandler).
    companion object {
        @JvmStatic
        fun onTaskFailure(viewModel: LockScreenViewModel, exception: Exception) = viewModel.handleUnlockFailure(exception)

        @JvmStatic
        fun forwardSuccess(handler: LockScreenVoidResultHandler, result: Any?) {
            handler.invoke(result)
        }

        /**
         * The Void result is ignored; only isBiometricAvailable steers the outcome.
         */
        @JvmStatic
        fun onTaskSuccess(viewModel: LockScreenViewModel, isBiometricAvailable: Boolean, result: Void?): Any =
            viewModel.handleUnlockResult(isBiometricAvailable)
    }
}
