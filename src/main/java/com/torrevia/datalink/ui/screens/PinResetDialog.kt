/*
 * Resets the transaction PIN in a dialog whose step comes from the view model: phone entry, then
 * OTP and new PIN, then success. The typed phone, OTP and PIN are held in local states and passed
 * to the view model only when a button is pressed. The confirm button changes with the step. Its
 * loading spinner and enabled flag follow uiState.isLoading. One close action serves the outside
 * tap, Cancel and Close. The top-level functions hold those actions: typing stores text and clears
 * the error, and closing also wipes the phone number.
 */
package com.torrevia.datalink.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torrevia.datalink.ui.screens.home.PinResetStep
import com.torrevia.datalink.ui.screens.home.PinResetViewModel

/** Resets the transaction PIN: the account's phone number, then the OTP sent to it with the new PIN. */
@Composable
fun PinResetDialog(onDismiss: () -> Unit, viewModel: PinResetViewModel = viewModel()) {
    // The by delegate rereads the latest state on each access, so every step check below sees the
    // current step.
    val uiState by viewModel.uiState.collectAsState()
    // These are plain remember states that live only while the dialog is in composition.
    val phone = remember { mutableStateOf("") }
    val otp = remember { mutableStateOf("") }
    val newPin = remember { mutableStateOf("") }
    // One close value serves onDismissRequest, Cancel and Close, so every exit runs the same
    // action. The cast throws ClassCastException unless PinResetDialogAction implements a
    // no-argument function.
    val close = PinResetDialogAction(onDismiss, phone, 1) as () -> Unit
    AlertDialog(
        onDismissRequest = close,
        title = { Text("Reset Transaction PIN") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // when covers every PinResetStep used here, so a new step also needs a branch in
                // the confirm button's when.
                when (uiState.step) {
                    PinResetStep.ENTER_PHONE -> OutlinedTextField(
                        value = phone.value,
                        onValueChange = PinResetDialogCallback(viewModel, phone, 0) as (String) -> Unit,
                        label = { Text("Phone Number") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    )
                    // The message, when present, is shown above the OTP and PIN fields.
                    PinResetStep.ENTER_OTP_AND_PIN -> {
                        uiState.message?.let { Text(it) }
                        OutlinedTextField(
                            value = otp.value,
                            onValueChange = PinResetDialogCallback(viewModel, otp, 1) as (String) -> Unit,
                            label = { Text("OTP Code") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                        OutlinedTextField(
                            value = newPin.value,
                            onValueChange = PinResetDialogCallback(viewModel, newPin, 2) as (String) -> Unit,
                            label = { Text("New PIN") },
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        )
                    }
                    // A null message shows as blank text rather than hiding the line.
                    PinResetStep.SUCCESS -> Text(uiState.message ?: "")
                }
                // Errors are shown under the fields at every step.
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            when (uiState.step) {
                // The spinner replaces the label while loading, and the disabled button blocks a
                // repeat request.
                PinResetStep.ENTER_PHONE -> Button(onClick = PinResetDialogAction(viewModel, phone, 0) as () -> Unit, enabled = !uiState.isLoading) {
                    if (uiState.isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Send OTP")
                }
                // The current OTP and PIN text is sent as typed. This dialog checks neither length
                // nor format.
                PinResetStep.ENTER_OTP_AND_PIN -> Button(onClick = { viewModel.verifyOtpAndResetPin(otp.value, newPin.value) }, enabled = !uiState.isLoading) {
                    if (uiState.isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Reset PIN")
                }
                // At SUCCESS, Close is the only button because dismissButton is empty at that
                // step.
                PinResetStep.SUCCESS -> Button(onClick = close) { Text("Close") }
            }
        },
        dismissButton = { if (uiState.step != PinResetStep.SUCCESS) TextButton(onClick = close) { Text("Cancel") } },
    )
}

// Callbacks of the dialog held by its lambda classes.

fun requestOtpAction(viewModel: PinResetViewModel, phone: MutableState<String>): Any {
    // phone.value is read when the button is pressed, so the request uses the latest typed number.
    viewModel.requestPinResetOtp(phone.value)
    return Unit
}

/** Closing forgets the typed phone number. */
fun closePinResetDialog(onDismiss: () -> Unit, phone: MutableState<String>): Any {
    // Only the phone is wiped. The OTP and new PIN keep their text while the dialog stays
    // composed.
    phone.value = ""
    // onDismiss runs after the wipe, so the field is already empty whenever it fires.
    onDismiss()
    return Unit
}

// Typing clears the last error.

fun updatePhoneNumber(viewModel: PinResetViewModel, phone: MutableState<String>, text: String): Any {
    // The text is stored unfiltered. A phone keyboard only suggests digits and does not enforce
    // them.
    phone.value = text
    viewModel.clearError()
    return Unit
}

fun updateOtp(viewModel: PinResetViewModel, otp: MutableState<String>, text: String): Any {
    otp.value = text
    viewModel.clearError()
    return Unit
}

/**
 * The PIN is kept as plain text. PasswordVisualTransformation masks only what the field shows.
 */
fun updateNewPin(viewModel: PinResetViewModel, newPin: MutableState<String>, text: String): Any {
    newPin.value = text
    viewModel.clearError()
    return Unit
}
