package com.torrevia.datalink.ui.screens.auth

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun ForgotPasswordScreen(onBack: () -> Unit) = Placeholder("Forgot Password")
