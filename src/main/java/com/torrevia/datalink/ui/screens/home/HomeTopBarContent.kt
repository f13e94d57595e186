package com.torrevia.datalink.ui.screens.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.kyc.HomeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeTopBarContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val uiState: State<HomeUiState>
) {
    @Composable
    operator fun invoke() {
        val state = this.uiState.value
        // open() suspends while the drawer animates, so the menu click launches it in scope
        // instead of calling it directly.
        val openDrawer: () -> Unit = { scope.launch { drawerState.open() } }
        HomeTopBar(uiState = state, onMenuClick = openDrawer)
    }
}
