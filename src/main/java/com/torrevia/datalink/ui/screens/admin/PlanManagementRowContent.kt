/*
 * Lays out one data plan as a row, with its size and a type-and-price caption on the left and an
 * Edit Price button and an enabled switch on the right. The switch is driven by plan.enabled and
 * reports changes only through onToggle, with the new checked value left unused, so what it shows
 * changes only when a new plan is passed in.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torrevia.datalink.ui.screens.Data.DataPlan

public class PlanManagementRowContent(public val plan: DataPlan, public val onEditPrice: () -> Unit, public val onToggle: () -> Unit) : @Composable (ColumnScope) -> Unit {
    @Composable
    public override operator fun invoke(columnScope: ColumnScope) {
        Row(modifier = Modifier.padding(12.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column whatever width is left after the button and switch.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = plan.size, fontWeight = FontWeight.Medium)
                // toInt() truncates, so a price of 1499.99 shows as ₦1499.
                Text(text = "${plan.type} · ₦${plan.price.toInt()}", style = MaterialTheme.typography.bodySmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onEditPrice) {
                    Text(text = "Edit Price")
                }
                Switch(checked = plan.enabled, onCheckedChange = {
        onToggle()
    })
            }
        }
    }
}
