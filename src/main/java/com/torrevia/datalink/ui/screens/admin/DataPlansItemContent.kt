/*
 * Renders the data plan at a list index as one management row whose two actions are wired to the
 * view model and the callback.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Data.DataPlan

public class DataPlansItemContent(public val items: List<DataPlan>, public val viewModel: AdminViewModel, public val onEditPrice: (DataPlan, Double) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: DataPlan = items[index]
            // Edit hands the callback the plan together with its current price, while toggling
            // goes straight to the view model.
            PlanManagementRow(plan = item, onToggle = {
                viewModel.toggleDataPlan(item)
            }, onEditPrice = {
                onEditPrice(item, item.price)
            })
    }
}
