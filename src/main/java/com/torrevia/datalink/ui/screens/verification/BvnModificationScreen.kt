/*
 * Renders the BVN modification form, plus the plain functions its callbacks reach.
 * BvnModificationViewModel holds one request object inside its UI state. The edit handlers here
 * pass onFieldChanged a function that returns an edited copy of that request, and each with
 * function copies it with one field replaced. The chosen modification type decides which name,
 * full-name, phone and date-of-birth fields appear. Submit is sent to the view model on its own;
 * the PIN dialog shows while showPinDialog is set, and the PIN then goes to submitModification. A
 * success message opens a dialog whose close clears the message and leaves the screen.
 */
package com.torrevia.datalink.ui.screens.verification

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.kyc.BvnModificationRequest
import app.kyc.BvnModificationType

/**
 * An edit is a function from the current request to its replacement, so the view model can apply
 * it to whichever request it holds when the edit runs.
 */
private typealias BvnEdit = BvnModificationRequest.() -> BvnModificationRequest

/**
 * BVN modification: the type and the bank, the BVN, the fields the type needs, the NIN slip image,
 * the fee against the balance, Submit, the transaction PIN, then the back end's message.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BvnModificationScreen(viewModel: BvnModificationViewModel = viewModel(), onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val request = uiState.request
    // GetContent returns the picked content URI, or null if the user backs out of the picker. The
    // result goes to the callback given here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), BvnViewModelConsumer(viewModel, 8) as (Uri?) -> Unit)
    // Each dropdown's open flag is local UI state and starts closed whenever the screen is
    // composed anew.
    val typeExpanded = remember { mutableStateOf(false) }
    val bankExpanded = remember { mutableStateOf(false) }
    val type = request.type
    // Worked cases: NAME_ONLY shows first name, surname and middle name. NAME_AND_PHONE adds the
    // phone field to those. FULL_NAME_AND_DOB shows the full name and both dates.
    // FULL_NAME_PHONE_AND_DOB adds the phone field to that. Any other type shows only the phone
    // field.
    val showNames = type == BvnModificationType.NAME_ONLY || type == BvnModificationType.NAME_AND_PHONE
    val showDob = type == BvnModificationType.FULL_NAME_AND_DOB || type == BvnModificationType.FULL_NAME_PHONE_AND_DOB
    Scaffold(topBar = { TopAppBar(title = bvnModificationTitle, navigationIcon = { IconButton(onClick = onBack, content = bvnModificationBackIcon) }) }) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The box reports open and close requests through the Boolean callback. The text field
            // is read-only, so typing never changes the type.
            ExposedDropdownMenuBox(typeExpanded.value, BooleanStateConsumer(typeExpanded, 0) as (Boolean) -> Unit) {
                // Shows the enum name with underscores turned into spaces; for example,
                // NAME_AND_PHONE appears as "NAME AND PHONE".
                OutlinedTextField(
                    type.name.replace("_", " "), StringValidator(0) as (String) -> Unit, Modifier.menuAnchor().fillMaxWidth(), readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(typeExpanded.value) }
                )
                ExposedDropdownMenu(typeExpanded.value, StateSupplier(typeExpanded, 0) as () -> Unit) {
                    // Every BvnModificationType entry becomes a menu item, in declaration order.
                    BvnModificationType.entries.forEach {
                        DropdownMenuItem({ Text(it.name.replace("_", " ")) }, ViewModelStateSupplier(viewModel, it, typeExpanded, 0) as () -> Unit)
                    }
                }
            }
            ExposedDropdownMenuBox(bankExpanded.value, BooleanStateConsumer(bankExpanded, 1) as (Boolean) -> Unit) {
                OutlinedTextField(
                    request.bank, StringValidator(1) as (String) -> Unit, Modifier.menuAnchor().fillMaxWidth(), readOnly = true, label = bvnModificationBankLabel,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(bankExpanded.value) }
                )
                ExposedDropdownMenu(bankExpanded.value, StateSupplier(bankExpanded, 1) as () -> Unit) {
                    // The bank choices come from viewModel.banks, and the chosen name is displayed
                    // from request.bank.
                    viewModel.banks.forEach { DropdownMenuItem({ Text(it) }, ViewModelStateSupplier(viewModel, it, bankExpanded, 1) as () -> Unit) }
                }
            }
            // KeyboardType.Number only chooses which keyboard appears; the value is kept exactly
            // as typed.
            OutlinedTextField(
                request.bvn, BvnViewModelConsumer(viewModel, 3) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationBvnLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
            )
            if (showNames) {
                OutlinedTextField(request.firstName, BvnViewModelConsumer(viewModel, 4) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationFirstNameLabel, singleLine = true)
                OutlinedTextField(request.surname, BvnViewModelConsumer(viewModel, 0) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationSurnameLabel, singleLine = true)
                OutlinedTextField(request.middleName, BvnViewModelConsumer(viewModel, 1) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationMiddleNameLabel, singleLine = true)
            }
            if (showDob) OutlinedTextField(request.fullName, BvnViewModelConsumer(viewModel, 2) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationFullNameLabel, singleLine = true)
            // The phone field is left out only for the two types without phone in their name,
            // NAME_ONLY and FULL_NAME_AND_DOB.
            if (type != BvnModificationType.NAME_ONLY && type != BvnModificationType.FULL_NAME_AND_DOB) {
                OutlinedTextField(
                    request.gsmNumber, BvnViewModelConsumer(viewModel, 5) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationGsmNumberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true
                )
            }
            // Both dates are free text with placeholder hints; no date parsing happens on this
            // screen.
            if (showDob) {
                OutlinedTextField(request.oldDob, BvnViewModelConsumer(viewModel, 6) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationOldDobLabel, placeholder = bvnModificationOldDobPlaceholder, singleLine = true)
                OutlinedTextField(request.newDob, BvnViewModelConsumer(viewModel, 7) as (String) -> Unit, Modifier.fillMaxWidth(), label = bvnModificationNewDobLabel, placeholder = bvnModificationNewDobPlaceholder, singleLine = true)
            }
            // Submit here does not send the request by itself. The PIN dialog below opens from
            // showPinDialog, and only its confirm step carries the PIN.
            ModificationFooter(
                request.imageUri, HolderSupplier(launcher, 0) as () -> Unit, uiState.price, uiState.userBalance, uiState.error,
                uiState.isLoading, ViewModelSupplier(viewModel, 0) as () -> Unit
            )
        }
    }
    // Composed only while showPinDialog is true.
    if (uiState.showPinDialog) TransactionPinDialog(BvnViewModelConsumer(viewModel, 9) as (String) -> Unit, ViewModelSupplier(viewModel, 1) as () -> Unit)
    // A non-null successMessage is the only thing that opens the success dialog, and its text is
    // shown as it is.
    uiState.successMessage?.let {
        AlertDialog(
            onDismissRequest = BvnModificationSuccessSupplier(viewModel, onBack, 1) as () -> Unit,
            confirmButton = { TextButton(onClick = BvnModificationSuccessSupplier(viewModel, onBack, 0) as () -> Unit, content = bvnModificationOkButtonContent) },
            title = bvnModificationSuccessTitle,
            text = { Text(it) }
        )
    }
}

/** The picked image, the fee against the balance, the error, and Submit (loading while it runs); both screens share it. */
@Composable
internal fun ModificationFooter(
    imageUri: Uri?, onPickImage: () -> Unit, price: Double, balance: Double, error: String?, isLoading: Boolean, onSubmit: () -> Unit
) {
    // The label only tells whether an image has been chosen, not which one.
    OutlinedButton(onClick = onPickImage, modifier = Modifier.fillMaxWidth()) {
        Text(if (imageUri == null) "Upload NIN Slip Image" else "NIN Slip Image Selected")
    }
    // %,.2f groups thousands and keeps two decimals under the device's default locale; for
    // example, 1500.0 shows as ₦1,500.00.
    Text("Modification Fee: ₦${String.format("%,.2f", price)}", fontWeight = FontWeight.SemiBold)
    Text("Wallet Balance: ₦${String.format("%,.2f", balance)}")
    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // Disabled while isLoading, so Submit cannot be pressed again until the work ends.
    Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth(), enabled = !isLoading) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Submit")
    }
}

