/*
 * Renders a network name as a bold 18sp heading with 8dp vertical padding. This size and weight
 * are fixed rather than taken from the theme typography.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DataPlanNetworkHeader(
    private val network: String
) {

    @Composable
    fun Content() {
        Text(
            text = network,
            modifier = Modifier.padding(vertical = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
