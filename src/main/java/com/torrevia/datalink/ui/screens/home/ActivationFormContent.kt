/*
 * Draws the activation form: a pricing notice, three outlined text fields for first name, last
 * name and ID number, and an error panel shown only when activationState is Error. The fields
 * write straight into the MutableState objects passed in, and each field's displayed value is read
 * back from those same objects, so a keystroke only appears once it has been stored. The ID field
 * filters its input before storing it. The names are stored exactly as typed.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

internal class ActivationFormContent(
    private val actFirstName: MutableState<String>,
    private val actLastName: MutableState<String>,
    private val actIdNumber: MutableState<String>,
    private val idLabel: String,
    private val activationState: State<ActivationState>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed notice shown above the fields whatever the state is.
            Text(
                text = "Your first activation is FREE! Subsequent activations will be deducted from your wallet balance.",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
            // One colour set is built per composition and shared by all three fields so they look
            // the same. Unfocused borders use OnSurfaceMuted at 30% alpha.
            val fieldColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = OnSurfaceMuted.copy(alpha = 0.3f),
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                unfocusedLabelColor = OnSurfaceMuted,
                cursorColor = MaterialTheme.colorScheme.primary
            )
            // Names are not trimmed or filtered here. Whitespace-only names are only caught by the
            // isNotBlank check that enables the activate button.
            OutlinedTextField(
                value = actFirstName.value,
                onValueChange = { actFirstName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("First Name") },
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors,
                singleLine = true
            )
            OutlinedTextField(
                value = actLastName.value,
                onValueChange = { actLastName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Last Name") },
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors,
                singleLine = true
            )
            // idLabel comes from the caller, so the same field can show whatever ID type label
            // that caller supplies.
            OutlinedTextField(
                value = actIdNumber.value,
                onValueChange = {
                    // Accept at most 11 characters, digits only
                    if (it.length <= 11) {
                        // Input that fails a check is dropped whole, not trimmed. Pasting "123-45"
                        // keeps the previous value, and a 12-digit paste is ignored rather than
                        // cut to 11. An empty string passes both checks, because all on an empty
                        // string is true, so clearing the field works.
                        if (it.all { c -> c.isDigit() }) {
                            actIdNumber.value = it
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(idLabel) },
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // Loading, success and any other states show no panel. Only Error adds this extra
            // block to the column.
            if (activationState.value is ActivationState.Error) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = RedFailed.copy(alpha = 0.1f)
                ) {
                    // The explicit cast is needed because value is read through State's getter,
                    // and Kotlin won't smart-cast that after the check above. The cast expects
                    // value to still be Error on this second read.
                    Text(
                        text = (activationState.value as ActivationState.Error).message,
                        modifier = Modifier.padding(8.dp),
                        color = RedFailed,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
