package com.torrevia.datalink.ui.screens.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object NinVerificationTitleText {
    /**
     * Operator invoke lets callers write NinVerificationTitleText() inside a composition.
     */
    @Composable
    operator fun invoke() {
        Text("NIN Verification", fontWeight = FontWeight.Bold)
    }
}
