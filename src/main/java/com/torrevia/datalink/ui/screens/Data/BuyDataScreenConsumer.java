package com.torrevia.datalink.ui.screens.Data;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

/** BuyDataScreen content builder whose body is selected by {@code kind}. */
public final class BuyDataScreenConsumer implements Function1 {
    public final int kind;
    public final State state;
    public final BuyDataViewModel viewModel;

    public BuyDataScreenConsumer(State state, BuyDataViewModel buyDataViewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = buyDataViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        // The incoming object's type depends on kind: LazyListScope for 0 and LazyGridScope otherwise. A wrong
        // receiver throws ClassCastException at invocation, not at construction.
        switch (this.kind) {
            case 0:
                return DataScreenKt.populateTypeRow(this.state, this.viewModel, (LazyListScope) input);
            default:
                return DataScreenKt.populatePlanGrid(this.state, this.viewModel, (LazyGridScope) input);
        }
    }
}
