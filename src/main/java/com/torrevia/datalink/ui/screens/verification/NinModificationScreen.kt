/*
 * Builds the NIN modification form from one NinModificationRequest held in the view model's
 * uiState. The chosen NinModificationType decides which field groups are shown. Each text change
 * goes to viewModel.onFieldChanged as a TextModificationAction cast to an edit from old request to
 * new. The with* functions each return a copy with one field replaced, and the remaining functions
 * launch the image picker, drive the type menu, submit, and handle the PIN and success dialogs.
 * Only the menu's open flag lives in the composition; everything else comes from uiState.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import app.kyc.NinModificationRequest
import app.kyc.NinModificationType

// The contents ComposableSingletonsNinModificationScreenKt wraps, in the order of its fields.
internal val ninModificationBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
/**
 * One label per text field. The mother and father groups reuse the same words, and the section
 * headings drawn above each group tell them apart.
 */
internal val ninModificationNinLabel: @Composable () -> Unit = { Text("NIN Number (11 Digits)") }
internal val ninModificationFirstNameLabel: @Composable () -> Unit = { Text("First Name") }
internal val ninModificationSurnameLabel: @Composable () -> Unit = { Text("Surname") }
internal val ninModificationMiddleNameLabel: @Composable () -> Unit = { Text("Middle Name") }
internal val ninModificationFullNameLabel: @Composable () -> Unit = { Text("Full Name") }
internal val ninModificationGsmNumberLabel: @Composable () -> Unit = { Text("GSM Number") }
internal val ninModificationOldDobLabel: @Composable () -> Unit = { Text("Old DOB") }
/**
 * Both date placeholders ask for DD/MM/YYYY, unlike the YYYY-MM-DD on the verification screens.
 * Nothing here converts between the two.
 */
internal val ninModificationOldDobPlaceholder: @Composable () -> Unit = { Text("DD/MM/YYYY") }
internal val ninModificationNewDobLabel: @Composable () -> Unit = { Text("New DOB") }
internal val ninModificationNewDobPlaceholder: @Composable () -> Unit = { Text("DD/MM/YYYY") }
internal val ninModificationMotherSurnameLabel: @Composable () -> Unit = { Text("Surname") }
internal val ninModificationMotherFirstNameLabel: @Composable () -> Unit = { Text("First Name") }
internal val ninModificationMotherMiddleNameLabel: @Composable () -> Unit = { Text("Middle Name") }
internal val ninModificationFatherSurnameLabel: @Composable () -> Unit = { Text("Surname") }
internal val ninModificationFatherFirstNameLabel: @Composable () -> Unit = { Text("First Name") }
// Its wrapper calls a three-argument block, and a composable lambda's arity reads as two: the RowScope content
// goes over as a plain three-argument function.
internal val ninModificationOkButtonContent = { scope: Any?, composer: Composer, changed: Int ->
    slot<(Any?, Composer, Int) -> Any?>(ninModificationOkText)(scope, composer, changed)
}
/**
 * Title of the dialog that opens when successMessage is set.
 */
internal val ninModificationSuccessTitle: @Composable () -> Unit = { Text("Success") }

/** A wrapped content as the composable slot it fills (an unchecked cast, which keeps a ComposableLambda whole). */
@Suppress("UNCHECKED_CAST")
private fun <T> slot(lambda: Any): T = lambda as T

