package com.torrevia.datalink.ui.screens.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsVerificationComponentsKt {
	/**
	 * The RowScope receiver means this can only be called inside a Row-scoped slot, such as button
	 * content.
	 */
	var lambda_1: @Composable RowScope.() -> Unit = {
		Text("I Understand")
	}
		private set

	var lambda_2: @Composable () -> Unit = {
		Text(
			text = "Terms and Conditions",
			fontWeight = FontWeight.Bold
		)
	}
		private set
}
