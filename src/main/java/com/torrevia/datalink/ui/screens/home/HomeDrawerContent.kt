/*
 * Renders the home navigation drawer from the current home UI state and decides what each drawer
 * item click does. Closing the drawer is launched on the supplied coroutine scope. Clicks either
 * raise the shared security dialog flag, open an external privacy page, or are passed on as a
 * route to the navigation callback.
 */
package com.torrevia.datalink.ui.screens.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.kyc.HomeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeDrawerContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context,
    private val onNavigateTo: (String) -> Unit,
    private val uiState: State<HomeUiState>,
    private val showSecurityDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val state = this.uiState.value
        // DrawerState.close is a suspend function, so it is launched on the given scope instead of
        // being called directly from the click handler.
        val onClose: () -> Unit = { scope.launch { drawerState.close() } }
        val onItemClick = { route: String ->
            if (route == "security_settings") {
                // No navigation happens for this route; only the shared flag changes, and whatever
                // reads showSecurityDialog reacts to it.
                showSecurityDialog.value = true
            } else if (route == "privacy_policy") {
                // Starts a generic VIEW intent for the URL, so the system picks the app that
                // handles the link, and the user leaves this screen.
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://app.example/privacy/")
                    )
                )
            } else {
                onNavigateTo(route)
            }
            Unit
        }
        AppDrawer(
            onClose = onClose,
            onItemClick = onItemClick,
            uiState = state
        )
    }
}
