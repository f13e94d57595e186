package com.torrevia.datalink.ui.screens.verification

import app.kyc.NinModificationRequest
import app.kyc.NinModificationType

/**
 * Defaults to a blank NAME request with nin null and an empty pin. Price and userBalance read 0.0
 * until real values are set.
 */
data class NinModificationUiState(
    val request: NinModificationRequest = NinModificationRequest(
        modificationType = NinModificationType.NAME,
        firstName = "",
        middleName = "",
        lastName = "",
        surname = "",
        email = "",
        gender = "",
        dateOfBirth = "",
        phone = "",
        residenceLga = "",
        residenceState = "",
        birthLga = "",
        birthState = "",
        maritalStatus = "",
        nin = null,
        pin = ""
    ),
    val price: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val userBalance: Double = 0.0,
    val showPinDialog: Boolean = false
)
