/*
 * Wraps a back-navigation callback in an icon button whose icon comes from a shared composable.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back navigation icon button. */
internal class BackNavigationIcon(private val onNavigateBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Clicks go straight to onNavigateBack.
        IconButton(
            onClick = onNavigateBack,
            content = ComposableSingletonsDataScreenKt.backIcon
        )
    }
}
