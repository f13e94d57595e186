/*
 * When invoked inside a lazy list item, draws WalletCard from a Success home state's wallet and
 * virtual account. The balance-toggle and generate-account callbacks pass through unchanged, and
 * the card gets 16dp horizontal and 20dp vertical padding.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.HomeUiState

internal class WalletCardSlot(
    private val state: HomeUiState.Success,
    private val onToggleBal: () -> Unit,
    private val onGenerateAccount: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // isLoadingVa comes from state.isRefreshing, not from a separate flag, so it is true
        // whenever the Success state reports a refresh.
        WalletCard(
            wallet = state.wallet,
            virtualAccount = state.virtualAccount,
            onToggleBalance = onToggleBal,
            onGenerateAccount = onGenerateAccount,
            isLoadingVa = state.isRefreshing,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
        )
    }
}
