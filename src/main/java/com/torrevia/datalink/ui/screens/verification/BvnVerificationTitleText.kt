package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * operator invoke lets callers write BvnVerificationTitleText() inside composable code.
 */
internal object BvnVerificationTitleText {
    @Composable
    operator fun invoke() {
        Text(text = "BVN Verification", fontWeight = FontWeight.Bold)
    }
}
