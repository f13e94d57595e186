/*
 * Asks for an account email and requests a password reset link through the auth view model. Both
 * the email text and the result state come from the view model's flows, so the screen keeps no
 * state of its own. AuthUiState decides the error line, the success line and whether the button
 * shows a spinner.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.PurpleAccent

@Composable
fun ForgotPasswordScreen(onBack: () -> Unit, viewModel: AuthViewModel = viewModel()) {
    // The email lives in the view model. Typing goes through onEmailChange and comes back through
    // this flow.
    val email by viewModel.email.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    Column(Modifier.fillMaxSize().padding(24.dp)) {
        IconButton(onClick = onBack, content = ForgotPasswordScreenSingletons.backIcon)
        Text("Forgot Password", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text("Enter your account's email and we will send you a link to reset your password.", fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
        OutlinedTextField(
            value = email,
            onValueChange = viewModel::onEmailChange,
            label = { Text("Email") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        AuthError(uiState)
        // The confirmation line appears only while the state equals Success, and the field stays
        // editable the whole time.
        if (uiState == AuthUiState.Success) {
            Text("Reset link sent. Check your email.", color = PurpleAccent, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
        }
        // The button is disabled only in Loading. After a Success or an error it can be pressed
        // again to send another link.
        Button(onClick = viewModel::sendPasswordReset, enabled = uiState != AuthUiState.Loading, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            if (uiState == AuthUiState.Loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Send Reset Link")
        }
    }
}
