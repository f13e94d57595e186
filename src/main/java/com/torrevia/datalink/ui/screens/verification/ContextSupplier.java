package com.torrevia.datalink.ui.screens.verification;

import U.c1_2;
import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Two NIN slip handlers share this context and state. Kind 0 selects the first and any other value
 * the second.
 */
public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final c1_2 state;

    public ContextSupplier(Context context, c1_2 state, int i) {
        this.kind = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        Context context = this.context;
        c1_2 state = this.state;
        switch (i) {
            case 0:
                result = NinSlipScreenKt$NinSlipScreen$2.invoke$lambda$1$lambda$0(context, state);
                break;
            default:
                result = NinSlipScreenKt$NinSlipScreen$2.invoke$lambda$4$lambda$3(context, state);
                break;
        }
        return result;
    }
}
