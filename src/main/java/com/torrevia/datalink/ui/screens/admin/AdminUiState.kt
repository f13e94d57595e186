/*
 * Immutable snapshot of the admin screen's lists, balance total and status fields.
 */
package com.torrevia.datalink.ui.screens.admin

import app.kyc.AdminModificationRequest
import com.torrevia.datalink.ui.screens.Data.DataPlan

/**
 * Every field has a default, so AdminUiState() means empty lists, zero total, not loading, and no
 * error or message.
 */
data class AdminUiState(
    val pendingRequests: List<AdminModificationRequest> = emptyList(),
    val dataPlans: List<DataPlan> = emptyList(),
    val modificationPrices: List<ServicePrice> = emptyList(),
    val verificationPrices: List<ServicePrice> = emptyList(),
    val totalUserBalances: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null
)
