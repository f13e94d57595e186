package com.torrevia.datalink.ui.screens.Data

data class DataPlan(
    val planId: String = "",
    val network: String = "",
    val size: String = "",
    val type: String = "",
    val duration: String = "",
    val price: Double = 0.0,
    val enabled: Boolean = true,
    val id: String = ""
) {
    // Label such as "1.5GB Awoof (Monthly) - ₦550"
    val displayTitle: String
        get() {
            // Price shown without decimals, e.g. 2000.0 -> ₦2000
            val priceText = price.toInt()
            // toInt truncates rather than rounds, so 549.99 shows as ₦549; empty fields leave
            // stray spaces.
            return "${size} ${type} (${duration}) - \u20a6${priceText}"
        }
}
