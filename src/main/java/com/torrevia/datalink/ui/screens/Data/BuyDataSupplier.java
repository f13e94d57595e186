package com.torrevia.datalink.ui.screens.Data;

import U.g0_2;

/** Dismisses the success sheet; the variant is selected by {@code kind}. */
public final class BuyDataSupplier implements H5.a_2 {
    public final int kind;
    public final BuyDataViewModel viewModel;
    public final g0_2 state;

    public BuyDataSupplier(BuyDataViewModel buyDataViewModel, g0_2 state, int i) {
        this.kind = i;
        this.viewModel = buyDataViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches take the same view model and state but call different dismissSuccessSheet
        // methods. Kind 0 calls the DataScreenKt$BuyDataScreen$3 one.
        switch (this.kind) {
            case 0:
                return DataScreenKt$BuyDataScreen$3.dismissSuccessSheet(this.viewModel, this.state);
            default:
                return DataScreenKt$BuyDataScreen$3$5.dismissSuccessSheet(this.viewModel, this.state);
        }
    }
}
