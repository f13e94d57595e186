/*
 * Holds what the airtime purchase screen shows: the typed phone number and amount as raw text, fee
 * and total as numbers, the chosen network, flags and messages.
 */
package com.torrevia.datalink.ui.screens.Airtime

import com.torrevia.datalink.ui.screens.Data.MobileNetwork

data class BuyAirtimeUiState(
    val phoneNumber: String = "",
    val amount: String = "",
    val fee: Double = 0.0,
    val total: Double = 0.0,
    val selectedNetwork: MobileNetwork? = null,
    val isLoading: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
)
