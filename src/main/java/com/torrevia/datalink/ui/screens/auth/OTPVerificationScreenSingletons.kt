package com.torrevia.datalink.ui.screens.auth

import Q.Z3_2

import U0.x_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import theme.PurpleAccent

internal object OTPVerificationScreenSingletons {
    /**
     * The RowScope receiver lets both lambdas fill a Row-scoped content slot; each is created once
     * and reused.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
                    Text(
                        text = "Verify",
                        style = Z3_2.a.current.h,
                    )
                }
    val lambda2: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Resend OTP",
                    color = PurpleAccent,
                    fontWeight = x_2.m,
                )
            }
}
