/*
 * When invoked inside a lazy list item, draws TransactionSection from a Success home state's
 * transactions. Row taps go to onTransactionClick and the see-all action goes to onSeeAll, both
 * unchanged. The section is inset 16dp horizontally.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.HomeUiState
import app.kyc.Transaction

internal class TransactionsSlot(
    private val state: HomeUiState.Success,
    private val onTransactionClick: (Transaction) -> Unit,
    private val onSeeAll: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The list shown is whatever the Success state held when this slot was built.
        TransactionSection(
            transactions = state.transactions,
            onTransactionClick = onTransactionClick,
            onSeeAll = onSeeAll,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
