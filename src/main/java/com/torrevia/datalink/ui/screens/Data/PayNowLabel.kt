package com.torrevia.datalink.ui.screens.Data

import Q.R3_2
import Q.l0_2
import Q.y2_2
import U0.x_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.V_2
import d1.t_2
import g0.o_2
import y.W_2

/** Button label: spinner while loading, else "Pay Now - ₦price". */
private class PayNowLabel(private val uiState: State<BuyDataUiState>) : @Composable W_2.() -> Unit {
    @Composable
    override fun W_2.invoke() {
        // While isLoading is true the spinner replaces the whole label, so the price is hidden.
        if (uiState.value.isLoading) {
            y2_2.a(
                c_2.k(o_2.a, 24),
                l0_2.a.current.b
            )
        } else {
            // Without a selected plan the suffix is empty, leaving just "Pay Now".
            val price = uiState.value.selectedPlan?.let { V_2.j(it.price.toInt(), " - \u20a6") } ?: ""
            R3_2.b(
                text = "Pay Now$price",
                fontSize = t_2.j(16),
                fontWeight = x_2.m
            )
        }
    }
}
