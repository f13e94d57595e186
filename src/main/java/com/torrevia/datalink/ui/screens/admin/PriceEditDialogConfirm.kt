package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

public class PriceEditDialogConfirm(public val onConfirm: (Double) -> Unit, public val text: MutableState<String>) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        // Update stays disabled while the text is blank, so no price is overwritten with 0.0.
        TextButton(enabled = text.value.toDoubleOrNull() != null, onClick = {
            onConfirm(text.value.toDoubleOrNull() ?: 0.0)
        }) {
            Text(text = "Update")
        }
    }
}
