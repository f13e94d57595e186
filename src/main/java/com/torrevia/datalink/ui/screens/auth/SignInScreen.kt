/*
 * Draws the sign-in form and passes each edit and the submit to AuthViewModel, whose email,
 * password and uiState flows drive what is shown. Typing calls onEmailChange and onPasswordChange,
 * and the button calls signIn. The screen then reacts only to the uiState that comes back: Loading
 * disables the button and shows a spinner, Error shows its message through AuthError, and Success
 * calls onSignInSuccess. Password visibility is local UI state in a remembered MutableState,
 * flipped by toggleState through PasswordVisibilityToggle.
 */
package com.torrevia.datalink.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SignInScreen(
    onForgotPassword: () -> Unit,
    onSignUp: () -> Unit,
    onSignInSuccess: () -> Unit,
    viewModel: AuthViewModel = viewModel(),
) {
    // Each flow is collected as Compose state, so a new value from the view model recomposes the
    // screen, and the delegates read the current value.
    val email by viewModel.email.collectAsState()
    val password by viewModel.password.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // Lives in the composition, not the view model, so it starts hidden whenever the screen enters
    // composition and is lost when the screen leaves it.
    val passwordVisible = remember { mutableStateOf(false) }

    // Keyed on uiState, so the block runs again only when the state changes to an unequal value.
    // onSignInSuccess therefore fires once per move into Success, not on every recomposition.
    LaunchedEffect(uiState) {
        if (uiState is AuthUiState.Success) onSignInSuccess()
    }

    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text("Welcome Back", fontSize = 26.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = email,
            onValueChange = viewModel::onEmailChange,
            label = { Text("Email") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        )
        // The field masks its text unless passwordVisible is true. The trailing button passes kind
        // 0 to PasswordVisibilityToggle, which calls toggleState on this same state.
        OutlinedTextField(
            value = password,
            onValueChange = viewModel::onPasswordChange,
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = PasswordVisibilityToggle(passwordVisible, 0)::invoke) {
                    // The icon shows what a tap will do: VisibilityOff while the text is shown,
                    // Visibility while it is masked.
                    Icon(if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = "Show password")
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        )
        TextButton(onClick = onForgotPassword, modifier = Modifier.align(Alignment.End), content = SignInScreenSingletons.forgotPasswordButtonText)
        // Renders nothing unless uiState is Error.
        AuthError(uiState)
        // Disabled only while uiState equals Loading, so this button cannot start a second sign-in
        // while one is pending. Error and Success both leave it enabled.
        Button(
            onClick = viewModel::signIn,
            enabled = uiState != AuthUiState.Loading,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        ) {
            if (uiState == AuthUiState.Loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            else Text("Sign In", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text("Don't have an account?", fontSize = 13.sp)
            TextButton(onClick = onSignUp, content = SignInScreenSingletons.signUpButtonText)
        }
    }
}

/** The view model's message while its state is an error; the auth screens show it under their fields. */
@Composable
fun AuthError(uiState: AuthUiState) {
    // Inside this check uiState is smart-cast to Error, which gives access to its message.
    if (uiState is AuthUiState.Error) {
        Text(uiState.message, color = MaterialTheme.colorScheme.error, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
    }
}

/**
 * Flips the flag in place. Compose sees the write and recomposes whatever reads the state, which
 * swaps the mask and the icon. PasswordVisibilityToggle calls this for kind 0.
 */
fun toggleState(state: MutableState<Boolean>) {
    state.value = !state.value
}
