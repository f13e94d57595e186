/*
 * Binds a text field to a shared price string, writing each edit back to that state.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

public class PriceEditDialogField(public val text: MutableState<String>) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        // Every character but digits is dropped before storing, so a typed 12.50 becomes 1250, and
        // no decimal point or minus sign can reach the state.
        TextField(value = text.value, onValueChange = {
            text.value = it.filter { char ->
                char.isDigit()
            }
        }, modifier = Modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), label = {
            Text(text = "New Price (₦)")
        })
    }
}
