/*
 * Immutable snapshot of the buy-data screen: recipient number, chosen network and plan, offered
 * plans and type filters, plus loading, biometric, error and success flags; selectedType starts at
 * "All".
 */
package com.torrevia.datalink.ui.screens.Data

data class BuyDataUiState(
    val phoneNumber: String = "",
    val selectedNetwork: MobileNetwork? = null,
    val selectedPlan: DataPlan? = null,
    val availablePlans: List<DataPlan> = emptyList(),

    // Filter by data type
    val availableTypes: List<String> = emptyList(),
    val selectedType: String = "All",

    val isLoading: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null
)
