package com.torrevia.datalink.ui.screens.Data

import Q.A2_2
import androidx.compose.runtime.Composable

/** Back navigation icon button. */
private class BackNavigationIcon(private val onNavigateBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onNavigateBack is passed directly, so no extra lambda is created per recomposition.
        A2_2.g(
            onClick = onNavigateBack,
            content = `ComposableSingletons$DataScreenKt`.lambda_2
        )
    }
}
