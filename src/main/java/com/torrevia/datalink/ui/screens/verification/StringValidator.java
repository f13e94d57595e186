package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;

/**
 * Captures no state, so kind alone picks the handler. A non-String argument fails at the cast
 * before any handler runs.
 */
public final class StringValidator implements Function1 {
    public final int kind;

    public StringValidator(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                return BvnModificationScreenKt.ignoreText(str);
            case 1:
                return BvnModificationScreenKt.ignoreText(str);
            default:
                return NinModificationScreenKt.ignoreNinText(str);
        }
    }
}
