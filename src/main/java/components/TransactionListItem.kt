/*
 * Renders one transaction as a row: description and date on the left, and the signed naira amount
 * over the status on the right, with the secondary lines at 60% alpha.
 */
package components

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.kyc.Transaction
import java.text.NumberFormat
import java.util.Locale

/** One transaction row: what it was and when, the amount (a debit with a minus) and its status. */
@Composable
fun TransactionListItem(txn: Transaction, isLast: Boolean, modifier: Modifier) {
    // Remembered so the formatter is built once; it always prints exactly two decimals with
    // Nigerian-English grouping, so 1500 becomes "1,500.00".
    val format = remember {
        NumberFormat.getNumberInstance(Locale("en", "NG")).apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }
    }
    Row(modifier = modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column all the width the amount column leaves, so a long
        // description is cut to one line with an ellipsis instead of pushing the amount out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                txn.description,
                color    = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style    = MaterialTheme.typography.bodyMedium
            )
            Text(txn.dateTime, color = MaterialTheme.colorScheme.onBackground.copy(0.6f), style = MaterialTheme.typography.labelSmall)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The sign and naira symbol go before the formatted number: a debit of 250.5 shows
            // "-₦250.50", a credit "+₦250.50".
            Text(
                (if (txn.isDebit) "-₦" else "+₦") + format.format(txn.amount),
                color      = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style      = MaterialTheme.typography.bodyMedium
            )
            // Shows status.name unchanged.
            Text(txn.status.name, color = MaterialTheme.colorScheme.onBackground.copy(0.6f), style = MaterialTheme.typography.labelSmall)
        }
    }
}
