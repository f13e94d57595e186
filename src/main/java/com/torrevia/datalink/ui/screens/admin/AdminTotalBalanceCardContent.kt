/*
 * Shows the total user balance from uiState as a centred, labelled figure in naira, using the
 * primary-container colours.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment

class AdminTotalBalanceCardContent(
    private val uiState: State<AdminUiState>
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Total User Balances",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )

            // %,.2f groups thousands and keeps two decimals, so 1234567.5 becomes ₦1,234,567.50;
            // String.format uses the default locale, so separators can differ by device.
            Text(
                text = "₦${String.format("%,.2f", uiState.value.totalUserBalances)}",
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
