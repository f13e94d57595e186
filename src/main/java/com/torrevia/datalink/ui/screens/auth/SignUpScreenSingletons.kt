package com.torrevia.datalink.ui.screens.auth

import Q.l0_2

import U0.x_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.unit.sp

import theme.PurpleAccent

internal object SignUpScreenSingletons {
    /**
     * The tint is read from l0_2.a.current during composition, so it follows whatever value is
     * provided where the icon is shown.
     */
    val lambda1: @Composable () -> Unit = {
                        Icon(a.a_2.y(), contentDescription = "Back", tint = l0_2.a.current.o)
                    }
    val lambda2: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Sign In",
                    color = PurpleAccent,
                    fontSize = 13.sp,
                    fontWeight = x_2.m,
                )
            }
    /**
     * Unlike the Back icon, this one is tinted with the fixed PurpleAccent.
     */
    val lambda3: @Composable () -> Unit = {
                            Icon(J5.a_2.y(), contentDescription = "Delete", tint = PurpleAccent)
                        }
    /**
     * Keeps the 13.sp size and x_2.m weight shared with lambda2.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
                        Text(
                            text = "Resend",
                            color = PurpleAccent,
                            fontSize = 13.sp,
                            fontWeight = x_2.m,
                        )
                    }
}
