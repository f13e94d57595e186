/*
 * Draws a full-width Cancel button that hides the activation dialog by clearing
 * showActivationDialog and then asks HomeViewModel to reset the activation state.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class ActivationDialogContent(
    private val viewModel: HomeViewModel,
    private val activationState: State<ActivationState>,
    private val showActivationDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Disabled while activationState is Loading, so a request in progress can't be cancelled
        // from here.
        TextButton(
            onClick = {
                showActivationDialog.value = false
                viewModel.resetActivationState()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = activationState.value !is ActivationState.Loading,
            content = { Text("Cancel") }
        )
    }
}
