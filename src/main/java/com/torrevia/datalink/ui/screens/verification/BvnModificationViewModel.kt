/*
 * Runs a BVN modification form, keeping all form data, balance, price, dialog and result flags in
 * one StateFlow of BvnModificationUiState. On creation it loads the wallet balance and then the
 * price for the current modification type, and each type change fetches that type's price again.
 * onSubmitClicked checks the balance and then the fields before opening the PIN dialog.
 * submitModification reads the chosen NIN slip image as Base64, sends the request with a new UUID
 * as the idempotency key, and stores either the success message or the error.
 */
package com.torrevia.datalink.ui.screens.verification

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.BvnModificationRequest
import app.kyc.BvnModificationType
import com.torrevia.datalink.ui.screens.home.HomeRepository
import session.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.UUID

class BvnModificationViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager,
    private val context: Context 
) : ViewModel() {

    private val _uiState = MutableStateFlow(BvnModificationUiState())
    val uiState: StateFlow<BvnModificationUiState> = _uiState.asStateFlow()

    val banks = listOf("First Bank", "Microfinance Bank", "Agency Banking (Outside Bank)")

    init {
        fetchInitialData()
    }

    private fun fetchInitialData() {
        viewModelScope.launch {
            val wallet = repository.fetchWalletInfo()
            // A null wallet counts as a 0.0 balance, so a later submit fails the balance check
            // unless the price is also 0.
            _uiState.update { it.copy(userBalance = wallet?.balance ?: 0.0) }
            // Runs after the balance update inside the same coroutine, so the price fetch starts
            // only once the wallet call has returned.
            fetchPrice(_uiState.value.request.type)
        }
    }

    private fun fetchPrice(type: BvnModificationType) {
        viewModelScope.launch {
            android.util.Log.d("BvnModVM", "Fetching price for: ${type.code}")
            val price = repository.fetchModificationPrice(type.code)
            android.util.Log.d("BvnModVM", "Price received: $price")
            // Drops a late response for a type the user has already left. Example: the user picks
            // PHONE_NUMBER, then NAME_ONLY, and the PHONE_NUMBER price arrives last; the request
            // type no longer matches, so the state is returned unchanged.
            _uiState.update { if (it.request.type == type) it.copy(price = price) else it }
        }
    }

    fun onTypeChanged(type: BvnModificationType) {
        _uiState.update { it.copy(request = it.request.copy(type = type)) }
        fetchPrice(type)
    }

    /**
     * Callers pass a copy-style lambda such as { copy(bvn = value) }, and every edit also clears
     * any shown error.
     */
    fun onFieldChanged(update: BvnModificationRequest.() -> BvnModificationRequest) {
        _uiState.update { state ->
            val updatedRequest = state.request.update()
            state.copy(request = updatedRequest, error = null)
        }
    }

    fun onSubmitClicked() {
        val state = _uiState.value
        val request = state.request
        
        // The balance is checked before the fields. A balance of 500.0 against a price of 1000.0
        // stops here even when the fields are invalid, while equal amounts pass.
        if (state.userBalance < state.price) {
            _uiState.update { it.copy(error = "Insufficient balance. Please fund your wallet.") }
            return
        }

        val validationError = validateRequest(request)
        if (validationError != null) {
            _uiState.update { it.copy(error = validationError) }
            return
        }

        _uiState.update { it.copy(showPinDialog = true) }
    }

    fun dismissPinDialog() {
        _uiState.update { it.copy(showPinDialog = false) }
    }

    fun submitModification(pin: String) {
        viewModelScope.launch {
            // Closes the PIN dialog and clears the old error before the image read and the network
            // call.
            _uiState.update { it.copy(isLoading = true, error = null, showPinDialog = false) }

            // A null URI skips the read, and a failed read also gives null; either way the request
            // is not sent.
            val imageBase64 = _uiState.value.request.imageUri?.let { uriToBase64(it) }
            if (imageBase64 == null) {
                _uiState.update { it.copy(isLoading = false, error = "Could not read the NIN slip image") }
                return@launch
            }
            // Each call makes a new key, so every submit sends a different idempotency key.
            val requestId = UUID.randomUUID().toString()

            val result = repository.submitBvnModification(
                request = _uiState.value.request,
                base64Image = imageBase64,
                transactionPin = pin,
                idempotencyKey = requestId
            )

            // On failure the error becomes the exception's message, which can itself be null.
            result.fold(
                onSuccess = { msg ->
                    _uiState.update { it.copy(isLoading = false, successMessage = msg) }
                },
                onFailure = { e ->
                    _uiState.update { it.copy(isLoading = false, error = e.message) }
                }
            )
        }
    }

    fun dismissSuccess() {
        _uiState.update { it.copy(successMessage = null) }
    }

    /**
     * Returns null when the resolver gives no stream or when any exception is thrown. use closes
     * the stream after reading, and Base64.DEFAULT breaks the output into lines.
     */
    private fun uriToBase64(uri: Uri): String? {
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val bytes = inputStream?.use { it.readBytes() }
            bytes?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the message of the first failing check, or null when all pass. The shared checks run
     * before the checks for each type.
     */
    private fun validateRequest(r: BvnModificationRequest): String? {
        if (r.bvn.length != 11) return "BVN must be 11 digits"
        if (r.bank.isBlank()) return "Please select your bank"
        if (r.imageUri == null) return "NIN slip image is required"

        // The when has no else branch, so every BvnModificationType value needs its own branch
        // here, each listing the fields that type requires.
        return when (r.type) {
            BvnModificationType.PHONE_NUMBER -> if (r.gsmNumber.isBlank()) "Phone number is required" else null
            BvnModificationType.NAME_ONLY -> if (r.firstName.isBlank() || r.surname.isBlank()) "First name and Surname are required" else null
            BvnModificationType.NAME_AND_PHONE -> if (r.firstName.isBlank() || r.surname.isBlank() || r.gsmNumber.isBlank()) "All name fields and phone number are required" else null
            BvnModificationType.FULL_NAME_AND_DOB -> if (r.fullName.isBlank() || r.oldDob.isBlank() || r.newDob.isBlank()) "Full name and Date of Birth fields are required" else null
            BvnModificationType.FULL_NAME_PHONE_AND_DOB -> if (r.fullName.isBlank() || r.gsmNumber.isBlank() || r.oldDob.isBlank() || r.newDob.isBlank()) "All fields are required" else null
        }
    }
}
