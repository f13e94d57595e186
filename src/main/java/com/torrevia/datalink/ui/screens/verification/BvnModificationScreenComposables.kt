package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val lambda1: @Composable () -> Unit = { Text(text = "BVN Modification", fontWeight = FontWeight.Bold) }

/**
 * contentDescription gives screen readers a label; null would leave the icon unannounced.
 */
internal val lambda2: @Composable () -> Unit = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back") }

internal val lambda3: @Composable () -> Unit = { Text(text = "Select Bank") }

internal val lambda4: @Composable () -> Unit = { Text(text = "BVN Number (11 Digits)") }

internal val lambda5: @Composable () -> Unit = { Text(text = "First Name") }

internal val lambda6: @Composable () -> Unit = { Text(text = "Surname") }

internal val lambda7: @Composable () -> Unit = { Text(text = "Middle Name") }

internal val lambda8: @Composable () -> Unit = { Text(text = "Full Name") }

internal val lambda9: @Composable () -> Unit = { Text(text = "GSM Number") }

internal val lambda10: @Composable () -> Unit = { Text(text = "Old DOB") }

/**
 * Hint is day-first; it only shows text and checks nothing entered.
 */
internal val lambda11: @Composable () -> Unit = { Text(text = "DD/MM/YYYY") }

internal val lambda12: @Composable () -> Unit = { Text(text = "New DOB") }

internal val lambda13: @Composable () -> Unit = { Text(text = "DD/MM/YYYY") }

/**
 * RowScope receiver limits this to slots that supply a RowScope, such as button content; it cannot
 * fill the plain () -> Unit slots here.
 */
internal val lambda14: @Composable RowScope.() -> Unit = { Text(text = "OK") }

internal val lambda15: @Composable () -> Unit = { Text("Success") }
