/*
 * Renders the pay button's row content from the buy-data state: while loading it shows a 24dp
 * spinner tinted onPrimary, and otherwise a bold label carrying the selected plan's price.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope

/** Button label: spinner while loading, else "Pay Now - ₦price". */
internal class PayNowLabel(private val uiState: State<BuyDataUiState>) {
    @Composable
    operator fun RowScope.invoke() {
        if (uiState.value.isLoading) {
            CircularProgressIndicator(
                Modifier.size(24.dp),
                MaterialTheme.colorScheme.onPrimary
            )
        } else {
            // With no plan selected the suffix is empty, leaving just "Pay Now"; otherwise a plan
            // priced 1500 gives "Pay Now - ₦1500".
            val price = uiState.value.selectedPlan?.let { " - \u20a6" + it.price.toInt() } ?: ""
            Text(
                text = "Pay Now$price",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
