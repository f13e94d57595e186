package com.torrevia.datalink.ui.screens.Data;

import A.F_2;

import U.c1_2;

import z.n_2;

/** BuyDataScreen content builder whose body is selected by {@code kind}. */
public final class BuyDataScreenConsumer implements H5.c_2 {
    public final int kind;
    public final c1_2 state;
    public final BuyDataViewModel viewModel;

    public BuyDataScreenConsumer(c1_2 state, BuyDataViewModel buyDataViewModel, int i) {
        this.kind = i;
        this.state = state;
        this.viewModel = buyDataViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming object's type depends on kind: n_2 for 0 and F_2 otherwise. A wrong
        // receiver throws ClassCastException at invocation, not at construction.
        switch (this.kind) {
            case 0:
                return DataScreenKt$BuyDataScreen$3.populateTypeRow(this.state, this.viewModel, (n_2) obj);
            default:
                return DataScreenKt$BuyDataScreen$3.populatePlanGrid(this.state, this.viewModel, (F_2) obj);
        }
    }
}