/**
 * Returns a copy of the request with only bvn replaced, leaving the request passed in unchanged.
 * The functions below follow the same pattern, each for one field.
 */
fun withBvn(text: String, request: BvnModificationRequest) = request.copy(bvn = text)

fun withFirstName(text: String, request: BvnModificationRequest) = request.copy(firstName = text)

fun withSurname(text: String, request: BvnModificationRequest) = request.copy(surname = text)

fun withMiddleName(text: String, request: BvnModificationRequest) = request.copy(middleName = text)

fun withFullName(text: String, request: BvnModificationRequest) = request.copy(fullName = text)

fun withGsmNumber(text: String, request: BvnModificationRequest) = request.copy(gsmNumber = text)

fun withOldDob(text: String, request: BvnModificationRequest) = request.copy(oldDob = text)

fun withNewDob(text: String, request: BvnModificationRequest) = request.copy(newDob = text)

fun withBank(text: String, request: BvnModificationRequest) = request.copy(bank = text)

/**
 * A null uri sets imageUri to null, which drops any image chosen earlier.
 */
fun withImageUri(uri: Uri?, request: BvnModificationRequest) = request.copy(imageUri = uri)

/** Field k of the form edits the request through TextModificationAction [kind]. */
private fun edit(viewModel: BvnModificationViewModel, text: String, kind: Int): Any = viewModel.onFieldChanged(TextModificationAction(text, kind) as BvnEdit)

