/*
 * Holds the admin screen's state and turns admin actions into repository calls. refreshData loads
 * modification requests, data plans, total user balances and per-type prices into one
 * AdminUiState, which it publishes through uiState. Each price or status change calls the
 * repository. On success it reloads everything with refreshData, and on failure it clears
 * isLoading and sets an error. Each action runs in its own viewModelScope coroutine, so the reload
 * it triggers runs separately from the action's own later state updates.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevia.datalink.ui.screens.Data.DataPlan
import com.torrevia.datalink.ui.screens.home.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdminViewModel(
    private val repository: HomeRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(AdminUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Data is loaded once when the view model is created, and again after every successful
        // change.
        refreshData()
    }

    fun refreshData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            // The fetches run one after another, and the state is written only once at the end, so
            // a partial result is never shown.
            val modifications = repository.fetchAdminModifications()
            val plans = repository.fetchDataPlans()
            val totalBal = repository.fetchTotalUserBalances()
            
            // Prices for each modification type
            val modOptions = listOf("NAME", "PHONE", "NAME_PHONE", "DOB", "NAME_DOB", "CHILD", "SUSPENDED") + 
                           listOf("BVN_NAME", "BVN_PHONE", "BVN_NAME_PHONE", "BVN_DOB", "BVN_DOB_PHONE")
            
            // Fetches one price for each of the 12 types, one at a time. The label replaces
            // underscores with spaces, so "BVN_NAME_PHONE" becomes "BVN NAME PHONE".
            val modifyPrices = modOptions.map { type ->
                ServicePrice(type, type.replace("_", " "), repository.fetchModificationPrice(type))
            }

            // Prices for each verification type
            val verifyOptions = listOf("NIN", "BVN", "NIN_SLIP")
            val verifyPrices = verifyOptions.map { type ->
                ServicePrice(type, type.replace("_", " "), repository.fetchVerificationPrice(type))
            }
            
            // copy sets only the listed fields, so any message or error already in the state is
            // kept.
            _uiState.update { it.copy(
                dataPlans = plans,
                pendingRequests = modifications,
                modificationPrices = modifyPrices,
                verificationPrices = verifyPrices,
                totalUserBalances = totalBal,
                isLoading = false
            )}
        }
    }

    fun toggleDataPlan(plan: DataPlan) {
        viewModelScope.launch {
            // The new value is the opposite of plan.enabled as the caller passed it. On failure
            // the state is left unchanged.
            val result = repository.toggleDataPlan(plan.id, !plan.enabled)
            if (result.isSuccess) {
                refreshData() // Refresh list after toggle
            }
        }
    }

    fun updateDataPlanPrice(docId: String, newPrice: Double) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = repository.updateDataPlanPrice(docId, newPrice)
            if (result.isSuccess) {
                refreshData()
                // refreshData only launches its own coroutine, so this message is set straight
                // away. The reload's final copy keeps it.
                _uiState.update { it.copy(message = "Price updated successfully") }
            } else {
                // No reload runs on failure, so isLoading must be cleared here.
                _uiState.update { it.copy(isLoading = false, error = "Failed to update price") }
            }
        }
    }

    fun updateModificationPrice(type: String, newPrice: Double) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = repository.updateModificationPrice(type, newPrice)
            if (result.isSuccess) {
                refreshData()
                _uiState.update { it.copy(message = "Price updated successfully") }
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Failed to update price") }
            }
        }
    }

    fun updateVerificationPrice(type: String, newPrice: Double) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = repository.updateVerificationPrice(type, newPrice)
            if (result.isSuccess) {
                refreshData()
                _uiState.update { it.copy(message = "Price updated successfully") }
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Failed to update price") }
            }
        }
    }

    fun updateRequestStatus(requestId: String, status: String, feedback: String? = null) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = repository.updateModificationStatus(requestId, status, feedback)
            if (result.isSuccess) {
                // Update locally for immediate feedback
                _uiState.update { s ->
                    s.copy(
                        pendingRequests = s.pendingRequests.map { 
                            // Only the request with a matching requestId gets the new status. The
                            // reload then replaces the whole list with repository data.
                            if (it.requestId == requestId) it.copy(status = status) else it 
                        },
                        message = "Request marked as $status"
                    )
                }
                refreshData() // Refresh list after update
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Failed to update status") }
            }
        }
    }

    fun dismissMessage() {
        // Clears the message and the error together, whichever one the screen was showing.
        _uiState.update { it.copy(message = null, error = null) }
    }
}
