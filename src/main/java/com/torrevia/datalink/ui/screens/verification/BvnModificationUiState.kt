package com.torrevia.datalink.ui.screens.verification

import app.kyc.BvnModificationRequest
import app.kyc.BvnModificationType

/**
 * The default request is type NAME_ONLY with every text field empty and the last field null.
 */
data class BvnModificationUiState(
    val request: BvnModificationRequest = BvnModificationRequest(BvnModificationType.NAME_ONLY, "", "", "", "", "", "", "", "", "", null),
    val price: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val userBalance: Double = 0.0,
    val showPinDialog: Boolean = false
)