/**
 * NIN modification: the type, the NIN, the fields the type needs, the NIN slip image, the fee against
 * the balance, Submit, the transaction PIN, then the back end's message.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NinModificationScreen(viewModel: NinModificationViewModel = viewModel(), onBack: () -> Unit) {
    // Delegated, so each read below sees the latest state emitted by the view model.
    val uiState by viewModel.uiState.collectAsState()
    // Every form value lives in this one request. Fields read from it and write back only through
    // view-model edits, never by local state.
    val request = uiState.request
    // GetContent hands back the chosen content Uri, or null when the user backs out. That result
    // goes to the NinModificationConsumer callback registered here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), NinModificationConsumer(viewModel, 14) as (Uri?) -> Unit)
    // Open flag for the type menu, kept out of the view model. It starts closed and resets if the
    // screen leaves composition.
    val typeExpanded = remember { mutableStateOf(false) }
    val parts = ComposableSingletonsNinModificationScreenKt
    // Type rules traced from the checks below. ADDRESS_CHANGE shows full name and the date and
    // parents block but no names. PHONE_CHANGE shows only the GSM number. EMAIL_CHANGE shows names
    // and GSM number. INFO_CHANGE shows names and the date and parents block.
    val type = request.type
    // Names are hidden for PHONE_CHANGE and ADDRESS_CHANGE and shown for every other type.
    val showNames = type != NinModificationType.PHONE_CHANGE && type != NinModificationType.ADDRESS_CHANGE
    // The date and parents block shows only for ADDRESS_CHANGE and INFO_CHANGE.
    val showDob = type == NinModificationType.ADDRESS_CHANGE || type == NinModificationType.INFO_CHANGE
    Scaffold(topBar = { TopAppBar(title = slot(parts.title), navigationIcon = { IconButton(onClick = onBack, content = slot(parts.backIcon)) }) }) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The box follows the local flag, and its expand request writes back to that flag
            // through the callback object.
            ExposedDropdownMenuBox(typeExpanded.value, BooleanStateConsumer(typeExpanded, 2) as (Boolean) -> Unit) {
                // Shows the current type with underscores as spaces, so INFO_CHANGE reads INFO
                // CHANGE. The field is read-only and only anchors the menu; its change callback
                // has no text to handle.
                OutlinedTextField(
                    type.name.replace("_", " "), StringValidator(2) as (String) -> Unit, Modifier.menuAnchor().fillMaxWidth(), readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(typeExpanded.value) }
                )
                // Dismissing the menu, for example by tapping outside it, goes through a callback
                // holding the same flag.
                ExposedDropdownMenu(typeExpanded.value, StateSupplier(typeExpanded, 2) as () -> Unit) {
                    // Lists every NinModificationType entry in declaration order. selectType shows
                    // the pick step: the type goes to the view model, then the menu closes.
                    NinModificationType.entries.forEach {
                        DropdownMenuItem({ Text(it.name.replace("_", " ")) }, ViewModelStateSupplier(viewModel, it, typeExpanded, 2) as () -> Unit)
                    }
                }
            }
            // The label says 11 digits, but only the keyboard type is set here. No length or digit
            // check happens on this screen.
            OutlinedTextField(
                request.nin, NinModificationConsumer(viewModel, 0) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.ninLabel),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
            )
            // Hiding a group on a type change does not by itself clear its values in the request.
            if (showNames) {
                OutlinedTextField(request.firstName, NinModificationConsumer(viewModel, 1) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.firstNameLabel), singleLine = true)
                OutlinedTextField(request.surname, NinModificationConsumer(viewModel, 2) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.surnameLabel), singleLine = true)
                OutlinedTextField(request.middleName, NinModificationConsumer(viewModel, 3) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.middleNameLabel), singleLine = true)
            }
            // Full name is asked for only on an address change.
            if (type == NinModificationType.ADDRESS_CHANGE) {
                OutlinedTextField(request.fullName, NinModificationConsumer(viewModel, 4) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.fullNameLabel), singleLine = true)
            }
            // The GSM number shows for PHONE_CHANGE and EMAIL_CHANGE. The form has no separate
            // email field.
            if (type == NinModificationType.PHONE_CHANGE || type == NinModificationType.EMAIL_CHANGE) {
                OutlinedTextField(
                    request.gsmNumber, NinModificationConsumer(viewModel, 5) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.gsmNumberLabel),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true
                )
            }
            // Old and new date of birth, then the mother's and father's names, each group under
            // its own heading.
            if (showDob) {
                OutlinedTextField(request.oldDob, NinModificationConsumer(viewModel, 6) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.oldDobLabel), placeholder = slot(parts.oldDobPlaceholder), singleLine = true)
                OutlinedTextField(request.newDob, NinModificationConsumer(viewModel, 7) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.newDobLabel), placeholder = slot(parts.newDobPlaceholder), singleLine = true)
                Text("Mother's Details", fontWeight = FontWeight.SemiBold)
                OutlinedTextField(request.motherSurname, NinModificationConsumer(viewModel, 8) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.motherSurnameLabel), singleLine = true)
                OutlinedTextField(request.motherFirstName, NinModificationConsumer(viewModel, 9) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.motherFirstNameLabel), singleLine = true)
                OutlinedTextField(request.motherMiddleName, NinModificationConsumer(viewModel, 10) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.motherMiddleNameLabel), singleLine = true)
                Text("Father's Details", fontWeight = FontWeight.SemiBold)
                OutlinedTextField(request.fatherSurname, NinModificationConsumer(viewModel, 11) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.fatherSurnameLabel), singleLine = true)
                OutlinedTextField(request.fatherFirstName, NinModificationConsumer(viewModel, 12) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.fatherFirstNameLabel), singleLine = true)
                OutlinedTextField(request.fatherMiddleName, NinModificationConsumer(viewModel, 13) as (String) -> Unit, Modifier.fillMaxWidth(), label = slot(parts.fatherMiddleNameLabel), singleLine = true)
            }
            // The footer gets the picked image, a picker action, the price and balance, the error,
            // the loading flag and the submit action. pickNinImage shows the picker step.
            ModificationFooter(
                request.imageUri, HolderSupplier(launcher, 1) as () -> Unit, uiState.price, uiState.userBalance, uiState.error,
                uiState.isLoading, NinModificationSupplier(viewModel, 0) as () -> Unit
            )
        }
    }
    // Confirm and dismiss only. Unlike the verification screens, no biometric option is passed
    // here.
    if (uiState.showPinDialog) TransactionPinDialog(NinModificationConsumer(viewModel, 15) as (String) -> Unit, NinModificationSupplier(viewModel, 1) as () -> Unit)
    // A non-null message opens the dialog. NinModificationSuccessSupplier sends both OK and
    // outside dismiss to closeSuccess, which clears the message before leaving.
    uiState.successMessage?.let {
        AlertDialog(
            onDismissRequest = NinModificationSuccessSupplier(viewModel, onBack, 1) as () -> Unit,
            confirmButton = { TextButton(onClick = NinModificationSuccessSupplier(viewModel, onBack, 0) as () -> Unit, content = slot(parts.okButtonContent)) },
            title = slot(parts.successTitle),
            text = { Text(it) }
        )
    }
}

/**
 * Shape of every field edit: it takes the current request and returns the changed one.
 */
