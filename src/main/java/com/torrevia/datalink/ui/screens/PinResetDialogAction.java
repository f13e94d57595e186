package com.torrevia.datalink.ui.screens;

import androidx.compose.runtime.MutableState;

import com.torrevia.datalink.ui.screens.home.PinResetViewModel;

public final class PinResetDialogAction implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object target;
    public final MutableState phone;

    public PinResetDialogAction(Object target, MutableState phone, int kind) {
        this.kind = kind;
        this.target = target;
        this.phone = phone;
    }

    /**
     * Kind 0 casts target to PinResetViewModel, and every other kind casts it to Function0, so a
     * target that does not match the kind throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PinResetDialogKt.requestOtpAction((PinResetViewModel) target, phone);
            default:
                return PinResetDialogKt.closePinResetDialog((kotlin.jvm.functions.Function0) target, phone);
        }
    }
}
