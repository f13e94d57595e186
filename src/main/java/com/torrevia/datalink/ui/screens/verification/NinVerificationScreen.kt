/*
 * Draws the NIN verification form from the view model's uiState and sends inputs to
 * NinVerificationViewModel, either by method reference or through numbered callback objects that
 * reach the small functions at the end. Once verifiedData arrives, only the success message and
 * result card stay. Back or Done then hides the card locally, dismisses the message and leaves the
 * screen. The terms and PIN dialogs are drawn after the Scaffold, so they overlay it whenever
 * their flags are set.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.kyc.KycIdentityData

/**
 * NIN verification: the NIN and names, the fee and the terms, Verify, the transaction PIN, then the
 * identity the back end returned.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NinVerificationScreen(viewModel: NinVerificationViewModel = viewModel(), onBack: () -> Unit) {
    // Delegated, so every read below sees the latest emitted state.
    val uiState by viewModel.uiState.collectAsState()
    // Starts true, and closeResult sets it false so the card disappears before onBack completes.
    // It is held only in this composition.
    val resultOpen = remember { mutableStateOf(true) }
    val parts = ComposableSingletonsNinVerificationScreenKt
    Scaffold(topBar = {
        TopAppBar(
            title = parts.title,
            navigationIcon = { IconButton(onClick = NinVerificationStateSupplier(viewModel, onBack, resultOpen, 0) as () -> Unit, content = parts.backIcon) }
        )
    }) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Copied to a local so the null check smart-casts it for NinResultCard.
            val data = uiState.verifiedData
            // While a result exists, the form, fee and Verify button are skipped entirely.
            if (data != null) {
                if (resultOpen.value) {
                    uiState.successMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold) }
                    NinResultCard(data, NinVerificationStateSupplier(viewModel, onBack, resultOpen, 1) as () -> Unit)
                }
                // Leaves only the Column lambda, so the dialog checks after the Scaffold still
                // run.
                return@Column
            }
            // The Number keyboard is only a hint. NIN length and content are not checked here.
            OutlinedTextField(
                uiState.nin, NinVerificationConsumer(viewModel, 1) as (String) -> Unit, Modifier.fillMaxWidth(),
                label = parts.ninLabel, placeholder = parts.ninPlaceholder, leadingIcon = parts.ninLeadingIcon,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
            )
            OutlinedTextField(uiState.firstName, viewModel::onFirstNameChanged, Modifier.fillMaxWidth(), label = parts.firstNameLabel, leadingIcon = parts.firstNameLeadingIcon, singleLine = true)
            OutlinedTextField(uiState.middleName, viewModel::onMiddleNameChanged, Modifier.fillMaxWidth(), label = parts.middleNameLabel, leadingIcon = parts.middleNameLeadingIcon, singleLine = true)
            OutlinedTextField(uiState.lastName, viewModel::onLastNameChanged, Modifier.fillMaxWidth(), label = parts.lastNameLabel, leadingIcon = parts.lastNameLeadingIcon, singleLine = true)
            // Free-text date. The YYYY-MM-DD placeholder is not enforced on this screen.
            OutlinedTextField(uiState.dob, viewModel::onDobChanged, Modifier.fillMaxWidth(), label = { Text("Date of Birth") }, placeholder = { Text("YYYY-MM-DD") }, singleLine = true)
            // Grouped, two-decimal format in the default locale. For example, 1000.0 shows as
            // ₦1,000.00 with English separators.
            Text("Verification Fee: ₦${String.format("%,.2f", uiState.price)}", fontWeight = FontWeight.SemiBold)
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer), content = parts.feeNoteContent)
            // The check change and the request to read the terms are separate callbacks. The
            // dialog appears later from showTermsDialog.
            TermsCheckbox(uiState.isTermsAccepted, NinVerificationConsumer(viewModel, 0) as (Boolean) -> Unit, NinVerificationSupplier(viewModel, 0) as () -> Unit)
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Needs accepted terms and no request in flight, so taps during loading do nothing.
            Button(
                onClick = NinVerificationSupplier(viewModel, 2) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.isTermsAccepted && !uiState.isLoading
            ) {
                if (uiState.isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Verify NIN")
            }
        }
    }
    // Overlays the form while showTermsDialog is true.
    if (uiState.showTermsDialog) TermsDialog(NinVerificationSupplier(viewModel, 1) as () -> Unit)
    // A typed PIN and a biometric match both go to submitNinVerification. The biometric path sends
    // the literal "BIOMETRIC" as the PIN, and it is offered only when the session manager reports
    // biometrics enabled.
    if (uiState.showPinDialog) {
        TransactionPinDialog(
            onConfirm = { viewModel.submitNinVerification(it) },
            onDismiss = NinVerificationSupplier(viewModel, 3) as () -> Unit,
            biometricEnabled = viewModel.sessionManager.isBiometricEnabled(),
            onBiometricSuccess = { viewModel.submitNinVerification("BIOMETRIC") }
        )
    }
}

/**
 * Shares VerificationResultCard with the BVN screen and differs only in the Done button content.
 */
@Composable
internal fun NinResultCard(data: KycIdentityData, onDone: () -> Unit) =
    VerificationResultCard(data, onDone, ComposableSingletonsNinVerificationScreenKt.doneButtonContent)

/**
 * Actions take the view model explicitly and return Any, so a Unit result passes straight through.
 */
fun onTermsCheckedChange(viewModel: NinVerificationViewModel, checked: Boolean): Any = viewModel.onTermsAcceptedChanged(checked)

fun onNumberChange(viewModel: NinVerificationViewModel, value: String): Any = viewModel.onNinChanged(value)

fun showTerms(viewModel: NinVerificationViewModel): Any = viewModel.setShowTermsDialog(true)

fun hideTerms(viewModel: NinVerificationViewModel): Any = viewModel.setShowTermsDialog(false)

/**
 * Only asks the view model to verify. Any PIN step follows from the state it sets.
 */
fun verify(viewModel: NinVerificationViewModel): Any = viewModel.verifyNin()

fun dismissPin(viewModel: NinVerificationViewModel): Any = viewModel.dismissPinDialog()

/** Back or Done: the result is closed and its message dismissed as the screen is left. */
fun closeResult(viewModel: NinVerificationViewModel, onBack: () -> Unit, resultOpen: MutableState<Boolean>): Any {
    // Hidden and dismissed before onBack, so nothing from the result lingers if navigation is slow
    // to remove the screen.
    resultOpen.value = false
    viewModel.dismissMessage()
    return onBack()
}
