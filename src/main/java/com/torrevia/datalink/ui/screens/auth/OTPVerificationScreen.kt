package com.torrevia.datalink.ui.screens.auth

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun OTPVerificationScreen(onBack: () -> Unit) = Placeholder("OTP Verification")
