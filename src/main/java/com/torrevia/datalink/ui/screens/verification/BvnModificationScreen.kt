package com.torrevia.datalink.ui.screens.verification

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun BvnModificationScreen(onBack: () -> Unit) = Placeholder("BVN Modification")

/** Submit (ViewModelSupplier kind 0). */
fun onSubmitClicked(viewModel: BvnModificationViewModel): Any = viewModel.onSubmitClicked()

/** The PIN dialog's dismiss (ViewModelSupplier kind 1). */
fun onDismissPinDialog(viewModel: BvnModificationViewModel): Any = viewModel.dismissPinDialog()
