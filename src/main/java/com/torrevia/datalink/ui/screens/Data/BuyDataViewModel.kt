/*
 * Backs a screen for buying mobile data bundles: it keeps one immutable BuyDataUiState in a
 * StateFlow, and every user action replaces it through update with a modified copy. The full plan
 * catalogue is loaded once from HomeRepository into allPlans. onNetworkSelected and onTypeSelected
 * then derive the visible, price-sorted list from that catalogue through updateFilteredPlans.
 * purchaseData checks the entered number and the selection before handing the request to the
 * repository, and puts the outcome into successMessage or error until dismissMessage clears them.
 * A separate seeder writes a fixed plan list to the Firestore "data_plans" collection in a single
 * batch.
 */
package com.torrevia.datalink.ui.screens.Data

import session.SessionManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevia.datalink.ui.screens.home.HomeRepository
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Takes its data source and session from the constructor, so whatever creates the ViewModel must
 * supply both.
 */
class BuyDataViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager
) : ViewModel() {
    /**
     * The biometric flag is read from the session once, when the ViewModel is built. Every other
     * field starts at its BuyDataUiState default.
     */
    private val _uiState = MutableStateFlow(
        BuyDataUiState(
            isBiometricEnabled = sessionManager.isBiometricEnabled()
        )
    )
    /**
     * Read-only view for the UI. Only this class writes _uiState, and it always does so through
     * update, which swaps the whole state atomically.
     */
    val uiState: StateFlow<BuyDataUiState> = _uiState.asStateFlow()

    /**
     * Full, unfiltered catalogue across all networks. Each filtered list is derived from it again
     * rather than from the previously shown list, so switching network or type never loses plans.
     */
    private var allPlans: List<DataPlan> = emptyList()

    /**
     * The order matters: allPlans is still empty here, so the first call puts MTN into the state
     * with an empty plan list and types of just ["All"]. The asynchronous fetch then fills the
     * catalogue and runs the selection again.
     */
    init {
        onNetworkSelected(MobileNetwork.MTN)
        fetchDynamicPlansFromFirestore()
    }

    /**
     * Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared before
     * fetchDataPlans returns.
     */
    private fun fetchDynamicPlansFromFirestore() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // Replaces the whole catalogue with what the repository returns. isLoading stays true
            // for as long as this suspends.
            allPlans = repository.fetchDataPlans()
            // Recomputes the list now that plans exist. This resets the selection to MTN with type
            // "All", whatever network was chosen while loading.
            onNetworkSelected(MobileNetwork.MTN)
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Single place that publishes a filtered list. "All" is a sentinel that skips type filtering.
     * Whatever is published, the selected plan and any error are always cleared, so a plan from a
     * previous filter cannot stay selected.
     */
    private fun updateFilteredPlans(network: MobileNetwork, type: String, list: List<DataPlan>, availableTypes: List<String>) {
        val filtered = if (type == "All") list else list.filter { it.type == type }
        // Ascending by price. sortedBy is stable, so plans with equal prices keep their catalogue
        // order.
        val sorted = filtered.sortedBy { it.price }
        _uiState.update {
            it.copy(
                selectedNetwork = network,
                availablePlans = sorted,
                availableTypes = availableTypes,
                selectedType = type,
                selectedPlan = null,
                error = null
            )
        }
    }

    /**
     * Clears both banners at once, because the purchase result sets only one of them.
     */
    fun dismissMessage() {
        _uiState.update { it.copy(error = null, successMessage = null) }
    }

    /**
     * Keeps only enabled plans whose network string equals the enum's label. For example, plans
     * typed SME, GIFTING and SME give the set {SME, GIFTING}, sorted as [GIFTING, SME], so
     * availableTypes is [All, GIFTING, SME].
     */
    fun onNetworkSelected(network: MobileNetwork) {
        val networkPlans = allPlans.filter { it.network == network.label && it.enabled }
        val types = networkPlans.map { it.type }.toSet().sorted()
        val availableTypes = listOf("All") + types
        updateFilteredPlans(network, "All", networkPlans, availableTypes)
    }

    /**
     * Keeps only digits and cuts the result to 11 characters, so "0801-234-56789" becomes
     * "08012345678". Editing the number also clears any error shown.
     */
    fun onPhoneNumberChanged(number: String) {
        val sanitized = number.filter { it.isDigit() }.take(11)
        _uiState.update {
            it.copy(
                phoneNumber = sanitized,
                error = null
            )
        }
    }

    /**
     * Replaces any earlier choice and clears the error. The plan is not checked against the
     * current filtered list.
     */
    fun onPlanSelected(plan: DataPlan) {
        _uiState.update { it.copy(selectedPlan = plan, error = null) }
    }

    /**
     * Does nothing until a network has been chosen.
     */
    fun onTypeSelected(type: String) {
        val network = _uiState.value.selectedNetwork ?: return
        // Filters with the same rule as onNetworkSelected. The type list already in the state is
        // reused, since the network has not changed.
        val list = allPlans.filter { it.network == network.label && it.enabled }
        updateFilteredPlans(network, type, list, _uiState.value.availableTypes)
    }

    /**
     * Validates the input and buys the selected plan for the entered number.
     * When biometric verification passed, "BIOMETRIC" is sent in place of the PIN.
     */
    fun purchaseData(pin: String, biometricVerified: Boolean = false) {
        // Takes a snapshot of the state when the call is made. The coroutine below uses this
        // number and plan even if the user edits them while the request is running.
        val state = _uiState.value
        // Requires exactly 11 digits. onPhoneNumberChanged already caps the input at 11, so in
        // practice this rejects numbers that are too short.
        if (state.phoneNumber.length != 11) {
            _uiState.update { it.copy(error = "Please enter a valid 11-digit phone number.") }
            return
        }
        val network = state.selectedNetwork
        val plan = state.selectedPlan
        // Both the network and the plan are needed to build the request.
        if (network == null || plan == null) {
            _uiState.update { it.copy(error = "Please select a network and plan.") }
            return
        }

        // Input checks run synchronously before launch, so a rejected input never sets isLoading.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // A new random UUID is made on every call to purchaseData and passed on as the
            // idempotency key.
            val transactionId = java.util.UUID.randomUUID().toString()
            // The amount comes from the selected plan, not from user input. size carries the
            // plan's size string, such as "1GB", and network carries the network label.
            val result = repository.purchaseDataBundle(
                network = network.label,
                planId = plan.planId,
                phoneNumber = state.phoneNumber,
                price = plan.price,
                size = plan.size,
                transactionPin = if (biometricVerified) "BIOMETRIC" else pin,
                idempotencyKey = transactionId
            )

            // On success, the number and plan are cleared but the network and type filter are
            // kept, ready for another purchase. On failure, the inputs are left as they were and
            // only the error is set.
            _uiState.update {
                // The success message is the value returned by the repository, or a default text
                // if that value is null.
                if (result.isSuccess) {
                    it.copy(
                        isLoading = false,
                        phoneNumber = "",
                        selectedPlan = null,
                        successMessage = result.getOrNull() ?: "Data successfully sent!"
                    )
                } else {
                    // The error text is the exception's message when it has one, otherwise a
                    // generic text.
                    it.copy(
                        isLoading = false,
                        error = result.exceptionOrNull()?.message ?: "Transaction failed"
                    )
                }
            }
        }
    }

    // ── Seeder ────────────────────────────────────────────────────────────────

    fun uploadAllPlansToFirestore() {
        // Runs on the IO dispatcher and changes no UI state, so its only visible result is the log
        // output below.
        viewModelScope.launch(Dispatchers.IO) {
            // A batch collects all the writes so that they can be committed together.
            val db = FirebaseFirestore.getInstance()
            val batch = db.batch()

            // The network strings must equal the MobileNetwork labels, because onNetworkSelected
            // keeps only plans whose network matches the label exactly. The type strings become
            // the filter chips.
            val plansToUpload = listOf(
                // MTN SME2
                DataPlan(planId = "135", network = "MTN", size = "500MB", type = "SME2", duration = "1 Day", price = 0.0),
                DataPlan(planId = "1", network = "MTN", size = "1GB", type = "SME2", duration = "30 Days", price = 0.0),
                DataPlan(planId = "2", network = "MTN", size = "2GB", type = "SME2", duration = "30 Days", price = 0.0),
                DataPlan(planId = "3", network = "MTN", size = "3GB", type = "SME2", duration = "30 Days", price = 0.0),
                DataPlan(planId = "4", network = "MTN", size = "5GB", type = "SME2", duration = "30 Days", price = 0.0),
                DataPlan(planId = "418", network = "MTN", size = "500MB", type = "SME2", duration = "7 Days", price = 0.0),
                DataPlan(planId = "419", network = "MTN", size = "1GB", type = "SME2", duration = "7 Days", price = 0.0),
                DataPlan(planId = "420", network = "MTN", size = "2GB", type = "SME2", duration = "7 Days", price = 0.0),
                DataPlan(planId = "421", network = "MTN", size = "3GB", type = "SME2", duration = "7 Days", price = 0.0),
                DataPlan(planId = "422", network = "MTN", size = "5GB", type = "SME2", duration = "7 Days", price = 0.0),

                // MTN CORPORATE GIFTING
                DataPlan(planId = "137", network = "MTN", size = "500MB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "138", network = "MTN", size = "1GB", type = "CORPORATE GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "6", network = "MTN", size = "2GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "7", network = "MTN", size = "3GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "8", network = "MTN", size = "5GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),

                // MTN SME
                DataPlan(planId = "9", network = "MTN", size = "500MB", type = "SME", duration = "7 Days", price = 0.0),
                DataPlan(planId = "10", network = "MTN", size = "1GB", type = "SME", duration = "7 Days", price = 0.0),
                DataPlan(planId = "11", network = "MTN", size = "2GB", type = "SME", duration = "30 Days", price = 0.0),
                DataPlan(planId = "12", network = "MTN", size = "3GB", type = "SME", duration = "30 Days", price = 0.0),
                DataPlan(planId = "13", network = "MTN", size = "3.5GB", type = "SME", duration = "30 Days", price = 0.0),
                DataPlan(planId = "14", network = "MTN", size = "5GB", type = "SME", duration = "30 Days", price = 0.0),
                DataPlan(planId = "15", network = "MTN", size = "10GB", type = "SME", duration = "30 Days", price = 0.0),

                // MTN GIFTING
                DataPlan(planId = "25", network = "MTN", size = "2GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "411", network = "MTN", size = "1GB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "412", network = "MTN", size = "2.5GB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "413", network = "MTN", size = "7GB", type = "GIFTING", duration = "2 Days", price = 0.0),

                // MTN DATA AWOOF
                DataPlan(planId = "44", network = "MTN", size = "1.12GB", type = "DATA AWOOF", duration = "30 Days", price = 0.0),
                DataPlan(planId = "45", network = "MTN", size = "2.5GB", type = "DATA AWOOF", duration = "1 Day", price = 0.0),
                DataPlan(planId = "85", network = "MTN", size = "1GB", type = "DATA AWOOF", duration = "1 Day", price = 0.0),
                DataPlan(planId = "86", network = "MTN", size = "1.5GB", type = "DATA AWOOF", duration = "2 Days", price = 0.0),
                DataPlan(planId = "87", network = "MTN", size = "3.2GB", type = "DATA AWOOF", duration = "2 Days", price = 0.0),

                // MTN DATA AWOOF
                DataPlan(planId = "425", network = "MTN", size = "5GB", type = "DATA AWOOF", duration = "14 Days", price = 0.0),
                DataPlan(planId = "426", network = "MTN", size = "15GB", type = "DATA AWOOF", duration = "7 Days", price = 0.0),
                DataPlan(planId = "427", network = "MTN", size = "12.5GB", type = "DATA AWOOF", duration = "14 Days", price = 0.0),
                DataPlan(planId = "428", network = "MTN", size = "18GB", type = "DATA AWOOF", duration = "14 Days", price = 0.0),
                DataPlan(planId = "429", network = "MTN", size = "28GB", type = "DATA AWOOF", duration = "14 Days", price = 0.0),
                DataPlan(planId = "430", network = "MTN", size = "40GB", type = "DATA AWOOF", duration = "14 Days", price = 0.0),

                // MTN GIFTING
                DataPlan(planId = "88", network = "MTN", size = "75MB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "89", network = "MTN", size = "110MB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "90", network = "MTN", size = "230MB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "91", network = "MTN", size = "36GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "92", network = "MTN", size = "750MB", type = "GIFTING", duration = "3 Days", price = 0.0),
                DataPlan(planId = "93", network = "MTN", size = "1.5GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "94", network = "MTN", size = "2.5GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "95", network = "MTN", size = "1.5GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "96", network = "MTN", size = "2GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "97", network = "MTN", size = "2.7GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "98", network = "MTN", size = "25GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "99", network = "MTN", size = "1.2GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "100", network = "MTN", size = "12.5GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "101", network = "MTN", size = "20GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "102", network = "MTN", size = "16.5GB", type = "GIFTING", duration = "30 Days", price = 0.0),

                // MTN DATA AWOOF
                DataPlan(planId = "118", network = "MTN", size = "20GB", type = "DATA AWOOF", duration = "7 Days", price = 0.0),
                DataPlan(planId = "119", network = "MTN", size = "7GB", type = "DATA AWOOF", duration = "30 Days", price = 0.0),
                DataPlan(planId = "136", network = "MTN", size = "5GB", type = "DATA AWOOF", duration = "30 Days", price = 0.0),

                // MTN GIFTING
                DataPlan(planId = "122", network = "MTN", size = "6GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "123", network = "MTN", size = "3.5GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "129", network = "MTN", size = "11GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "414", network = "MTN", size = "3.5GB", type = "GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "415", network = "MTN", size = "4GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "416", network = "MTN", size = "5.5GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "417", network = "MTN", size = "34GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "130", network = "MTN", size = "75GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "131", network = "MTN", size = "165GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "132", network = "MTN", size = "250GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "133", network = "MTN", size = "150GB", type = "GIFTING", duration = "60 Days", price = 0.0),
                DataPlan(planId = "134", network = "MTN", size = "480GB", type = "GIFTING", duration = "90 Days", price = 0.0),

                // GLO CORPORATE GIFTING
                DataPlan(planId = "55", network = "GLO", size = "200MB", type = "CORPORATE GIFTING", duration = "14 Days", price = 0.0),
                DataPlan(planId = "56", network = "GLO", size = "500MB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "57", network = "GLO", size = "1GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "58", network = "GLO", size = "2GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "59", network = "GLO", size = "3GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "60", network = "GLO", size = "5GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "61", network = "GLO", size = "10GB", type = "CORPORATE GIFTING", duration = "30 Days", price = 0.0),

                // GLO SME
                DataPlan(planId = "114", network = "GLO", size = "750MB", type = "SME", duration = "1 Day", price = 0.0),
                DataPlan(planId = "115", network = "GLO", size = "1.5GB", type = "SME", duration = "1 Day", price = 0.0),
                DataPlan(planId = "116", network = "GLO", size = "2.5GB", type = "SME", duration = "2 Days", price = 0.0),
                DataPlan(planId = "117", network = "GLO", size = "10GB", type = "SME", duration = "7 Days", price = 0.0),
                DataPlan(planId = "138", network = "GLO", size = "1GB", type = "SME", duration = "3 Days", price = 0.0),
                DataPlan(planId = "139", network = "GLO", size = "1GB", type = "SME", duration = "7 Days", price = 0.0),
                DataPlan(planId = "140", network = "GLO", size = "3GB", type = "SME", duration = "3 Days", price = 0.0),
                DataPlan(planId = "141", network = "GLO", size = "3GB", type = "SME", duration = "7 Days", price = 0.0),
                DataPlan(planId = "142", network = "GLO", size = "5GB", type = "SME", duration = "7 Days", price = 0.0),

                // AIRTEL GIFTING
                DataPlan(planId = "65", network = "AIRTEL", size = "500MB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "66", network = "AIRTEL", size = "1.5GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "67", network = "AIRTEL", size = "3.5GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "68", network = "AIRTEL", size = "3GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "69", network = "AIRTEL", size = "4GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "70", network = "AIRTEL", size = "8GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "71", network = "AIRTEL", size = "10GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "72", network = "AIRTEL", size = "18GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "74", network = "AIRTEL", size = "6GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "75", network = "AIRTEL", size = "1GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "129", network = "AIRTEL", size = "6GB", type = "GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "130", network = "AIRTEL", size = "6GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "131", network = "AIRTEL", size = "8GB", type = "GIFTING", duration = "7 Days", price = 0.0),

                // AIRTEL AWOOF GIFTING
                DataPlan(planId = "103", network = "AIRTEL", size = "150MB", type = "AWOOF GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "104", network = "AIRTEL", size = "300MB", type = "AWOOF GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "105", network = "AIRTEL", size = "1GB", type = "AWOOF GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "107", network = "AIRTEL", size = "1GB", type = "AWOOF GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "108", network = "AIRTEL", size = "600MB", type = "AWOOF GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "109", network = "AIRTEL", size = "1GB", type = "AWOOF GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "110", network = "AIRTEL", size = "1.5GB", type = "AWOOF GIFTING", duration = "1 Day", price = 0.0),
                DataPlan(planId = "111", network = "AIRTEL", size = "4GB", type = "AWOOF GIFTING", duration = "2 Days", price = 0.0),
                DataPlan(planId = "106", network = "AIRTEL", size = "4GB", type = "AWOOF GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "112", network = "AIRTEL", size = "7GB", type = "AWOOF GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "113", network = "AIRTEL", size = "10GB", type = "AWOOF GIFTING", duration = "30 Days", price = 0.0),

                // AIRTEL GIFTING
                DataPlan(planId = "120", network = "AIRTEL", size = "10GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "121", network = "AIRTEL", size = "18.0GB", type = "GIFTING", duration = "7 Days", price = 0.0),
                DataPlan(planId = "124", network = "AIRTEL", size = "2GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "125", network = "AIRTEL", size = "13GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "127", network = "AIRTEL", size = "35GB", type = "GIFTING", duration = "30 Days", price = 0.0),
                DataPlan(planId = "128", network = "AIRTEL", size = "60GB", type = "GIFTING", duration = "30 Days", price = 0.0)
            )

            // Any exception in queuing or committing the writes ends up in the catch block below,
            // so a failed seed never reaches the UI.
            try {
                for (plan in plansToUpload) {
                    // The network prefix keeps plans apart when their planId is reused across
                    // networks. For example, "129" is both "MTN_129" and "AIRTEL_129".
                    val docId = "${plan.network}_${plan.planId}"
                    // Each plan is written with a set operation in the batch
                    batch.set(db.collection("data_plans").document(docId), plan)
                }
                // Firestore applies a batch atomically, so either every plan is written or none
                // is. await suspends until the commit Task completes and throws if it fails. The
                // list stays far below Firestore's limit of 500 writes per batch.
                batch.commit().await() // Commits all queued writes
                // The count logged is the size of the list that was queued, which is also the
                // number of documents written by the successful commit.
                Log.d("FirebaseSeeder", "✅ SUCCESSFULLY UPLOADED ${plansToUpload.size} PLANS!")
            } catch (e: Exception) {
                // The exception is only logged. No retry is made and no error is put into the UI
                // state.
                Log.e("FirebaseSeeder", "❌ FAILED TO UPLOAD PLANS", e)
            }
        }
    }
}
