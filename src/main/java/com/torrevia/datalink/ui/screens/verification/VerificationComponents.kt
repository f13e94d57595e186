/*
 * Compose pieces for the verification flow: a terms checkbox whose link opens a terms dialog, a
 * four-digit transaction PIN dialog that can hand off to a system fingerprint prompt, and a card
 * showing a returned identity. The PIN dialog keeps the typed PIN as its own remembered state and
 * reports it only through onConfirm. The fingerprint path goes through the private authenticate
 * helper, which reports only success. The result card decodes the Base64 photo once per photo
 * string and shows only the fields that have a value.
 */
package com.torrevia.datalink.ui.screens.verification

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.kyc.KycIdentityData

/** The verification terms; "I Understand" closes them. */
@Composable
fun TermsDialog(onDismiss: () -> Unit) {
    // Both the confirm button and a dismiss request call onDismiss, so closing the terms has one
    // outcome whichever way the user leaves.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsVerificationComponentsKt.lambda_1) },
        title = ComposableSingletonsVerificationComponentsKt.lambda_2,
        text = ComposableSingletonsVerificationComponentsKt.termsText
    )
}

/** The terms checkbox, with the link that opens [TermsDialog]. */
@Composable
fun TermsCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, onShowTerms: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text("I agree to the")
        TextButton(onClick = onShowTerms) { Text("Terms and Conditions") }
    }
}

/**
 * The 4-digit transaction PIN, asked before a paid request. With [biometricEnabled] it also offers the
 * fingerprint, which calls [onBiometricSuccess] once the prompt succeeds.
 */
@Composable
fun TransactionPinDialog(
    onConfirm: (pin: String) -> Unit,
    onDismiss: () -> Unit,
    biometricEnabled: Boolean = false,
    onBiometricSuccess: () -> Unit = {}
) {
    // Remembered per dialog instance, so the typed PIN survives recomposition but starts empty
    // each time the dialog enters the composition.
    var pin by remember { mutableStateOf("") }
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Enter Transaction PIN") },
        text = {
            Column {
                // A change longer than four characters is dropped whole rather than cut, so the
                // field keeps its last accepted value; the confirm button below enables only at
                // exactly four characters.
                OutlinedTextField(
                    value = pin,
                    onValueChange = { if (it.length <= 4) pin = it },
                    label = { Text("PIN") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true
                )
                // With biometricEnabled false only the PIN field shows, and onBiometricSuccess is
                // never called.
                if (biometricEnabled) {
                    // The cast needs the composition's context to be a FragmentActivity, which
                    // BiometricPrompt requires; any other host fails the cast when the button is
                    // tapped.
                    TextButton(onClick = { authenticate(context as FragmentActivity, onBiometricSuccess) }) {
                        Icon(Icons.Filled.Fingerprint, contentDescription = null)
                        Text("Use Fingerprint")
                    }
                }
            }
        },
        confirmButton = { Button(onClick = { onConfirm(pin) }, enabled = pin.length == 4) { Text("Confirm") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/**
 * Builds and shows the prompt in one step, with callbacks on the activity's main executor, so
 * onSuccess runs on the main thread. Only success is handled: errors, failed reads and the "Use
 * PIN" negative button do not call back, leaving the user at the PIN field.
 */
private fun authenticate(activity: FragmentActivity, onSuccess: () -> Unit) {
    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    }).authenticate(
        BiometricPrompt.PromptInfo.Builder().setTitle("Confirm with fingerprint").setNegativeButtonText("Use PIN").build()
    )
}

/** The identity the back end returned: photo, full name and the other details, then [done]. */
@Composable
internal fun VerificationResultCard(data: KycIdentityData, onDone: () -> Unit, done: @Composable RowScope.() -> Unit) {
    // Keyed on the photo string, so decoding runs again only when it changes. A null or empty
    // string, or bytes BitmapFactory cannot decode, give null and the card shows no image.
    val photo = remember(data.photo) {
        data.photo?.takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
    }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            photo?.let { Image(it, "Photo", Modifier.size(96.dp).clip(CircleShape)) }
            // Null or blank name parts are skipped before joining, so firstname "Ada", middlename
            // null and lastname "Okafor" read "Ada Okafor" with one space.
            Text(
                listOf(data.firstname, data.middlename, data.lastname).filter { !it.isNullOrBlank() }.joinToString(" "),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // Rows keep this fixed order, and only values that are neither null nor blank get a
            // row, so an identity with just a NIN shows one row.
            listOf("BVN" to data.bvn, "NIN" to data.nin, "Phone" to data.phone, "Gender" to data.gender,
                "Date of Birth" to data.birthdate, "Address" to data.address)
                .filter { !it.second.isNullOrBlank() }
                .forEach { (label, value) ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        // The filter above already dropped null values, so the non-null assertion
                        // holds here.
                        Text(value!!, fontWeight = FontWeight.Medium)
                    }
                }
            // The caller supplies the button's content through done, while the click goes to
            // onDone.
            Button(onClick = onDone, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), content = done)
        }
    }
}
