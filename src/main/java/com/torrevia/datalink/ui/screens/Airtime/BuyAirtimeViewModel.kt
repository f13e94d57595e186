/*
 * Holds the buy-airtime screen's state as one immutable object in a StateFlow, which the input
 * handlers clean up and copy. purchaseAirtime first checks a snapshot of that state. It then runs
 * the repository call in viewModelScope and writes the loading, success or error result back.
 * Messages stay until dismissMessage clears them or the next input clears the error.
 */
package com.torrevia.datalink.ui.screens.Airtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevia.datalink.ui.screens.Data.MobileNetwork
import com.torrevia.datalink.ui.screens.home.HomeRepository
import session.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class BuyAirtimeViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager,
) : ViewModel() {

    /**
     * The screen starts on MTN, and the biometric flag is read from sessionManager once, when the
     * view model is built.
     */
    private val _uiState = MutableStateFlow(
        BuyAirtimeUiState(
            selectedNetwork = MobileNetwork.MTN,
            isBiometricEnabled = sessionManager.isBiometricEnabled()
        )
    )
    val uiState: StateFlow<BuyAirtimeUiState> = _uiState.asStateFlow()

    fun dismissMessage() {
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }

    fun onPhoneNumberChanged(number: String) {
        // Only digits are kept, up to 11 of them: "0803-1234-5678" has 12 digits and becomes
        // "08031234567".
        val digits = number
            .filter { it.isDigit() }
            .take(11)
        _uiState.update { it.copy(phoneNumber = digits, errorMessage = null) }
    }

    fun onAmountChanged(amount: String) {
        val digits = amount.filter { it.isDigit() }
        // Empty input gives 0.0, so fee and total are both 0. For "1,000", digits is "1000", fee
        // is 15.0 and total is 985.0.
        val amt = digits.toDoubleOrNull() ?: 0.0
        val fee = amt * 0.015 // 1.5% fee
        val total = amt - fee // fee is deducted from the entered amount

        _uiState.update { state ->
            state.copy(
                amount = digits,
                fee = fee,
                total = total,
                errorMessage = null
            )
        }
    }

    fun onNetworkSelected(network: MobileNetwork) {
        _uiState.update { it.copy(selectedNetwork = network, errorMessage = null) }
    }

    fun purchaseAirtime(pin: String, useBiometric: Boolean = false) {
        val state = _uiState.value
        // The checks run in order on the snapshot, and the first one that fails sets errorMessage
        // and returns before anything is launched.
        if (state.phoneNumber.length != 11) {
            _uiState.update { it.copy(errorMessage = "Please enter a valid 11-digit phone number.") }
            return
        }
        // The full entered amount, not total, is what gets sent to the repository.
        val amt = state.amount.toDoubleOrNull() ?: 0.0
        if (amt < 50.0) {
            _uiState.update { it.copy(errorMessage = "Minimum amount is ₦50.") }
            return
        }

        // If no network is selected, run sets the error and returns from purchaseAirtime itself.
        val network = state.selectedNetwork ?: run {
            _uiState.update { it.copy(errorMessage = "Please select a network.") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Each call makes a fresh UUID to use as the idempotency key.
            val reference = UUID.randomUUID().toString()

            // Biometric confirmation is sent in place of the PIN
            val result = repository.purchaseAirtime(
                networkId = network.networkId,
                networkName = network.label,
                amount = amt,
                phoneNumber = state.phoneNumber,
                transactionPin = if (useBiometric) "BIOMETRIC" else pin,
                idempotencyKey = reference,
            )

            // Success clears the phone and amount but leaves fee, total and the network as they
            // were. Failure keeps all input so the user can try again.
            result
                .onSuccess { message ->
                    _uiState.update {
                        it.copy(
                            phoneNumber = "",
                            amount = "",
                            isLoading = false,
                            successMessage = message ?: "Airtime purchase successful!"
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message ?: "Transaction failed") }
                }
        }
    }
}
