/*
 * Renders a refresh icon button that calls refreshData on the view model it was given.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class AdminRefreshAction(
    private val viewModel: AdminViewModel
) {

    @Composable
    fun Content() {
        // The call happens only when the button is clicked, never during composition.
        IconButton(onClick = { viewModel.refreshData() }) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = "Refresh")
        }
    }
}
