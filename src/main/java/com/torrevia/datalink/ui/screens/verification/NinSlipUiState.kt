/*
 * Immutable state of the NIN slip screen: form text, amounts as Double, loading, PIN and error
 * state, and the generated PDF uri.
 */
package com.torrevia.datalink.ui.screens.verification

import android.net.Uri

data class NinSlipUiState(
    val nin: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val userBalance: Double = 0.0,
    val price: Double = 0.0,
    val enablePhysicalCards: Boolean = false,
    val isLoading: Boolean = false,
    val showPinDialog: Boolean = false,
    val error: String? = null,
    val generatedSlipUri: Uri? = null,
)
