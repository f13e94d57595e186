/*
 * Holds fixed composable lambdas for the buy-data screen's title, back arrow, phone field label,
 * placeholder and icons, and done-button text. Each is a val in an object, so every lambda is
 * built once and the same instance is reused wherever it is passed.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.automirrored.filled.ArrowBack

// Composable content shared by the buy data screen
object ComposableSingletonsDataScreenKt {

    val buyDataTitle: @Composable () -> Unit = {
        Text("Buy Data", fontWeight = FontWeight.Bold)
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    val phoneNumberLabel: @Composable () -> Unit = {
        Text("Recipient Phone Number")
    }

    val phoneNumberPlaceholder: @Composable () -> Unit = {
        Text("08012345678")
    }

    /**
     * A null contentDescription marks this icon as decorative, so accessibility services skip it.
     */
    val phoneNumberLeadingIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Phone, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Unlike the phone icon, this icon has a description, so screen readers announce it.
     */
    val pickContactIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Contacts, contentDescription = "Pick Contact", tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * RowScope receiver lets this fill row-scoped slots such as a Button's content.
     */
    val doneButtonContent: @Composable RowScope.() -> Unit = {
        Text("Done")
    }
}
