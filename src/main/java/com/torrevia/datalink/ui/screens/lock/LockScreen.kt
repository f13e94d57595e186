/*
 * Builds the lock screen that sits between a locked session and the app, plus the handlers its
 * buttons reach. LockScreenViewModel holds the password, loading, error, unlock and opt-in state
 * as flows; the screen collects them, draws them and forwards taps. A password unlock passes along
 * whether the device can use biometrics, and the view model's opt-in flag then brings up the
 * Enable / Not Now dialog. onUnlocked is called only from the effect watching isUnlocked, never
 * directly from a button. The plain functions below are reached through callbacks cast to function
 * types.
 */
package com.torrevia.datalink.ui.screens.lock

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * The app lock: the signed-in user's avatar and masked email, the password re-check, the fingerprint
 * opt-in after it, "Use Fingerprint" once opted in, and Sign Out. Back moves the app to the back.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LockScreen(onUnlocked: () -> Unit, onSignOut: () -> Unit, viewModel: LockScreenViewModel = viewModel()) = AppTheme(true) {
    val context = LocalContext.current
    val password by viewModel.password.collectAsState()
    val isUnlocked by viewModel.isUnlocked.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    val showBiometricOptIn by viewModel.showBiometricOptIn.collectAsState()
    // Held on the screen, not in the view model, so the password starts hidden each time the
    // screen enters composition.
    val passwordVisible = remember { mutableStateOf(false) }
    // Checked once, when the screen is first composed. BIOMETRIC_WEAK accepts any class 2
    // biometric, and any result other than BIOMETRIC_SUCCESS (no hardware, none enrolled and so
    // on) counts as unavailable. A fingerprint enrolled while the screen stays up is not noticed
    // until the screen is composed anew.
    val isBiometricAvailable = remember {
        mutableStateOf(BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS)
    }

    // Runs whenever isUnlocked changes. The if keeps the initial false value from calling
    // onUnlocked.
    LaunchedEffect(isUnlocked) { if (isUnlocked) onUnlocked() }
    BackHandler(onBack = LockScreenValueAction(context, 1) as () -> Unit)

    // Shown only while the view model's opt-in flag is true. Tapping outside or pressing back goes
    // to hideBiometricOptInDialog, not to the Enable or Not Now handlers.
    if (showBiometricOptIn) {
        AlertDialog(
            onDismissRequest = viewModel::hideBiometricOptInDialog,
            confirmButton = { TextButton(LockScreenAction(viewModel, isBiometricAvailable, 1) as () -> Unit, content = LockScreenComposables.enableButtonText) },
            dismissButton = { TextButton(LockScreenAction(viewModel, isBiometricAvailable, 2) as () -> Unit, content = LockScreenComposables.notNowButtonText) },
            title = LockScreenComposables.optInTitle,
            text = LockScreenComposables.optInText,
        )
    }

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        // One modifier sizes and rounds both the loaded image and the fallback icon. The icon adds
        // a background and 20 dp of inner padding, so the person glyph sits inside the 96 dp
        // circle.
        val avatar = Modifier.size(96.dp).clip(CircleShape)
        if (viewModel.profileImageUrl != null) {
            AsyncImage(viewModel.profileImageUrl, "Profile picture", avatar, contentScale = ContentScale.Crop)
        } else {
            Icon(
                Icons.Filled.Person,
                "Profile picture",
                avatar.background(MaterialTheme.colorScheme.surfaceVariant).padding(20.dp),
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(viewModel.maskedEmail, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(24.dp))
        // The field reads and writes only through the view model, so the typed password lives in
        // LockScreenViewModel. Any non-null error turns the field red.
        OutlinedTextField(
            value = password,
            onValueChange = viewModel::onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            trailingIcon = {
                IconButton(LockScreenValueAction(passwordVisible, 0) as () -> Unit) {
                    if (passwordVisible.value) {
                        Icon(Icons.Filled.VisibilityOff, "Hide password")
                    } else {
                        Icon(Icons.Filled.Visibility, "Show password")
                    }
                }
            },
            isError = error != null,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true,
        )
        error?.let { Text(it, Modifier.fillMaxWidth().padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(24.dp))
        // Disabled while isLoading, so a second unlock cannot start during the first. The spinner
        // replaces the label for that time.
        Button(LockScreenAction(viewModel, isBiometricAvailable, 0) as () -> Unit, Modifier.fillMaxWidth().height(50.dp), enabled = !isLoading) {
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Unlock")
            }
        }
        // The fingerprint button appears only once the user has opted in.
        if (viewModel.isBiometricEnabled) {
            Spacer(Modifier.height(12.dp))
            OutlinedButton(LockScreenContextAction(context, viewModel) as () -> Unit, Modifier.fillMaxWidth().height(50.dp), content = LockScreenComposables.useFingerprintButtonContent)
        }
        Spacer(Modifier.height(24.dp))
        TextButton(LockScreenContextAction(viewModel, onSignOut) as () -> Unit, content = LockScreenComposables.signOutButtonText)
    }
}

/** Unlock: the password is checked again; [isBiometricAvailable] decides whether the fingerprint opt-in may follow. */
fun unlockWithPassword(viewModel: LockScreenViewModel, isBiometricAvailable: MutableState<Boolean>): Any =
    viewModel.unlockWithPassword(isBiometricAvailable.value)

/** The opt-in dialog's "Enable": stores the fingerprint opt-in and unlocks. */
fun enableBiometricsAndUnlock(viewModel: LockScreenViewModel, isBiometricAvailable: MutableState<Boolean>): Any =
    viewModel.enableBiometricsAndUnlock()

/** The opt-in dialog's "Not Now": unlocks without it. */
fun declineBiometricOptIn(viewModel: LockScreenViewModel, isBiometricAvailable: MutableState<Boolean>): Any =
    viewModel.declineBiometricOptIn()

/** "Use Fingerprint": the system fingerprint prompt; a recognised finger unlocks the session. */
fun showFingerprintPrompt(context: Context, viewModel: LockScreenViewModel): Any {
    // Only success is overridden. Failed reads and errors fall to the callback's empty default
    // methods, so they change no state here.
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = viewModel.onUnlockSuccess()
    }
    // The context must be a FragmentActivity, or the cast throws. The main executor delivers the
    // callback on the main thread, where the view model is called.
    val prompt = BiometricPrompt(context as FragmentActivity, ContextCompat.getMainExecutor(context), callback)
    // The builder requires a negative button text when device credentials are not allowed. Tapping
    // "Use Password" ends the prompt as an error, which the callback ignores, leaving the user at
    // the password field.
    return prompt.authenticate(BiometricPrompt.PromptInfo.Builder().setTitle("Unlock").setNegativeButtonText("Use Password").build())
}

/** "Sign Out / Change Account". */
fun signOut(viewModel: LockScreenViewModel, onSignOut: () -> Unit): Any = viewModel.signOut(onSignOut)

/** The password field's visibility toggle. */
fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>): Any {
    // Flips the flag that both the field's visual transformation and its trailing icon read.
    passwordVisible.value = !passwordVisible.value
    return Unit
}

/** Back leaves the app locked behind it instead of returning to the screen under the lock. */
fun moveActivityToBack(context: Context): Any = (context as Activity).moveTaskToBack(true)
