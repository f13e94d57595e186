package com.torrevia.datalink.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun PinResetDialog(onDismiss: () -> Unit) = Dialog(onDismissRequest = onDismiss) { Placeholder("Reset Transaction PIN") }
