package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.runtime.MutableState;

/** AdminScreen value callback whose body is selected by {@code kind}. */
public final class AdminScreenStringCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public AdminScreenStringCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 2 expect a MutableState target and a String value. The default expects a Function0 and
        // a non-null Boolean, because unboxing null throws.
        switch (this.kind) {
            case 0:
                return AdminScreenKt.onImageEnlarge((MutableState) this.target, (String) input);
            case 1:
                return AdminScreenKt.onPriceTextChange((MutableState) this.target, (String) input);
            case 2:
                return AdminScreenKt.onFeedbackChange((MutableState) this.target, (String) input);
            default:
                return AdminScreenKt.onToggleChanged((kotlin.jvm.functions.Function0) this.target, ((Boolean) input).booleanValue());
        }
    }
}
