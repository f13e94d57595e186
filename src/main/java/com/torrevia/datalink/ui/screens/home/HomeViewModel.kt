/*
 * Holds the home screen's state and the actions it starts, plus a composable that asks for
 * notification permission. On creation it loads the profile and wallet, then the transactions, and
 * publishes one HomeUiState: Success with all of them, or Error if the profile or wallet is
 * missing. Refresh, balance visibility, account activation and NIN card PDF generation each update
 * their own StateFlow, and a successful activation triggers a reload. The reset methods return the
 * activation and PDF results to their empty states.
 */
package com.torrevia.datalink.ui.screens.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.HomeUiState
import app.kyc.KycIdentityData
import app.kyc.ServiceItem
import app.kyc.Transaction
import app.kyc.VirtualAccount
import com.torrevia.datalink.ui.screens.verification.createNinCardPdf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionManager

/**
 * Idle until activateAccount sets Loading, then Success or Error with a message.
 * resetActivationState returns it to Idle.
 */
sealed class ActivationState {
    data object Idle : ActivationState()
    data object Loading : ActivationState()
    data class Success(val message: String) : ActivationState()
    data class Error(val message: String) : ActivationState()
}

/** Home: the profile, wallet and last transactions from [repository], the services, and account activation. */
class HomeViewModel(
    val sessionManager: SessionManager,
    private val repository: HomeRepository,
    private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Loading)
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private val _activationState = MutableStateFlow<ActivationState>(ActivationState.Idle)
    val activationState: StateFlow<ActivationState> = _activationState.asStateFlow()

    private val _generatedPdfUri = MutableStateFlow<Uri?>(null)
    val generatedPdfUri: StateFlow<Uri?> = _generatedPdfUri.asStateFlow()

    private val _pdfLoading = MutableStateFlow(false)
    val pdfLoading: StateFlow<Boolean> = _pdfLoading.asStateFlow()

    /**
     * A fixed list of seven services, placed unchanged in every Success state.
     */
    private val services = listOf(
        ServiceItem("buy_data", "Buy Data", "buy_data"),
        ServiceItem("buy_airtime", "Buy Airtime", "buy_airtime"),
        ServiceItem("bvn", "BVN Verification", "bvn_verification"),
        ServiceItem("nin", "NIN Verification", "nin_verification"),
        ServiceItem("nin_mod", "NIN Modification", "nin_modification"),
        ServiceItem("bvn_mod", "BVN Modification", "bvn_modification"),
        ServiceItem("nin_slip", "NIN Slip", "nin_slip"),
    )

    /**
     * Loading starts as soon as the view model is built, so uiState leaves Loading without any
     * call from the screen.
     */
    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // The profile and wallet are fetched one after the other. If either is null, the state
            // becomes Error and transactions are never fetched.
            val profile = repository.fetchUserProfile()
            val wallet = repository.fetchWalletInfo()
            if (profile == null || wallet == null) {
                _uiState.value = HomeUiState.Error("Could not load your account")
                return@launch
            }
            // Only the first component, the transaction list, is used.
            val (transactions, _) = repository.fetchTransactions()
            // Keeps the balance setting across reloads: a previous Success supplies it, while a
            // first load, Loading or Error defaults to shown.
            val visible = (_uiState.value as? HomeUiState.Success)?.wallet?.isBalanceVisible ?: true
            // The user's own referral code is used unless it is blank, in which case the wallet's
            // code is used. A null virtual account becomes VirtualAccount(), and isRefreshing is
            // cleared.
            _uiState.value = HomeUiState.Success(
                userName = profile.fullName,
                userEmail = profile.email,
                referralCode = profile.myReferralCode.ifBlank { wallet.referralCode },
                userAvatarUrl = profile.profileImageUrl,
                isAdmin = profile.isAdmin,
                ninVerified = profile.ninVerified,
                enableService = profile.enableService,
                wallet = wallet.copy(isBalanceVisible = visible),
                virtualAccount = wallet.virtualAccount ?: VirtualAccount(),
                isRefreshing = false,
                services = services,
                transactions = transactions,
            )
        }
    }

    fun refresh() {
        // A Success keeps its content on screen and only sets isRefreshing. From Loading or Error
        // the state returns to Loading, so the next load also resets the balance to shown.
        _uiState.update { if (it is HomeUiState.Success) it.copy(isRefreshing = true) else HomeUiState.Loading }
        load()
    }

    /**
     * Has no effect unless the state is Success. Otherwise it flips isBalanceVisible, for example
     * from true to false, and leaves everything else unchanged.
     */
    fun toggleBalanceVisibility() {
        _uiState.update {
            if (it is HomeUiState.Success) it.copy(wallet = it.wallet.copy(isBalanceVisible = !it.wallet.isBalanceVisible)) else it
        }
    }

    /** The back end makes the virtual account; the app reads it again from the wallet. */
    fun generateVirtualAccount() = refresh()

    fun activateAccount(type: String, firstName: String, lastName: String, idNumber: String) {
        // Set before the coroutine starts, so the loading state is visible at once.
        _activationState.value = ActivationState.Loading
        viewModelScope.launch {
            // On success the returned message is published and home reloads. A failure whose
            // exception has no message reports "Activation failed".
            repository.activateAccount(type, firstName, lastName, idNumber)
                .onSuccess { _activationState.value = ActivationState.Success(it); refresh() }
                .onFailure { _activationState.value = ActivationState.Error(it.message ?: "Activation failed") }
        }
    }

    fun resetActivationState() {
        _activationState.value = ActivationState.Idle
    }

    /** The NIN card of a KYC transaction, made as NinSlipViewModel makes it. */
    fun generateNinCard(transaction: Transaction) {
        // Transactions without kycData are ignored, and pdfLoading is left untouched.
        transaction.kycData?.let { generatePdfFromHistory(it) }
    }

    fun generatePdfFromHistory(data: KycIdentityData) {
        _pdfLoading.value = true
        viewModelScope.launch {
            val file = createNinCardPdf(context, data, data.nin ?: "")
            // getUriForFile throws unless a FileProvider is declared with the package name plus
            // ".provider" as its authority. A null file gives a null URI.
            _generatedPdfUri.value = file?.let { FileProvider.getUriForFile(context, "${context.packageName}.provider", it) }
            _pdfLoading.value = false
        }
    }

    fun resetPdfState() {
        _generatedPdfUri.value = null
    }
}

/** Asks for the notification permission where the system needs it, then reports the answer. */
@Composable
fun NotificationPermissionHandler(onGranted: () -> Unit, onDenied: () -> Unit) {
    val context = LocalContext.current
    // The launcher is remembered, so it keeps its result callback across recompositions. The
    // callback is built from onGranted and onDenied.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), HomeScreenPredicateFunction(1, onGranted, onDenied) as (Boolean) -> Unit)
    LaunchedEffect(Unit) {
        // Runs once when the handler enters composition. Below Android 13 there is no runtime
        // notification permission, so onGranted is called directly, just as it is when the
        // permission is already held. Otherwise the system prompt is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) onGranted() else launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/**
 * Chooses the callback from the grant result: true calls onGranted, false calls onDenied.
 */
fun onPermissionResult(onGranted: () -> Unit, onDenied: () -> Unit, granted: Boolean): Any = if (granted) onGranted() else onDenied()
