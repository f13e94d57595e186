/*
 * Binds a plan to a no-argument function that reports the plan's id and price to onEditPrice each
 * time it is invoked.
 */
package com.torrevia.datalink.ui.screens.admin

import com.torrevia.datalink.ui.screens.Data.DataPlan

class DataPlanEditPriceAction(
    private val onEditPrice: (String, Double) -> Unit,
    private val plan: DataPlan
) : () -> Unit {

    override fun invoke() {
        onEditPrice(
            plan.id,
            plan.price
        )
    }
}
