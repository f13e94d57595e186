/*
 * A composable object whose invoke draws the fixed label "First Name".
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BvnFirstNameLabelText {
    @Composable
    operator fun invoke() {
        Text(text = "First Name")
    }
}
