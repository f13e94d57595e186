/*
 * Button-content lambda rendering "OK"; its RowScope receiver lets it fill a button's row-shaped
 * slot.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ninModificationOkText: @Composable RowScope.() -> Unit = {
    Text(text = "OK")
}