/**
 * Kind numbers used here: 0 BVN, 1 first name, 2 surname, 3 middle name, 4 full name, 5 phone, 6
 * old date of birth, 7 new date of birth. selectBank uses 8 for the bank.
 */
fun onBvnChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 0)

fun onFirstNameChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 1)

fun onSurnameChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 2)

fun onMiddleNameChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 3)

fun onFullNameChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 4)

fun onGsmNumberChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 5)

fun onOldDobChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 6)

fun onNewDobChange(viewModel: BvnModificationViewModel, text: String): Any = edit(viewModel, text, 7)

/** The picker's result: the image the request carries. */
fun onImagePicked(viewModel: BvnModificationViewModel, uri: Uri?): Any = viewModel.onFieldChanged(UriModificationAction(uri, 0) as BvnEdit)

fun pickBvnImage(launcher: ManagedActivityResultLauncher<String, Uri?>): Any = launcher.launch("image/*")

/** A dropdown opened or closed (the type and the bank menus). */
fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean): Any = run { state.value = expanded }

/**
 * Closes a dropdown without changing any choice.
 */
fun closeMenu(state: MutableState<Boolean>): Any = run { state.value = false }

/** The read-only dropdown fields take no typing. */
fun ignoreText(text: String): Any = Unit

/**
 * The type goes through onTypeChanged rather than the field edit path, and the menu closes
 * afterwards.
 */
fun selectType(viewModel: BvnModificationViewModel, type: BvnModificationType, state: MutableState<Boolean>): Any = run {
    viewModel.onTypeChanged(type)
    state.value = false
}

/**
 * The bank is stored through the same edit path as the typed fields, with kind 8, and then its
 * menu closes.
 */
fun selectBank(viewModel: BvnModificationViewModel, bank: String, state: MutableState<Boolean>): Any = run {
    edit(viewModel, bank, 8)
    state.value = false
}

/**
 * Submit takes no PIN; the PIN arrives later through confirmPin.
 */
fun submit(viewModel: BvnModificationViewModel): Any = viewModel.onSubmitClicked()

/**
 * The entered PIN is handed to submitModification unchanged.
 */
fun confirmPin(viewModel: BvnModificationViewModel, pin: String): Any = viewModel.submitModification(pin)

fun dismissPin(viewModel: BvnModificationViewModel): Any = viewModel.dismissPinDialog()

/** The success dialog's OK or dismiss: the message is cleared and the screen left. */
fun closeSuccess(viewModel: BvnModificationViewModel, onBack: () -> Unit): Any {
    viewModel.dismissSuccess()
    return onBack()
}
