/*
 * Renders a back-arrow icon button that calls the callback given at construction, so the caller
 * decides what going back means.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class AdminBackNavigation(
    private val onNavigateBack: () -> Unit
) {

    @Composable
    fun Content() {
        // The callback is passed through unchanged and runs once per tap.
        IconButton(onClick = onNavigateBack) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
