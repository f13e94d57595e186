package com.torrevia.datalink.ui.screens.Data

import Q.A2_2
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Contact icon button that starts [pickContact]. */
private class ContactPickerButton(
    private val context: Context,
    private val contactPickerLauncher: ManagedActivityResultLauncher<*, *>,
    private val permissionLauncher: ManagedActivityResultLauncher<*, *>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on all three inputs, so the click lambda is rebuilt only when one of them changes
        // and is otherwise reused across recompositions.
        val onClick = remember(context, contactPickerLauncher, permissionLauncher) {
            { pickContact(context, contactPickerLauncher, permissionLauncher) }
        }
        A2_2.g(
            onClick = onClick,
            content = `ComposableSingletons$DataScreenKt`.lambda_6
        )
    }
}
