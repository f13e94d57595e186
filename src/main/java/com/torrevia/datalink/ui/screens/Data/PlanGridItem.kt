/*
 * Draws one plan card in the grid, marking it selected when its plan equals the state's selected
 * plan.
 */
package com.torrevia.datalink.ui.screens.Data

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class PlanGridItem(
    private val items: List<Any?>,
    private val viewModel: BuyDataViewModel,
    private val uiState: State<BuyDataUiState>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws if items holds anything that is not a DataPlan.
        val plan = items[index] as DataPlan
        val isSelected = uiState.value.selectedPlan == plan
        val onClick = remember(viewModel, plan) { { viewModel.onPlanSelected(plan) } }
        DataPlanGridCard(plan, isSelected, onClick)
    }
}
