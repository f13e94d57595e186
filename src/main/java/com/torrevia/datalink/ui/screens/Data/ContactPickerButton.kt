/*
 * Shows a contact icon button whose click passes the context, the contact picker launcher and the
 * permission launcher to pickContact.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.material3.IconButton
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Contact icon button that starts [pickContact]. */
internal class ContactPickerButton(
    private val context: Context,
    private val contactPickerLauncher: ManagedActivityResultLauncher<Void?, Uri?>,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    @Composable
    operator fun invoke() {
        // Keyed on all three inputs, so the click lambda stays the same across recompositions and
        // is rebuilt only when one of them changes.
        val onClick = remember(context, contactPickerLauncher, permissionLauncher) {
            { pickContact(context, contactPickerLauncher, permissionLauncher) }
        }
        IconButton(
            onClick = onClick,
            content = ComposableSingletonsDataScreenKt.pickContactIcon
        )
    }
}
