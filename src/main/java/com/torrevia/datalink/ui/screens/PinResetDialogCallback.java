package com.torrevia.datalink.ui.screens;

import H5.c_2;

import U.g0_2;

import com.torrevia.datalink.ui.screens.home.PinResetViewModel;

public final class PinResetDialogCallback implements c_2 {
    // Selects which text handler of the pin reset dialog this instance forwards to.
    public final int kind;
    public final PinResetViewModel viewModel;
    public final g0_2 callback;

    public PinResetDialogCallback(PinResetViewModel viewModel, g0_2 callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException. Kind 0 updates
     * the phone number, kind 1 the OTP, and every other value the new PIN.
     */
    @Override
    public final Object invoke(Object obj) {
        String input = (String) obj;
        switch (kind) {
            case 0:
                return PinResetActivityKt$PinResetDialog$2$1.updatePhoneNumber(viewModel, callback, input);
            case 1:
                return PinResetActivityKt$PinResetDialog$2$1.updateOtp(viewModel, callback, input);
            default:
                return PinResetActivityKt$PinResetDialog$2$1.updateNewPin(viewModel, callback, input);
        }
    }
}
