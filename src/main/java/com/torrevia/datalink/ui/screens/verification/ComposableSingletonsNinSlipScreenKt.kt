/*
 * Supplies the fixed text and icon content for the NIN slip screen's top bar, text fields and
 * action buttons as plain composable lambdas. Each value is created once with the object, so every
 * use passes the same instance.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletonsNinSlipScreenKt {
    // Top bar title
    internal val title: @Composable () -> Unit = {
        Text("Premium NIN Card", fontWeight = FontWeight.Bold)
    }

    // Navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    // Text field labels
    internal val ninLabel: @Composable () -> Unit = {
        Text("NIN Number")
    }

    internal val firstNameLabel: @Composable () -> Unit = {
        Text("First Name")
    }

    /**
     * The label alone marks this field optional; nothing here checks whether it is filled.
     */
    internal val middleNameLabel: @Composable () -> Unit = {
        Text("Middle Name (Optional)")
    }

    internal val lastNameLabel: @Composable () -> Unit = {
        Text("Last Name / Surname")
    }

    // Button contents
    internal val openCardButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, null)
        Spacer(Modifier.width(8.dp))
        Text("Open & View Card")
    }

    /**
     * The RowScope receiver places the icon, an 8 dp gap and the label side by side in the
     * button's row; the icon has a null description because the text beside it already names the
     * action.
     */
    internal val shareButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Share, null)
        Spacer(Modifier.width(8.dp))
        Text("Share PDF")
    }
}
