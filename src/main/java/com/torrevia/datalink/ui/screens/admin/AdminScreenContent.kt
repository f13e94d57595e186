/*
 * Lays out the admin screen as a balance card, a scrollable tab row and a body chosen by the
 * selected tab index, with a dimming loading overlay drawn after them. The caller owns all the
 * mutable state. This class reads uiState and selectedTab, and writes enlargedImageUrl,
 * editingPrice and priceType from child callbacks, so the caller can react to those writes, for
 * example with dialogs.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

/**
 * The fields are references to the caller's state objects, so writes made here reach every reader
 * of the same objects.
 */
class AdminScreenContent(
    private val viewModel: AdminViewModel,
    private val uiState: State<AdminUiState>,
    private val selectedTab: MutableIntState,
    private val tabs: List<String>,
    private val enlargedImageUrl: MutableState<String?>,
    private val editingPrice: MutableState<Pair<String, Double>?>,
    private val priceType: MutableState<String>
) {

    @Composable
    fun Content(padding: PaddingValues) {

        // Reading both values inside the composable makes this Content recompose whenever either
        // one changes.
        val state = uiState.value
        val activeTab = selectedTab.intValue

        Column(
            modifier = Modifier
                .padding(padding)
        ) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                AdminTotalBalanceCardContent(uiState).Content()
            }
            // The tab row and the when below both read activeTab, so the highlighted tab and the
            // shown body stay in step.
            ScrollableTabRow(selectedTabIndex = activeTab, edgePadding = 16.dp) {
                AdminTabsContent(tabs, selectedTab).Content()
            }

            // Index 0 shows pending requests, 1 shows data plans and 2 shows service prices, so
            // the caller's tabs must be in that order; any other index shows no body.
            when (activeTab) {

                0 -> ModificationRequestsList(state.pendingRequests, viewModel) {
                    enlargedImageUrl.value = it
                }

                // The price type tells the price dialog which list the edited entry belongs to
                1 -> DataPlansManagement(state.dataPlans, viewModel) { id, price ->
                    editingPrice.value = Pair(id, price)
                    // Data plans always use the literal "data", while tab 2 passes whatever kind
                    // its child reports.
                    priceType.value = "data"
                }

                // Both service price lists go to one child, which reports back the kind, id and
                // price of the entry being edited.
                2 -> ServicePricesList(
                    state.modificationPrices,
                    state.verificationPrices
                ) { kind, id, price ->
                    editingPrice.value = Pair(id, price)
                    // The kind selects which of the two service price lists the edited entry
                    // belongs to.
                    priceType.value = kind
                }
            }
        }

        // This is emitted after the Column, so in a stacking parent it is drawn over the content,
        // dimming it with 30% black while isLoading is true.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
