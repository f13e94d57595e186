/*
 * Emits one Tab per title and marks a tab selected when its index equals selectedTab. Clicking a
 * tab writes its index back, and AdminScreenContent reads that same state to choose its body.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

class AdminTabsContent(
    private val tabs: List<String>,
    private val selectedTab: MutableIntState
) {

    @Composable
    fun Content() {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = selectedTab.intValue == index,
                onClick = { selectedTab.intValue = index },
                text = {
                    AdminTabTitleContent(title).Content()
                }
            )
        }
    }
}
