/*
 * Stores two button labels as composable lambdas with a RowScope receiver, the shape of a Material
 * button's content slot. The object creates each lambda once, and the Text inside is built only
 * when a caller composes it.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.material3.MaterialTheme

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import theme.PurpleAccent

internal object OTPVerificationScreenSingletons {
    val verifyButtonText: @Composable RowScope.() -> Unit = {
                    Text(
                        text = "Verify",
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
    /**
     * Unlike verifyButtonText, it takes no typography style and sets only the accent color and
     * SemiBold weight.
     */
    val resendOtpButtonText: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Resend OTP",
                    color = PurpleAccent,
                    fontWeight = FontWeight.SemiBold,
                )
            }
}
