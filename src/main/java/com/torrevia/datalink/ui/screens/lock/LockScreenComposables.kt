/*
 * Holds the composable content for the lock screen's buttons and fingerprint opt-in prompt as vals
 * on one object, so each lambda is created once and passed in as a slot. Those with a RowScope
 * receiver fit button content slots, while the plain ones fit slots such as a dialog title or
 * body.
 */
package com.torrevia.datalink.ui.screens.lock

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.ui.text.font.FontWeight
import theme.AccentPrimary
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.ui.unit.dp

object LockScreenComposables {
    /**
     * The accent colour and bold weight set this choice apart from the gray Not Now option.
     */
    internal val enableButtonText: @Composable RowScope.() -> Unit = {
        Text("Enable", color = AccentPrimary, fontWeight = FontWeight.Bold)
    }

    internal val notNowButtonText: @Composable RowScope.() -> Unit = {
        Text("Not Now", color = Color.Gray)
    }

    internal val optInTitle: @Composable () -> Unit = {
        Text("Enable Fingerprint")
    }

    internal val optInText: @Composable () -> Unit = {
        Text("Would you like to use your fingerprint to unlock Orbit Connect faster next time?")
    }

    /**
     * The icon has a null content description, so accessibility services read only the label; the
     * 8 dp spacer separates the icon from it within the row.
     */
    internal val useFingerprintButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.Fingerprint,
            null,
            Modifier.size(20.dp),
        )
        Spacer(Modifier.width(8.dp))
        // The style comes from LocalTypography in the current composer, so it follows whatever value is
        // provided above this lambda.
        Text("Use Fingerprint", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }

    /**
     * White at 0.7 alpha makes this label dimmer than full white text.
     */
    internal val signOutButtonText: @Composable RowScope.() -> Unit = {
        Text("Sign Out / Change Account", color = Color.White.copy(alpha = 0.7f), fontWeight = FontWeight.Medium)
    }
}
