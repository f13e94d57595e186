package com.torrevia.datalink.ui.screens.lock

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun LockScreen(onUnlocked: () -> Unit, onSignOut: () -> Unit) = Placeholder("Unlock")
