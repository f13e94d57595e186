/*
 * Drives a screen that collects a NIN modification request, checks it against the wallet balance
 * and the fields each type requires, asks for a PIN, then submits it with the picked image encoded
 * as Base64. All state lives in one NinModificationUiState flow, and every method replaces it
 * through copy. The screen reads uiState, edits through onFieldChanged and onTypeChanged, and
 * calls onSubmitClicked, which opens the PIN dialog. The dialog then calls submitModification. On
 * creation the balance is loaded and the price for the current type is fetched, and every type
 * change fetches the price again.
 */
package com.torrevia.datalink.ui.screens.verification

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.SessionManager
import app.kyc.NinModificationRequest
import app.kyc.NinModificationType
import com.torrevia.datalink.ui.screens.home.HomeRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NinModificationViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager,
    private val context: Context
) : ViewModel() {
    private val _uiState = MutableStateFlow(NinModificationUiState())
    val uiState: StateFlow<NinModificationUiState> = _uiState.asStateFlow()

    init {
        fetchInitialData()
    }

    private fun fetchInitialData() {
        viewModelScope.launch {
            val wallet = repository.fetchWalletInfo()
            // A missing wallet counts as a zero balance, so onSubmitClicked reports insufficient
            // balance whenever the price is above zero.
            _uiState.update { it.copy(userBalance = wallet?.balance ?: 0.0) }
            // The type is read from state after the balance arrives, so an edit made while the
            // wallet was loading is respected.
            fetchPrice(_uiState.value.request.type)
        }
    }

    private fun fetchPrice(type: NinModificationType) {
        viewModelScope.launch {
            val price = repository.fetchModificationPrice(type.code)
            // Drops a price that arrives after the user switched type. Example: a NAME fetch is in
            // flight and the user picks PHONE_CHANGE, so the NAME result is discarded and only the
            // PHONE_CHANGE fetch sets the price.
            _uiState.update { if (it.request.type == type) it.copy(price = price) else it }
        }
    }

    /**
     * Reads the whole file into memory. It returns null both when the resolver gives no stream and
     * when opening or reading throws.
     */
    private fun uriToBase64(uri: Uri): String? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val bytes = inputStream.readBytes()
                Base64.encodeToString(bytes, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun validateRequest(data: NinModificationRequest): String? {
        // Only the length is checked, so any 11-character string passes this step.
        if (data.nin.length != 11) return "NIN must be 11 digits"

        return when (data.type) {
            NinModificationType.NAME -> {
                if (data.firstName.isBlank() || data.surname.isBlank()) "First name and Surname are required"
                else null
            }
            NinModificationType.PHONE_CHANGE -> {
                if (data.gsmNumber.isBlank() || data.imageUri == null) "Phone number and NIN slip image are required"
                else null
            }
            NinModificationType.EMAIL_CHANGE -> {
                if (data.firstName.isBlank() || data.surname.isBlank() || data.gsmNumber.isBlank() || data.imageUri == null) "All fields including image are required"
                else null
            }
            NinModificationType.ADDRESS_CHANGE -> {
                if (data.fullName.isBlank() || data.oldDob.isBlank() || data.newDob.isBlank() || data.motherSurname.isBlank() ||
                    data.motherFirstName.isBlank() || data.fatherSurname.isBlank() || data.fatherFirstName.isBlank() || data.imageUri == null
                ) "All fields including parents details and image are required"
                else null
            }
            NinModificationType.INFO_CHANGE -> {
                if (data.firstName.isBlank() || data.surname.isBlank() || data.oldDob.isBlank() || data.newDob.isBlank() ||
                    data.motherSurname.isBlank() || data.motherFirstName.isBlank() || data.fatherSurname.isBlank() ||
                    data.fatherFirstName.isBlank() || data.imageUri == null
                ) "All fields including parents details and image are required"
                else null
            }
            NinModificationType.NAME_CORRECTION, NinModificationType.POB_CORRECTION -> {
                if (data.firstName.isBlank() || data.surname.isBlank() || data.imageUri == null) "Name and NIN slip image are required"
                else null
            }
        }
    }

    /**
     * Every edit clears the current error, so a message stays only until the next keystroke.
     */
    fun onFieldChanged(update: (NinModificationRequest) -> NinModificationRequest) {
        _uiState.update {
            it.copy(
                request = update(it.request),
                error = null
            )
        }
    }

    /**
     * Until the new fetch returns, price still holds the previous type's value, and
     * onSubmitClicked compares against that.
     */
    fun onTypeChanged(type: NinModificationType) {
        _uiState.update {
            it.copy(
                request = it.request.copy(type = type)
            )
        }
        fetchPrice(type)
    }

    fun onSubmitClicked() {
        val currentState = _uiState.value
        // The balance is checked before the fields, so when both fail only the balance message
        // shows. Example: a balance of 500.0 and a price of 1000.0 stop here.
        if (currentState.userBalance < currentState.price) {
            _uiState.update { it.copy(error = "Insufficient balance. Please fund your wallet.") }
            return
        }

        val validationError = validateRequest(currentState.request)
        if (validationError != null) {
            _uiState.update { it.copy(error = validationError) }
            return
        }

        _uiState.update { it.copy(showPinDialog = true) }
    }

    fun submitModification(pin: String) {
        viewModelScope.launch {
            // Hides the dialog and clears the old error before any work, so a failed attempt can
            // be retried from a clean state.
            _uiState.update { it.copy(isLoading = true, error = null, showPinDialog = false) }
            val data = _uiState.value.request
            
            // The image is null when no image was picked or it could not be read, and the request
            // is sent only in the first case.
            val imageBase64 = data.imageUri?.let { uriToBase64(it) }
            if (data.imageUri != null && imageBase64 == null) {
                _uiState.update { it.copy(isLoading = false, error = "Could not read the NIN slip image") }
                return@launch
            }
            // A new key is made on each call, so two calls to submitModification send two
            // different keys.
            val idempotencyKey = UUID.randomUUID().toString()

            val result = repository.submitNinModification(data, imageBase64, pin, idempotencyKey)
            
            result.fold(
                onSuccess = { msg ->
                    _uiState.update { it.copy(isLoading = false, successMessage = msg) }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
            )
        }
    }

    /**
     * Closing the dialog leaves the request and error untouched.
     */
    fun dismissPinDialog() { _uiState.update { it.copy(showPinDialog = false) } }
    fun dismissSuccess() { _uiState.update { it.copy(successMessage = null) } }
}
