/*
 * Shows the detail sheet for the transaction held in selectedTransaction, with PDF generation
 * passed to the view model and its loading flag shown. Clearing the shared selection is how the
 * sheet is dismissed.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.kyc.KycIdentityData
import app.kyc.Transaction
import com.torrevia.datalink.ui.components.TransactionDetailSheet

internal class HomeTransactionSheetContent(
    private val viewModel: HomeViewModel,
    private val selectedTransaction: MutableState<Transaction?>,
    private val pdfLoading: State<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The caller must only invoke this while a transaction is selected; a null selection
        // throws here.
        val tx = selectedTransaction.value!!
        // Setting the selection back to null is the dismiss signal, the same state the transaction
        // clicks set.
        val onDismiss: () -> Unit = { selectedTransaction.value = null }
        TransactionDetailSheet(
            transaction = tx,
            onDismiss = onDismiss,
            onGeneratePdf = { data: KycIdentityData -> viewModel.generatePdfFromHistory(data) },
            isPdfLoading = pdfLoading.value
        )
    }
}
