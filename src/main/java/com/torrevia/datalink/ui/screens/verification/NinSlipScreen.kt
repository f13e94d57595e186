package com.torrevia.datalink.ui.screens.verification

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun NinSlipScreen(onBack: () -> Unit) = Placeholder("NIN Slip")

/** The PIN dialog's confirm (ViewModelConsumer kind 2). */
fun onGeneratePin(viewModel: NinSlipViewModel, pin: String): Any = viewModel.generateSlip(pin)

/** The PIN dialog's dismiss (ViewModelSupplier kind 2). */
fun onDismissPinDialog(viewModel: NinSlipViewModel): Any = viewModel.dismissPinDialog()
