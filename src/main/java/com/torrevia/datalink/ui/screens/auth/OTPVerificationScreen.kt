/*
 * Collects a verification code in local state and shows Verify and Resend OTP buttons. onVerify
 * takes no arguments, so the typed code is never passed out of this screen. Whoever handles Verify
 * cannot read what the user typed from it. The code text lives in a plain remember state and is
 * lost when the screen leaves composition.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A code entry with no view model: Verify hands over to [onVerify]; Resend OTP does nothing. */
@Composable
fun OTPVerificationScreen(onVerify: () -> Unit) {
    // This is the only place the code is kept. No view model or caller can read it.
    val code = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("OTP Verification", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = code.value,
            onValueChange = ScreenInputHandler(code, 0)::invoke,
            label = { Text("Code") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        )
        // Verify is always enabled, even while the code field is empty.
        Button(onClick = onVerify, modifier = Modifier.fillMaxWidth(), content = OTPVerificationScreenSingletons.verifyButtonText)
        TextButton(onClick = OtpVerificationSupplier()::invoke, content = OTPVerificationScreenSingletons.resendOtpButtonText)
    }
}

/**
 * The value is stored exactly as typed. The NumberPassword keyboard only suggests digits and sets
 * no length limit.
 */
fun onCodeChanged(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * It takes no input and changes nothing.
 */
fun noOpAction() {}
