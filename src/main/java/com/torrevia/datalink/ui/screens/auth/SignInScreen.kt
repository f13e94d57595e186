package com.torrevia.datalink.ui.screens.auth

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun SignInScreen(onForgotPassword: () -> Unit, onSignUp: () -> Unit, onSignInSuccess: () -> Unit) = Placeholder("Sign In")
