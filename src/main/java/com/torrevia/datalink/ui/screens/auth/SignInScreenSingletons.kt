/*
 * Stores two accent-colored button labels as composable lambdas with a RowScope receiver, the
 * shape of a Material button's content slot. The object creates each lambda once, and its Text is
 * built only when a caller composes it, so the labels look the same wherever they are used.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.unit.sp

import theme.PurpleAccent

internal object SignInScreenSingletons {
    /**
     * At 12.sp and Medium weight, this label is smaller and lighter than signUpButtonText.
     */
    val forgotPasswordButtonText: @Composable RowScope.() -> Unit = {
                    Text(
                        text = "Forgot password?",
                        color = PurpleAccent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
    /**
     * Uses 13.sp and weight FontWeight.SemiBold, the same as the Sign In and Resend labels.
     */
    val signUpButtonText: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Sign Up",
                    color = PurpleAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
}
