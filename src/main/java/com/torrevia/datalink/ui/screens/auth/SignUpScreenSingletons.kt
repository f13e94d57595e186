/*
 * Stores two icons and two text labels as composable lambdas, created once with the object and
 * reused by callers. The text labels take a RowScope receiver so they fit a button's content slot,
 * while the icons take none. Every element uses PurpleAccent except the back icon, whose tint
 * comes from the theme.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.material3.MaterialTheme

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.unit.sp

import theme.PurpleAccent

internal object SignUpScreenSingletons {
    /**
     * The tint is read from MaterialTheme.colorScheme during composition, so it follows whatever value is
     * provided where the icon is shown.
     */
    val backIcon: @Composable () -> Unit = {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
                    }
    /**
     * Same color, size and weight as SignInScreenSingletons.signUpButtonText, differing only in
     * its text.
     */
    val signInButtonText: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Sign In",
                    color = PurpleAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
    /**
     * Fixed PurpleAccent tint, so unlike backIcon it does not follow the theme's color scheme.
     */
    val deleteIcon: @Composable () -> Unit = {
                            Icon(Icons.AutoMirrored.Filled.Backspace, contentDescription = "Delete", tint = PurpleAccent)
                        }
    /**
     * Keeps the 13.sp size and FontWeight.SemiBold weight shared with signInButtonText.
     */
    val resendButtonText: @Composable RowScope.() -> Unit = {
                        Text(
                            text = "Resend",
                            color = PurpleAccent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
}
