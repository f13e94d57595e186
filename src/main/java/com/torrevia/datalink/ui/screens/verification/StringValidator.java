/*
 * Forwards a String to a text handler picked by kind: kinds 0 and 1 use
 * BvnModificationScreenKt.ignoreText and any other kind uses
 * NinModificationScreenKt.ignoreNinText.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;

public final class StringValidator implements Function1 {
    public final int kind;

    public StringValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-String input throws whatever the kind.
        String text = (String) value;
        switch (kind) {
            case 0:
                return BvnModificationScreenKt.ignoreText(text);
            case 1:
                return BvnModificationScreenKt.ignoreText(text);
            default:
                return NinModificationScreenKt.ignoreNinText(text);
        }
    }
}
