/*
 * Wraps an Android Context and a read-only Compose State so that a button can run a slip action
 * without arguments. Kind 0 calls NinSlipScreenKt.openSlip and any other value calls shareSlip,
 * each given the same context and state, and invoke returns that call's result.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.State;
import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final State state;

    public ContextSupplier(Context context, State state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        Context context = this.context;
        State state = this.state;
        switch (kind) {
            case 0:
                result = NinSlipScreenKt.openSlip(context, state);
                break;
            default:
                result = NinSlipScreenKt.shareSlip(context, state);
                break;
        }
        return result;
    }
}
