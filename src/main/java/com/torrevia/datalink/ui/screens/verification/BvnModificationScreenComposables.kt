/*
 * Keeps the BVN modification screen's fixed text and icon content as top-level composable lambdas
 * that can be passed straight into slot parameters; each emits one constant Text or Icon and reads
 * no state.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val bvnModificationTitle: @Composable () -> Unit = { Text(text = "BVN Modification", fontWeight = FontWeight.Bold) }

/**
 * Screen readers announce this icon as "Back".
 */
internal val bvnModificationBackIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back") }

internal val bvnModificationBankLabel: @Composable () -> Unit = { Text(text = "Select Bank") }

/**
 * The 11-digit count appears only in this label text; nothing here checks input length.
 */
internal val bvnModificationBvnLabel: @Composable () -> Unit = { Text(text = "BVN Number (11 Digits)") }

internal val bvnModificationFirstNameLabel: @Composable () -> Unit = { Text(text = "First Name") }

internal val bvnModificationSurnameLabel: @Composable () -> Unit = { Text(text = "Surname") }

internal val bvnModificationMiddleNameLabel: @Composable () -> Unit = { Text(text = "Middle Name") }

internal val bvnModificationFullNameLabel: @Composable () -> Unit = { Text(text = "Full Name") }

internal val bvnModificationGsmNumberLabel: @Composable () -> Unit = { Text(text = "GSM Number") }

internal val bvnModificationOldDobLabel: @Composable () -> Unit = { Text(text = "Old DOB") }

/**
 * Shows the same DD/MM/YYYY pattern as the New DOB placeholder but is a separate value, so either
 * can change alone.
 */
internal val bvnModificationOldDobPlaceholder: @Composable () -> Unit = { Text(text = "DD/MM/YYYY") }

internal val bvnModificationNewDobLabel: @Composable () -> Unit = { Text(text = "New DOB") }

internal val bvnModificationNewDobPlaceholder: @Composable () -> Unit = { Text(text = "DD/MM/YYYY") }

/**
 * The RowScope receiver fits the content slot of Material 3 buttons, unlike the other lambdas
 * here.
 */
internal val bvnModificationOkButtonContent: @Composable RowScope.() -> Unit = { Text(text = "OK") }

internal val bvnModificationSuccessTitle: @Composable () -> Unit = { Text("Success") }
