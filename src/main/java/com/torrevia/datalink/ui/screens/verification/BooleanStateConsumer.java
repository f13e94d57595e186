package com.torrevia.datalink.ui.screens.verification;

import U.g0_2;
import kotlin.jvm.functions.Function1;

public final class BooleanStateConsumer implements Function1 {
    public final int kind;
    public final g0_2 state;

    public BooleanStateConsumer(g0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        g0_2 state = this.state;
        // Unboxing happens before the switch, so a null or non-Boolean argument throws whatever
        // the kind.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$33$lambda$32(state, booleanValue);
            case 1:
                return BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$35$lambda$34(state, booleanValue);
            // Any kind other than 0 and 1 goes to the NIN screen handler with the same state.
            default:
                return NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$59$lambda$58(state, booleanValue);
        }
    }
}
