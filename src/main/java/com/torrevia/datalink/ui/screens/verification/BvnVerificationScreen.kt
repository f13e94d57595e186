package com.torrevia.datalink.ui.screens.verification

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun BvnVerificationScreen(onBack: () -> Unit) = Placeholder("BVN Verification")
