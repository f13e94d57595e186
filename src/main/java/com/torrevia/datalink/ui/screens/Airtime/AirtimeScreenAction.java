/*
 * Wraps the airtime screen's no-argument actions as a Function0 chosen by kind. Kind 0 passes the
 * held MutableState to closePinSheet, kind 1 passes it to openPinSheet, and any other kind passes
 * the held Function0 to runCallback.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AirtimeScreenAction implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object value;

    /**
     * Takes value before kind. Value must suit the kind's cast, or invoke throws
     * ClassCastException.
     */
    public AirtimeScreenAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.closePinSheet((MutableState) this.value);
            case 1:
                return AirtimeScreenKt.openPinSheet((MutableState) this.value);
            default:
                return AirtimeScreenKt.runCallback((Function0) this.value);
        }
    }
}
