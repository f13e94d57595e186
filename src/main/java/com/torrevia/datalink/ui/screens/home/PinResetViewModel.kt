/*
 * Drives a two-request PIN reset. Requesting an OTP moves the step to ENTER_OTP_AND_PIN, and
 * verifying the OTP with the new PIN moves it to SUCCESS. Both requests share run, which sets
 * loading, clears the error and applies the repository's Result.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PinResetUiState(
    val step: PinResetStep = PinResetStep.ENTER_PHONE,
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
)

/** The transaction PIN reset: an OTP to the account's phone, then the OTP with the new PIN. */
class PinResetViewModel(private val repository: HomeRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(PinResetUiState())
    val uiState: StateFlow<PinResetUiState> = _uiState.asStateFlow()

    fun requestPinResetOtp(phoneNumber: String) = run(PinResetStep.ENTER_OTP_AND_PIN) { repository.requestPinResetOtp(phoneNumber) }

    fun verifyOtpAndResetPin(otp: String, newPin: String) = run(PinResetStep.SUCCESS) { repository.verifyOtpAndResetPin(otp, newPin) }

    fun clearError() = _uiState.update { it.copy(error = null) }

    /**
     * On success the step advances and the returned message is stored. On failure the step stays
     * where it is, and error takes the exception's message, which may be null.
     */
    private fun run(next: PinResetStep, call: suspend () -> Result<String>) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            call()
                .onSuccess { message -> _uiState.update { it.copy(step = next, isLoading = false, message = message) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }
}
