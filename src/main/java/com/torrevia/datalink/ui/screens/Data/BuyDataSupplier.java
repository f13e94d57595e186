package com.torrevia.datalink.ui.screens.Data;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Dismisses the success sheet; the variant is selected by {@code kind}. */
public final class BuyDataSupplier implements Function0 {
    public final int kind;
    public final BuyDataViewModel viewModel;
    public final MutableState state;

    public BuyDataSupplier(BuyDataViewModel buyDataViewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = buyDataViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches take the same view model and state and call one dismissSuccessSheet
        // method. Kind 0 calls the DataScreenKt one.
        switch (this.kind) {
            case 0:
                return DataScreenKt.dismissSuccessSheet(this.viewModel, this.state);
            default:
                return DataScreenKt.dismissSuccessSheet(this.viewModel, this.state);
        }
    }
}
