/*
 * Holds fixed pieces of Compose UI for a verification form: the title, a back icon, field labels,
 * a placeholder, leading icons for the NIN and three name fields, the body of a fee warning card,
 * and the text of a done button. Each piece is a composable lambda kept in a property of a single
 * object, so it is created once when the object initializes, and later reads return that same
 * instance. Private setters let other code read and invoke these lambdas but not replace them.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Internal visibility limits these shared lambdas to this module.
 */
internal object ComposableSingletonsNinVerificationScreenKt {
    /**
     * The screen's title.
     */
    var title: @Composable () -> Unit = { NinVerificationTitleText() }
        /**
         * The private setter means this object is the only place that can reassign the property.
         */
        private set

    /**
     * The AutoMirrored arrow flips direction in right-to-left layouts.
     */
    var backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
        private set

    var ninLabel: @Composable () -> Unit = {
        Text("NIN (11 Digits)")
    }
        private set

    /**
     * Placeholder has exactly 11 digits, matching the "NIN (11 Digits)" label in ninLabel.
     */
    var ninPlaceholder: @Composable () -> Unit = {
        Text("12345678901")
    }
        private set

    /**
     * A null contentDescription marks the icon as decorative, so screen readers skip it; backIcon
     * keeps "Back" as its spoken label.
     */
    var ninLeadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Badge,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
        private set

    var firstNameLabel: @Composable () -> Unit = {
        Text("First Name")
    }
        private set

    /**
     * The first, middle and last name icons use the same Person icon, null description and primary
     * tint, but each is a separate lambda, so changing one leaves the others alone.
     */
    var firstNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
        private set

    /**
     * The "(Optional)" wording is text only; nothing in this object marks the field as optional.
     */
    var middleNameLabel: @Composable () -> Unit = {
        Text("Middle Name (Optional)")
    }
        private set

    var middleNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
        private set

    var lastNameLabel: @Composable () -> Unit = {
        Text("Last Name")
    }
        private set

    var lastNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
        private set

    // Content of the fee warning card
    var feeNoteContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(12.dp)) {
            // The row puts the warning icon and its heading on one line, centred vertically with
            // 8.dp between them.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The 16.dp size keeps the icon in scale with the labelMedium heading, and the
                // error tint matches the heading colour.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = "Important Note",
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The 4.dp gap separates the heading row from the body text.
            Spacer(modifier = Modifier.height(4.dp))
            // Drawing onSurface at alpha 0.8f makes the body quieter than the error-coloured
            // heading.
            Text(
                text = "The verification fee will be deducted regardless of whether the validation is successful or fails due to mismatched information. Please cross-check your details before proceeding.",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
        private set

    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is given, such
     * as button content; feeNoteContent likewise needs a ColumnScope, even though its own Column
     * lays out its children.
     */
    var doneButtonContent: @Composable RowScope.() -> Unit = {
        Text("Done")
    }
        private set
}
