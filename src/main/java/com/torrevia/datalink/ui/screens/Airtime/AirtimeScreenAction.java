package com.torrevia.datalink.ui.screens.Airtime;

import U.g0_2;

public final class AirtimeScreenAction implements H5.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object value;

    public AirtimeScreenAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt$BuyAirtimeScreen$3.closePinSheet((g0_2) this.value);
            case 1:
                return AirtimeScreenKt$BuyAirtimeScreen$3.openPinSheet((g0_2) this.value);
            default:
                return AirtimeScreenKt.runCallback((H5.a_2) this.value);
        }
    }
}
