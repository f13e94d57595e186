/*
 * Binds a BuyAirtimeViewModel and one value into a Function0 that updates the view model when it
 * runs. Kinds 0 and 1 both pass the value as a String to choosePresetAmount, and any other kind
 * passes it as a MobileNetwork to selectNetwork.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import com.torrevia.datalink.ui.screens.Data.MobileNetwork;

import kotlin.jvm.functions.Function0;

public final class BuyAirtimeAction implements Function0 {
    // Selects which view model update this instance runs.
    public final int kind;
    public final BuyAirtimeViewModel viewModel;
    /**
     * Holds a String for kinds 0 and 1 and a MobileNetwork for any other kind. A mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object value;

    public BuyAirtimeAction(BuyAirtimeViewModel viewModel, Object value, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.choosePresetAmount(this.viewModel, (String) this.value);
            case 1:
                return AirtimeScreenKt.choosePresetAmount(this.viewModel, (String) this.value);
            default:
                return AirtimeScreenKt.selectNetwork(this.viewModel, (MobileNetwork) this.value);
        }
    }
}
