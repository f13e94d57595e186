package com.torrevia.datalink.ui.screens.verification

import session.SessionManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevia.datalink.ui.screens.home.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the BVN Verification Screen.
 * Handles the business logic for fetching the price and processing BVN verifications.
 * Delegates the price lookup and the verification request to the `HomeRepository`.
 */
class BvnVerificationViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager
) : ViewModel() {

    // A private mutable state flow backing the UI state
    private val _uiState = MutableStateFlow(BvnVerificationUiState())
    val uiState: StateFlow<BvnVerificationUiState> = _uiState.asStateFlow()

    /**
     * The ViewModel triggers a fetch for the latest verification price on initialization.
     */
    init {
        fetchPrice()
    }

    /**
     * Calls the repository to get the dynamic price for the 'BVN' verification service.
     * Updates the local UI state with the fetched price.
     */
    private fun fetchPrice() {
        viewModelScope.launch {
            val price = repository.fetchVerificationPrice("BVN")
            // The price stays 0.0 until this fetch completes.
            _uiState.update { it.copy(price = price.toDouble()) }
        }
    }

    /**
     * Handles updates to the BVN text field, restricting it to 11 characters
     * and clearing any previous error.
     */
    fun onBvnChanged(newValue: String) {
        // Input longer than 11 characters is dropped, not truncated. Pasting 12 characters keeps
        // the previous value.
        if (newValue.length <= 11) {
            _uiState.update { it.copy(bvn = newValue, error = null) }
        }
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

    fun onDobChanged(newValue: String) {
        _uiState.update { it.copy(dob = newValue, error = null) }
    }

    fun onTermsAcceptedChanged(accepted: Boolean) {
        _uiState.update { it.copy(isTermsAccepted = accepted) }
    }

    fun setShowTermsDialog(show: Boolean) {
        _uiState.update { it.copy(showTermsDialog = show) }
    }

    /**
     * Validates the input and triggers the PIN dialog.
     */
    fun verifyBvn() {
        val currentState = _uiState.value
        // Only the length is checked here. Input is already capped at 11, so this rejects shorter
        // values.
        if (currentState.bvn.length != 11) {
            _uiState.update { it.copy(error = "BVN must be 11 digits") }
            return
        }
        // The middle name is optional. Whitespace-only names count as blank.
        if (currentState.firstName.isBlank() || currentState.lastName.isBlank()) {
            _uiState.update { it.copy(error = "First name and Last name are required") }
            return
        }
        _uiState.update { it.copy(showPinDialog = true) }
    }

    fun dismissPinDialog() {
        _uiState.update { it.copy(showPinDialog = false) }
    }

    fun dismissMessage() {
        _uiState.update { it.copy(error = null, successMessage = null) }
    }

    /**
     * Processes the BVN verification request through the HomeRepository.
     */
    fun submitBvnVerification(pin: String) {
        // The state is read once before launching, so edits made while the request runs do not
        // change what is sent.
        val currentState = _uiState.value
        viewModelScope.launch {
            // The PIN dialog is closed and any old error cleared before the request, so only the
            // loading state shows while it runs.
            _uiState.update { it.copy(isLoading = true, error = null, showPinDialog = false) }

            // A new reference is made on every call, so each retry after a failure is sent as a
            // separate transaction.
            val transactionRef = java.util.UUID.randomUUID().toString()
            val result = repository.verifyIdentity(
                idNumber = currentState.bvn,
                firstName = currentState.firstName,
                lastName = currentState.lastName,
                middleName = currentState.middleName,
                type = "bvn",
                transactionPin = pin,
                biometricVerified = pin == "BIOMETRIC",
                idempotencyKey = transactionRef
            )

            result.fold(
                onSuccess = { data ->
                    _uiState.update { it.copy(
                        isLoading = false, 
                        verifiedData = data,
                        successMessage = "BVN verified successfully!"
                    ) }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(
                        isLoading = false, 
                        error = error.message ?: "Verification failed"
                    ) }
                }
            )
        }
    }
}
