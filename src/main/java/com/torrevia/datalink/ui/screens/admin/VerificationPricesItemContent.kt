/*
 * Draws one verification price row in a lazy list by passing the price at an index to PriceRow
 * with a remembered VerificationPriceEditAction.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class VerificationPricesItemContent(
    private val items: List<ServicePrice>,
    private val onEditPrice: Function3<ServicePrice, Double, String, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val sp = items[index]
        // Keyed on onEditPrice and sp, so the same action object survives recomposition and is
        // rebuilt only when either changes.
        val openEditPriceDialog = remember(onEditPrice, sp) { VerificationPriceEditAction(onEditPrice, sp) }
        PriceRow(sp, openEditPriceDialog)
    }
}
