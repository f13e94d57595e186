package com.torrevia.datalink.ui.screens;

import U.g0_2;

import com.torrevia.datalink.ui.screens.home.PinResetViewModel;

public final class PinResetDialogAction implements H5.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object target;
    public final g0_2 callback;

    public PinResetDialogAction(Object target, g0_2 callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    /**
     * Kind 0 casts target to PinResetViewModel, and every other kind casts it to H5.a_2, so a
     * target that does not match the kind throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PinResetActivityKt$PinResetDialog$2$1.requestOtpAction((PinResetViewModel) target, callback);
            default:
                return PinResetActivityKt.runPinResetCallback((H5.a_2) target, callback);
        }
    }
}
