/*
 * Binds a plan to a no-argument function that passes it to viewModel.toggleDataPlan on every call.
 */
package com.torrevia.datalink.ui.screens.admin

import com.torrevia.datalink.ui.screens.Data.DataPlan

class DataPlanToggleAction(
    private val viewModel: AdminViewModel,
    private val plan: DataPlan
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleDataPlan(plan)
    }
}
