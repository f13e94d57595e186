/*
 * Holds the fixed pieces of the BVN verification form as composable lambdas: the title, back
 * arrow, field labels, placeholder, leading icons, a fee warning and a Done label. Each is a val
 * on a singleton object, so it is built once and the same instance is handed to text fields, app
 * bars and buttons on every recomposition.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletonsBvnVerificationScreenKt {
    internal val title: @Composable () -> Unit = bvnVerificationTitle
    /**
     * Carries the description "Back" so screen readers can announce the icon-only navigation
     * button; the field icons below pass null because they only decorate their fields.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back"
        )
    }
    internal val bvnLabel: @Composable () -> Unit =
        { Text("BVN (11 Digits)") }
    /**
     * The example value has eleven digits, matching the length the label asks for.
     */
    internal val bvnPlaceholder: @Composable () -> Unit = { Text("22233344455") }
    /**
     * The primary tint is repeated on every leading icon in this object, so all field icons share
     * one color.
     */
    internal val bvnLeadingIcon: @Composable () -> Unit =
        { Icon(Icons.Default.Badge, null, tint = MaterialTheme.colorScheme.primary) }
    internal val firstNameLabel: @Composable () -> Unit = bvnFirstNameLabel
    internal val firstNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Person,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    internal val middleNameLabel: @Composable () -> Unit =
        { Text("Middle Name (Optional)") }
    internal val middleNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Person,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    internal val lastNameLabel: @Composable () -> Unit =
        { Text("Last Name") }
    internal val lastNameLeadingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Person,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * The ColumnScope receiver lets this fill a column-shaped content slot, yet it lays out its
     * own inner Column with 12dp padding, so the note keeps its spacing whatever the caller's
     * arrangement is.
     */
    internal val feeNoteContent: @Composable ColumnScope.() -> Unit = { 
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading row puts a 16dp info icon and a bold label, both in the error color,
            // side by side, centered vertically with 8dp between them.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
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
            Spacer(Modifier.height(4.dp))
            // The body uses onSurface at 80 percent alpha, so it reads softer than the
            // error-colored heading while staying in the theme's colors.
            Text(
                text = "The verification fee will be deducted regardless of whether the validation is successful or fails due to mismatched information. Please cross-check your details before proceeding.",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
    /**
     * The RowScope receiver fits a button's content slot, which lays its children out in a row.
     */
    internal val doneButtonContent: @Composable RowScope.() -> Unit = { Text("Done") }
}
