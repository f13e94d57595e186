/*
 * Drives the NIN verification screen by keeping one NinVerificationUiState in a StateFlow and
 * replacing it through copy on each change. The price is fetched once, at construction. The input
 * handlers clear any error as they write. verifyNin checks the NIN length and the required names
 * and only then opens the PIN dialog. submitNinVerification then calls the repository and stores
 * either the verified data and a success message or an error message.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.SessionManager
import com.torrevia.datalink.ui.screens.home.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class NinVerificationViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(NinVerificationUiState())
    val uiState = _uiState.asStateFlow()

    init {
        fetchPrice()
    }

    private fun fetchPrice() {
        viewModelScope.launch {
            val price = repository.fetchVerificationPrice("NIN")
            _uiState.update { it.copy(price = price) }
        }
    }

    fun dismissPinDialog() {
        _uiState.update { it.copy(showPinDialog = false) }
    }

    fun dismissMessage() {
        _uiState.update { it.copy(error = null, successMessage = null) }
    }

    fun onDobChanged(newValue: String) {
        _uiState.update { it.copy(dob = newValue, error = null) }
    }

    fun onFirstNameChanged(newValue: String) {
        _uiState.update { it.copy(firstName = newValue, error = null) }
    }

    fun onLastNameChanged(newValue: String) {
        _uiState.update { it.copy(lastName = newValue, error = null) }
    }

    fun onMiddleNameChanged(newValue: String) {
        _uiState.update { it.copy(middleName = newValue, error = null) }
    }

    fun onNinChanged(newValue: String) {
        // Input longer than 11 characters is dropped rather than cut short, so the field keeps its
        // last accepted value; for example, pasting 12 digits leaves nin unchanged.
        if (newValue.length <= 11) {
            _uiState.update { it.copy(nin = newValue, error = null) }
        }
    }

    fun onTermsAcceptedChanged(accepted: Boolean) {
        _uiState.update { it.copy(isTermsAccepted = accepted) }
    }

    fun setShowTermsDialog(show: Boolean) {
        _uiState.update { it.copy(showTermsDialog = show) }
    }

    fun submitNinVerification(pin: String) {
        // The form is read before the coroutine starts, so the request uses the values present at
        // the call rather than any edits made while it runs.
        val currentState = _uiState.value
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null, showPinDialog = false) }

            // A new random UUID is made on each call, so each submission, including a retry after
            // a failure, carries a different idempotency key.
            val refId = UUID.randomUUID().toString()
            // A pin equal to the literal "BIOMETRIC" is sent with biometricVerified set to true,
            // and every other pin is sent with it set to false.
            val result = repository.verifyIdentity(
                idNumber = currentState.nin,
                firstName = currentState.firstName,
                lastName = currentState.lastName,
                middleName = currentState.middleName,
                type = "nin",
                transactionPin = pin,
                biometricVerified = pin == "BIOMETRIC",
                idempotencyKey = refId
            )

            if (result.isSuccess) {
                _uiState.update { it.copy(isLoading = false, successMessage = "NIN verified successfully!", verifiedData = result.getOrNull()) }
            } else {
                // When the failure carries no message, the fixed fallback text is shown instead.
                _uiState.update { it.copy(isLoading = false, error = result.exceptionOrNull()?.message ?: "Verification failed") }
            }
        }
    }

    fun verifyNin() {
        val state = _uiState.value
        if (state.nin.length != 11) {
            _uiState.update { it.copy(error = "NIN must be 11 digits") }
            return
        }
        if (state.firstName.isBlank() || state.lastName.isBlank()) {
            _uiState.update { it.copy(error = "First name and Last name are required") }
            return
        }
        _uiState.update { it.copy(showPinDialog = true) }
    }
}
