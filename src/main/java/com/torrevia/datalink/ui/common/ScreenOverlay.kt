package com.torrevia.datalink.ui.common

import androidx.compose.runtime.Composable

/** Content drawn over a screen; null draws nothing. */
@Composable
fun ScreenOverlay(content: (@Composable () -> Unit)?) {
    content?.invoke()
}
