/*
 * When invoked inside a lazy list item, draws ServicesSection with the services from a Success
 * home state. A service tap goes to the onService callback, and the section is inset 16dp on each
 * side.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.HomeUiState
import app.kyc.ServiceItem

internal class ServicesSlot(
    private val state: HomeUiState.Success,
    private val onService: (ServiceItem) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The state is fixed at construction, so new services need a new ServicesSlot built from a
        // newer Success state.
        ServicesSection(
            services = state.services,
            onService = onService,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