private typealias NinEdit = (NinModificationRequest) -> NinModificationRequest

/**
 * Each with* replaces one field by data-class copy and keeps the rest, so edits stack. For
 * example, withNin("1", withSurname("A", r)) changes both fields.
 */
fun withNin(text: String, request: NinModificationRequest) = request.copy(nin = text)

fun withFirstName(text: String, request: NinModificationRequest) = request.copy(firstName = text)

fun withSurname(text: String, request: NinModificationRequest) = request.copy(surname = text)

fun withMiddleName(text: String, request: NinModificationRequest) = request.copy(middleName = text)

fun withFullName(text: String, request: NinModificationRequest) = request.copy(fullName = text)

fun withGsmNumber(text: String, request: NinModificationRequest) = request.copy(gsmNumber = text)

fun withOldDob(text: String, request: NinModificationRequest) = request.copy(oldDob = text)

fun withNewDob(text: String, request: NinModificationRequest) = request.copy(newDob = text)

fun withMotherSurname(text: String, request: NinModificationRequest) = request.copy(motherSurname = text)

fun withMotherFirstName(text: String, request: NinModificationRequest) = request.copy(motherFirstName = text)

fun withMotherMiddleName(text: String, request: NinModificationRequest) = request.copy(motherMiddleName = text)

fun withFatherSurname(text: String, request: NinModificationRequest) = request.copy(fatherSurname = text)

fun withFatherFirstName(text: String, request: NinModificationRequest) = request.copy(fatherFirstName = text)

fun withFatherMiddleName(text: String, request: NinModificationRequest) = request.copy(fatherMiddleName = text)

/**
 * A null uri, as GetContent gives on cancel, clears the image from the request.
 */
fun withImageUri(uri: Uri?, request: NinModificationRequest) = request.copy(imageUri = uri)

/** Field k of the form (NinModificationConsumer kind k) edits the request through TextModificationAction [kind]. */
private fun edit(viewModel: NinModificationViewModel, text: String, kind: Int): Any = viewModel.onFieldChanged(TextModificationAction(text, kind) as NinEdit)

/**
 * Each on*Change passes its text and a fixed kind number to edit. The number, not the function
 * name, is what selects the TextModificationAction.
 */
fun onNinChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 9)

fun onFirstNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 10)

fun onSurnameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 11)

fun onMiddleNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 12)

fun onFullNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 13)

fun onGsmNumberChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 14)

fun onOldDobChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 15)

fun onNewDobChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 16)

fun onMotherSurnameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 17)

fun onMotherFirstNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 18)

fun onMotherMiddleNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 19)

fun onFatherSurnameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 22)

fun onFatherFirstNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 20)

fun onFatherMiddleNameChange(viewModel: NinModificationViewModel, text: String): Any = edit(viewModel, text, 21)

/** The picker's result: the image the request carries. */
fun onImagePicked(viewModel: NinModificationViewModel, uri: Uri?): Any = viewModel.onFieldChanged(UriModificationAction(uri, 1) as NinEdit)

fun pickNinImage(launcher: ManagedActivityResultLauncher<String, Uri?>): Any = launcher.launch("image/*")

/**
 * run wraps the assignment, so the function yields Unit typed as Any like the other actions.
 */
fun setNinMenuExpanded(state: MutableState<Boolean>, expanded: Boolean): Any = run { state.value = expanded }

fun closeNinMenu(state: MutableState<Boolean>): Any = run { state.value = false }

/**
 * Discards text from the read-only type field.
 */
fun ignoreNinText(text: String): Any = Unit

/**
 * The view model gets the new type before the menu closes.
 */
fun selectType(viewModel: NinModificationViewModel, type: NinModificationType, state: MutableState<Boolean>): Any = run {
    viewModel.onTypeChanged(type)
    state.value = false
}

/**
 * Only starts submission. The PIN dialog appears once the view model sets showPinDialog.
 */
fun submit(viewModel: NinModificationViewModel): Any = viewModel.onSubmitClicked()

/**
 * The entered PIN goes to submitModification unchanged.
 */
fun confirmPin(viewModel: NinModificationViewModel, pin: String): Any = viewModel.submitModification(pin)

fun dismissPin(viewModel: NinModificationViewModel): Any = viewModel.dismissPinDialog()

/** The success dialog's OK or dismiss: the message is cleared and the screen left. */
fun closeSuccess(viewModel: NinModificationViewModel, onBack: () -> Unit): Any {
    // Cleared first, so the dialog is not drawn again if the screen recomposes before onBack takes
    // effect.
    viewModel.dismissSuccess()
    return onBack()
}
