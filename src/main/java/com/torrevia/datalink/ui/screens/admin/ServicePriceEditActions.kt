package com.torrevia.datalink.ui.screens.admin

/** Opens the price dialog for a modification price. */
class ModificationPriceEditAction(
    private val onEditPrice: Function3<ServicePrice, Double, String, Unit>,
    private val sp: ServicePrice
) : () -> Unit {
    override fun invoke() = onEditPrice(sp, sp.price, "mod")
}

/** Opens the price dialog for a verification price. */
class VerificationPriceEditAction(
    private val onEditPrice: Function3<ServicePrice, Double, String, Unit>,
    private val sp: ServicePrice
) : () -> Unit {
    override fun invoke() = onEditPrice(sp, sp.price, "verif")
}
