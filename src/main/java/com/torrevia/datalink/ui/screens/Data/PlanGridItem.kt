package com.torrevia.datalink.ui.screens.Data

import A.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

private class PlanGridItem(
    private val items: List<Any?>,
    private val viewModel: BuyDataViewModel,
    private val uiState: State<BuyDataUiState>
) : @Composable (scope: r_2, index: Int) -> Unit {
    @Composable
    override fun invoke(scope: r_2, index: Int) {
        // The cast throws unless every entry in items is a DataPlan.
        val plan = items[index] as DataPlan
        val isSelected = uiState.value.selectedPlan == plan
        // Keyed on plan, so each card selects its own plan.
        val onClick = remember(viewModel, plan) { { viewModel.onPlanSelected(plan) } }
        DataPlanGridCard(plan, isSelected, onClick)
    }
}
