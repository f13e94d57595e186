/*
 * Holds three composable lambdas as shared singletons: a plain label for a row-scoped slot, a bold
 * heading and a scrollable block of identity-verification terms. Callers read the properties and
 * place them in their own composable slots, so the text is defined once and reused wherever it is
 * shown.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Created once when the object's properties are initialised, so every use shares this
 * single instance; lambda_2 below follows the same rule.
 */
internal object ComposableSingletonsVerificationComponentsKt {
    /**
     * The RowScope receiver means this lambda can only be placed where a RowScope is in scope,
     * such as the content slot of a Material3 Button.
     */
    var lambda_1: @Composable RowScope.() -> Unit = {
        Text("I Understand")
    }
        /**
         * Code outside the object can read the lambda but cannot replace it.
         */
        private set

    /**
     * With no receiver, this fits any plain composable slot, such as a dialog title.
     */
    var lambda_2: @Composable () -> Unit = {
        Text(
            text = "Terms and Conditions",
            fontWeight = FontWeight.Bold
        )
    }
        private set

    // Scrollable terms shown before an identity verification is started
    internal val termsText: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The bold bodyMedium heading sets the lead sentence apart from the smaller numbered
            // clauses below it.
            Text(
                text = "By proceeding with identity verification, you agree to the following:",
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // All five clauses sit in one Text joined by newline characters, so adding a clause
            // means extending this string. The 18.sp line height spaces the wrapped bodySmall
            // lines, and the column's verticalScroll lets long text scroll instead of being
            // clipped.
            Text(
                text = "1. Service Fee: A non-refundable verification fee will be deducted from your wallet balance for each attempt.\n" +
                        "2. Fee Deduction: The fee is charged for the service of querying the official identity database. This fee is deducted whether the verification is successful, fails, or returns a mismatch.\n" +
                        "3. Accuracy: You are responsible for ensuring that the names and ID numbers provided match exactly as they appear on your official identity records.\n" +
                        "4. Data Protection: We protect your data and only use it for the purpose of identity verification as required by law.\n" +
                        "5. Authorization: You authorize Sample Portal to use the provided information to verify your identity with the relevant authorities.",
                style = MaterialTheme.typography.bodySmall,
                lineHeight = 18.sp
            )
        }
    }
}
