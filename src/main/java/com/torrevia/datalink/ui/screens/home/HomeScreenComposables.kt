/*
 * Holds the home screen's fixed UI pieces as composable lambdas stored in vals of one object, so
 * each lambda is built once and the same instance can be handed to slot parameters such as button
 * content, top bar actions or lazy list items. None takes parameters. They render hard-coded text,
 * icons and spacing, reading colors only from MaterialTheme or the named colors they reference.
 * The receiver types (RowScope, LazyItemScope) match the slots each one is meant to fill.
 * topBarActions reuses notificationsIcon as its button content, and homeScreenPreview renders the
 * whole HomeScreen.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Composable lambdas used by HomeScreen.
object HomeScreenComposables {
    /**
     * The RowScope receiver lets this be passed as the content of a Row-based slot, such as a
     * button's label.
     */
    val maybeLaterText: @Composable RowScope.() -> Unit = @Composable {
        Text("Maybe Later", color = OnSurfaceMuted)
    }

    /**
     * The null contentDescription makes accessibility services treat this 36 dp primary-tinted
     * icon as decoration.
     */
    val verifiedUserIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Outlined.VerifiedUser,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val serviceActivationTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "Service Activation",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    val firstNameLabel: @Composable () -> Unit = @Composable {
        Text("First Name")
    }

    val lastNameLabel: @Composable () -> Unit = @Composable {
        Text("Last Name")
    }

    val notificationsIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Outlined.Notifications,
            contentDescription = "Notifications",
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
        )
    }

    // Top app bar actions: notifications button followed by a small gap
    val topBarActions: @Composable RowScope.() -> Unit = @Composable {
        // notificationsIcon is passed as the button content itself rather than wrapped in a new
        // lambda.
        IconButton(onClick = {}, content = notificationsIcon)
        Spacer(Modifier.width(4.dp))
    }

    /**
     * Draws a full-width 3 dp bar filled with BrandGradient, for use as a separator item in a lazy
     * list.
     */
    val itemDivider: @Composable LazyItemScope.() -> Unit = @Composable {
        Box(Modifier.fillMaxWidth().height(3.dp).background(BrandGradient))
    }

    val itemSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(Modifier.height(16.dp))
    }

    val logoutText: @Composable () -> Unit = @Composable {
        Text(text = "Logout", color = RedFailed)
    }

    /**
     * Uses the same RedFailed tint as logoutText, so the logout label and icon share one color.
     */
    val logoutIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Outlined.Logout, contentDescription = null, tint = RedFailed)
    }

    val homeScreenPreview: @Composable () -> Unit = @Composable {
        HomeScreen()
    }

}
