/*
 * Binds a BuyDataViewModel and one argument into a no-argument callback that forwards either a
 * network selection or a type selection to DataScreenKt, chosen by kind.
 */
package com.torrevia.datalink.ui.screens.Data;

import kotlin.jvm.functions.Function0;

/** BuyDataScreen callback whose body is selected by {@code kind}. */
public final class BuyDataScreenInvoker implements Function0 {
    public final int kind;
    public final BuyDataViewModel viewModel;
    /**
     * Holds a MobileNetwork when kind is 0 and a String otherwise; the cast happens only in
     * invoke, so a mismatch throws ClassCastException then, not at construction.
     */
    public final Object argument;

    public BuyDataScreenInvoker(BuyDataViewModel buyDataViewModel, Object argument, int kind) {
        this.kind = kind;
        this.viewModel = buyDataViewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DataScreenKt.selectNetwork(this.viewModel, (MobileNetwork) this.argument);
            default:
                return DataScreenKt.selectType(this.viewModel, (String) this.argument);
        }
    }
}
