package com.torrevia.datalink.ui.screens.verification

import app.kyc.NinModificationRequest
import app.kyc.NinModificationType

/**
 * Defaults to a blank NAME request with no image. Price and userBalance read 0.0
 * until real values are set.
 */
data class NinModificationUiState(
    val request: NinModificationRequest = NinModificationRequest(
        type = NinModificationType.NAME,
        firstName = "",
        middleName = "",
        fullName = "",
        surname = "",
        gsmNumber = "",
        oldDob = "",
        newDob = "",
        motherSurname = "",
        motherFirstName = "",
        motherMiddleName = "",
        fatherSurname = "",
        fatherFirstName = "",
        fatherMiddleName = "",
        imageUri = null,
        nin = ""
    ),
    val price: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val userBalance: Double = 0.0,
    val showPinDialog: Boolean = false
)
