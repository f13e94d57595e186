package com.torrevia.datalink.ui.screens.Data;

import U.g0_2;

/** Toggles the PIN sheet state; the action is selected by {@code kind}. */
public final class BuyDataNetworkInvoker implements H5.a_2 {
    public final int kind;
    public final g0_2 state;

    public BuyDataNetworkInvoker(g0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 shows the PIN sheet. Every other kind dismisses it, so a new action needs its own
        // case.
        switch (this.kind) {
            case 0:
                return DataScreenKt$BuyDataScreen$3.showPinSheet(this.state);
            default:
                return DataScreenKt$BuyDataScreen$3.dismissPinSheet(this.state);
        }
    }
}
