/*
 * Draws the full-width activation button, which sends the entered first name, last name and ID
 * number to HomeViewModel.activateAccount. The button's enabled flag and its content both read
 * activationState, so while that state is Loading the button is disabled and shows a spinner
 * instead of its label. The three MutableState fields are only read here, so any write to them
 * elsewhere recomposes the button and re-runs the check.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ActivateButtonContent(
    private val viewModel: HomeViewModel,
    private val activationState: State<ActivationState>,
    private val actFirstName: MutableState<String>,
    private val actLastName: MutableState<String>,
    private val actIdNumber: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Names must be filled in and the ID number must have exactly 11 digits
        val enabled =
                activationState.value !is ActivationState.Loading &&
                actFirstName.value.isNotBlank() &&
                actLastName.value.isNotBlank() &&
                actIdNumber.value.length == 11
        // Each click passes the literal "nin" first, then the current field values. Clicks only
        // happen while enabled, so the names are non-blank and the ID is exactly 11 characters
        // long.
        Button(
            onClick = {
                viewModel.activateAccount("nin", actFirstName.value, actLastName.value, actIdNumber.value)
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = NavyBg,
                disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
            ),
            content = {
                if (activationState.value is ActivationState.Loading) {
                    // The 20dp spinner fits inside the 50dp-high button. It uses NavyBg, the same
                    // colour as the label, so the look stays the same when the content swaps.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = NavyBg,
                        strokeWidth = 2.dp
                    )
                } else {
                    // The label shows for every state except Loading, including Error.
                    Text(text = "Activate Service", fontWeight = FontWeight.SemiBold)
                }
            }
        )
    }
}
