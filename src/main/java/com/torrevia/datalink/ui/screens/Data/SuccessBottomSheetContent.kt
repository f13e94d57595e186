/*
 * Fills the success bottom sheet with the state's success message and a dismiss action that both
 * closes the sheet and clears the message in the view model.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope

/** Success bottom sheet content; dismissing hides the sheet and clears the message. */
internal class SuccessBottomSheetContent(
    private val viewModel: BuyDataViewModel,
    private val uiState: State<BuyDataUiState>,
    private val showSuccessSheet: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // A null message is shown as an empty string.
        val message = uiState.value.successMessage ?: ""
        val onDismiss = remember(viewModel) { { dismissSuccessSheet(viewModel, showSuccessSheet) } }
        SuccessSheetContent(message, onDismiss)
    }

    companion object {
        fun dismissSuccessSheet(viewModel: BuyDataViewModel, showSuccessSheet: MutableState<Boolean>) {
            // The sheet flag is cleared before the view model's message is dismissed.
            showSuccessSheet.value = false
            viewModel.dismissMessage()
        }
    }
}
