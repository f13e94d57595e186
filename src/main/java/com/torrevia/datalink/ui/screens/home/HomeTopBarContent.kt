/*
 * Supplies the home top bar and its avatar button. HomeTopBarContent reads the current UI state
 * and gives HomeTopBar a menu action that opens the drawer on the shared coroutine scope.
 * HomeTopBarAvatarButton draws a 40dp circular, clickable avatar that shows the profile image when
 * a URL exists and a person icon otherwise.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.kyc.HomeUiState
import coil.compose.AsyncImage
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
        // DrawerState.open suspends, so opening runs in a coroutine launched on the given scope.
        val openDrawer: () -> Unit = { scope.launch { drawerState.open() } }
        HomeTopBar(uiState = state, onMenuClick = openDrawer)
    }
}

/**
 * Circular avatar that calls onMenuClick when tapped; a null avatarUrl selects the fallback icon.
 */
internal class HomeTopBarAvatarButton(
    private val onMenuClick: () -> Unit,
    private val avatarUrl: String?,
) {
    @Composable
    operator fun invoke() {
        // The clip comes before background and clickable, so both the light tint and the touch
        // ripple follow the circle even though the background shape is a rectangle.
        val circle = Modifier.padding(start = 16.dp).size(40.dp).clip(CircleShape)
        val fill = circle.background(Color.LightGray.copy(alpha = 0.12f), RectangleShape)
        // Remembered click handler, recreated only when the callback changes
        val callback = onMenuClick
        val onClick = remember(callback) { HomeScreenTopBarThunk(callback, 0) }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as () -> Unit
        val modifier = fill.clickable(onClick = onClickAction)
        val alignment: Alignment = Alignment.Center

        val url = avatarUrl
        Box(modifier, contentAlignment = alignment) {
            if (url != null) {
                val contentScale: ContentScale = ContentScale.Crop
                // Crop scales the image to cover the whole 40dp circle, cutting off overflow
                // rather than leaving empty bands.
                AsyncImage(url, "Profile", Modifier.fillMaxSize(), contentScale = contentScale)
            } else {
                // With no URL, a 22dp gray person icon is centered inside the tinted circle.
                Icon(Icons.Default.Person, "Profile", Modifier.size(22.dp), tint = Color.Gray)
            }
        }
    }
}
