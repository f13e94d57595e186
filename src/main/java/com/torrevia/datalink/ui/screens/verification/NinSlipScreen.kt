/*
 * Shows the NIN slip form and, once the view model reports a generated slip uri, buttons to open
 * or share that PDF. Text edits, Generate and the PIN dialog go to NinSlipViewModel. The flow runs
 * from Generate, to the PIN dialog when showPinDialog is set, to generateSlip with either the PIN
 * or the biometric flag. The open and share actions read the uri from the collected State when
 * clicked, not from the snapshot used to draw.
 */
package com.torrevia.datalink.ui.screens.verification

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The NIN slip: NIN and names, the price and the balance, Generate, the transaction PIN, then the
 * PDF card to open or share.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NinSlipScreen(onBack: () -> Unit, viewModel: NinSlipViewModel = viewModel()) {
    // Kept as a State object rather than unwrapped with `by`, because ContextSupplier is handed
    // this State and reads it later.
    val uiState = viewModel.uiState.collectAsState()
    // Snapshot for this composition. The text fields, amounts and flags below all read from it.
    val state = uiState.value
    // The composition's context, used to start the viewer and share activities.
    val context = LocalContext.current
    val parts = ComposableSingletonsNinSlipScreenKt
    Scaffold(topBar = {
        TopAppBar(title = parts.title, navigationIcon = { IconButton(onClick = onBack, content = parts.backIcon) })
    }) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                state.nin, viewModel::onNinChanged, Modifier.fillMaxWidth(), label = parts.ninLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
            )
            OutlinedTextField(state.firstName, viewModel::onFirstNameChanged, Modifier.fillMaxWidth(), label = parts.firstNameLabel, singleLine = true)
            OutlinedTextField(state.middleName, viewModel::onMiddleNameChanged, Modifier.fillMaxWidth(), label = parts.middleNameLabel, singleLine = true)
            OutlinedTextField(state.lastName, viewModel::onLastNameChanged, Modifier.fillMaxWidth(), label = parts.lastNameLabel, singleLine = true)
            // Both amounts use grouping and two decimals in the default locale. For example, a
            // balance of 1500.5 shows as ₦1,500.50 with English separators.
            Text("Price: ₦${String.format("%,.2f", state.price)}", fontWeight = FontWeight.SemiBold)
            Text("Balance: ₦${String.format("%,.2f", state.userBalance)}")
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Disabled only while loading. Unlike the verification screens, there is no terms
            // gate.
            Button(onClick = viewModel::onGenerateClicked, modifier = Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                if (state.isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Generate NIN Card")
            }
            // The open and share buttons appear only once generatedSlipUri is set.
            if (state.generatedSlipUri != null) {
                Button(onClick = ContextSupplier(context, uiState, 0) as () -> Unit, modifier = Modifier.fillMaxWidth(), content = parts.openCardButtonContent)
                OutlinedButton(onClick = ContextSupplier(context, uiState, 1) as () -> Unit, modifier = Modifier.fillMaxWidth(), content = parts.shareButtonContent)
            }
        }
    }
    // Biometric success calls generateSlip with no PIN text and biometricVerified set to true.
    // Typed PINs go through the consumer callback instead.
    if (state.showPinDialog) {
        TransactionPinDialog(
            onConfirm = ViewModelConsumer(viewModel, 2) as (String) -> Unit,
            onDismiss = ViewModelSupplier(viewModel, 2) as () -> Unit,
            biometricEnabled = viewModel.sessionManager.isBiometricEnabled(),
            onBiometricSuccess = { viewModel.generateSlip("", biometricVerified = true) }
        )
    }
}

/** The PIN dialog's confirm (ViewModelConsumer kind 2). */
fun onGeneratePin(viewModel: NinSlipViewModel, pin: String): Any = viewModel.generateSlip(pin)

/** The PIN dialog's dismiss (ViewModelSupplier kind 2). */
fun onDismissPinDialog(viewModel: NinSlipViewModel): Any = viewModel.dismissPinDialog()

/** "Open & View Card": a PDF viewer, allowed to read the card through the FileProvider uri. */
fun openSlip(context: Context, state: State<NinSlipUiState>): Any = context.startActivity(
    Intent(Intent.ACTION_VIEW).setDataAndType(state.value.generatedSlipUri, "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
)

/** "Share PDF": the card as a stream, to the app the user picks. */
fun shareSlip(context: Context, state: State<NinSlipUiState>): Any = context.startActivity(
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, state.value.generatedSlipUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        "Share NIN Card"
    )
)
