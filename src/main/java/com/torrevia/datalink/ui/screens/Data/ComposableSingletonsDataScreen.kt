package com.torrevia.datalink.ui.screens.Data

import a.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import b4.b_2
import U0.x_2
import x0.c_2

// Composable content shared by the buy data screen
object ComposableSingletonsDataScreenKt {

    /**
     * As object properties, these lambdas are created once and reused on every recomposition.
     */
    val buyDataTitle: @Composable () -> Unit = {
        Text("Buy Data", fontWeight = x_2.m)
    }

    val backIcon: @Composable () -> Unit = {
        Icon(a_2.y(), contentDescription = "Back")
    }

    val phoneNumberLabel: @Composable () -> Unit = {
        Text("Recipient Phone Number")
    }

    val phoneNumberPlaceholder: @Composable () -> Unit = {
        Text("08012345678")
    }

    /**
     * A null contentDescription makes accessibility services skip this icon; the field label
     * already names it.
     */
    val phoneNumberLeadingIcon: @Composable () -> Unit = {
        Icon(b_2.T(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    val pickContactIcon: @Composable () -> Unit = {
        Icon(c_2.V(), contentDescription = "Pick Contact", tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * The RowScope receiver fits a button's content slot.
     */
    val doneButtonContent: @Composable RowScope.() -> Unit = {
        Text("Done")
    }
}
