package com.torrevia.datalink.ui.screens.Data

/** Updates [BuyDataViewModel] when phone field changes. */
internal class PhoneNumberChangedHandler(private val viewModel: BuyDataViewModel) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // Every edit, including an empty field, goes to the view model unchanged.
        viewModel.onPhoneNumberChanged(phoneNumber)
    }
}
