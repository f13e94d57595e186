package com.torrevia.datalink.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.KycIdentityData
import app.kyc.Transaction
import components.TransactionListItem

/**
 * The body of a transaction's bottom sheet: the transaction, and for one that carries identity
 * data the button that makes its NIN card.
 */
@Composable
fun TransactionDetailSheet(
    transaction: Transaction,
    onDismiss: () -> Unit,
    onGeneratePdf: (KycIdentityData) -> Unit,
    isPdfLoading: Boolean,
) {
    Column(
        modifier            = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TransactionListItem(transaction, true, Modifier)
        transaction.kycData?.let { data ->
            Button(
                onClick  = { onGeneratePdf(data) },
                enabled  = !isPdfLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (isPdfLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Download NIN Card")
                }
            }
        }
    }
}
