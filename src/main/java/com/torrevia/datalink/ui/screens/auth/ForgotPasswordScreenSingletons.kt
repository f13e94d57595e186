/*
 * Holds one composable lambda, created once with the object, that draws the auto-mirrored back
 * arrow with a "Back" content description for callers to reuse.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon

import androidx.compose.runtime.Composable

internal object ForgotPasswordScreenSingletons {
    val backIcon: @Composable () -> Unit = {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
}
