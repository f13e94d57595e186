/*
 * Renders one tab label as plain text in the default style.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AdminTabTitleContent(
    private val title: String
) {

    @Composable
    fun Content() {
        Text(title)
    }
}
