/*
 * Binds a BuyAirtimeViewModel and a MutableState into a Function0 that passes both to
 * dismissSuccessSheet.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BuyAirtimeCallback implements Function0 {
    // Selects which dismiss handler this instance runs.
    public final int kind;
    public final BuyAirtimeViewModel viewModel;
    public final MutableState state;

    public BuyAirtimeCallback(BuyAirtimeViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every kind reaches dismissSuccessSheet with the same two arguments.
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.dismissSuccessSheet(viewModel, state);
            default:
                return AirtimeScreenKt.dismissSuccessSheet(viewModel, state);
        }
    }
}
