/*
 * Renders the modification request at a list index as a RequestCard, handing the card the shared
 * view model and the image-click callback unchanged.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.kyc.AdminModificationRequest

public class ModificationRequestsItemContent(public val items: List<AdminModificationRequest>, public val viewModel: AdminViewModel, public val onImageClick: (String) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: AdminModificationRequest = items[index]
            RequestCard(item, viewModel, onImageClick)
    }
}
