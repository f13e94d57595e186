package com.torrevia.datalink.ui.screens.verification

import app.kyc.KycIdentityData

/**
 * UI state for the BVN Verification Screen.
 * Immutable data class holding the state of the verification form.
 *
 * @property price The standard price for the verification service (fetched from the repository).
 * @property verifiedData The identity details returned upon successful verification.
 * @property showPinDialog Flag to trigger the PIN confirmation dialog.
 * @property successMessage The success message to display in the alert box upon successful verification.
 */
data class BvnVerificationUiState(
    val bvn: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val dob: String = "",
    
    val price: Double = 0.0,
    val isTermsAccepted: Boolean = false,
    val showTermsDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,

    val successMessage: String? = null,
    val verifiedData: KycIdentityData? = null,
    val showPinDialog: Boolean = false
)
