package com.torrevia.datalink.ui.screens.Airtime;

import U.g0_2;

public final class BuyAirtimeCallback implements H5.a_2 {
    // Selects which dismiss handler this instance runs.
    public final int kind;
    public final BuyAirtimeViewModel viewModel;
    public final g0_2 state;

    public BuyAirtimeCallback(BuyAirtimeViewModel viewModel, g0_2 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt$BuyAirtimeScreen$3.dismissSuccessSheet(viewModel, state);
            default:
                return AirtimeScreenKt$BuyAirtimeScreen$3$5.dismissSuccessSheetAction(viewModel, state);
        }
    }
}
