/*
 * Label lambda showing "Middle Name", built once as a top-level value for reuse.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ninModificationFatherMiddleNameLabel: @Composable () -> Unit = {
    Text(text = "Middle Name")
}
