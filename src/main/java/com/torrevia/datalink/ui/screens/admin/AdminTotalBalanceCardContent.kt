package com.torrevia.datalink.ui.screens.admin

import Q.Z3_2
import Q.l0_2
import U0.x_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g0.c_2

class AdminTotalBalanceCardContent(
    private val uiState: State<AdminUiState>
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = c_2.r
        ) {
            Text(
                "Total User Balances",
                style = Z3_2.a.current.m,
                color = l0_2.a.current.d
            )

            // Groups thousands and keeps two decimals, so 1234567.5 shows as ₦1,234,567.50;
            // String.format uses the default locale, so separators can differ by device.
            Text(
                text = "₦${String.format("%,.2f", uiState.value.totalUserBalances)}",
                style = Z3_2.a.current.e,
                color = l0_2.a.current.d,
                fontWeight = x_2.m
            )
        }
    }
}
