/*
 * Wraps a Function0 so that it runs through AirtimeScreenKt.runCallback; kind is stored, but both
 * branches make the same call, so every kind gives the same result.
 */
package com.torrevia.datalink.ui.screens.Data;

import com.torrevia.datalink.ui.screens.Airtime.AirtimeScreenKt;

import kotlin.jvm.functions.Function0;

/** DataScreen callback whose body is selected by {@code kind}. */
public final class DataScreenInvoker implements Function0 {
    public final int kind;
    /**
     * The wrapped callback, handed to runCallback on every invoke.
     */
    public final Function0 action;

    public DataScreenInvoker(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.runCallback(this.action);
            default:
                return AirtimeScreenKt.runCallback(this.action);
        }
    }
}
