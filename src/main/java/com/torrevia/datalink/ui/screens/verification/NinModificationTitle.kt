/*
 * Title lambda rendering "NIN Modification" in bold, held as a top-level value so each use shares
 * one instance.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val ninModificationTitle: @Composable () -> Unit = {
    Text(
        text = "NIN Modification",
        fontWeight = FontWeight.Bold
    )
}
