package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

public class PriceEditDialogConfirm(public val onConfirm: (Double) -> Unit, public val text: MutableState<String>) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        // Blank or unparsable text confirms a price of 0.0 and does not block the update.
        TextButton(onClick = {
            onConfirm(text.value.toDoubleOrNull() ?: 0.0)
        }) {
            Text(text = "Update")
        }
    }
}
