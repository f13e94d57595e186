/*
 * Holds one immutable snapshot of the NIN verification screen: the form inputs, the fetched price,
 * dialog flags, loading and message state, and the verified identity data once it returns.
 */
package com.torrevia.datalink.ui.screens.verification

import app.kyc.KycIdentityData

data class NinVerificationUiState(
    val nin: String = "",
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
