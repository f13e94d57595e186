/*
 * Forwards the pin reset dialog's text changes to its view model. invoke casts its argument to
 * String. Kind 0 then passes it to updatePhoneNumber, kind 1 to updateOtp and any other kind to
 * updateNewPin, each with the same view model and MutableState.
 */
package com.torrevia.datalink.ui.screens;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import com.torrevia.datalink.ui.screens.home.PinResetViewModel;

public final class PinResetDialogCallback implements Function1 {
    // Selects which text handler of the pin reset dialog this instance forwards to.
    public final int kind;
    public final PinResetViewModel viewModel;
    public final MutableState fieldText;

    public PinResetDialogCallback(PinResetViewModel viewModel, MutableState fieldText, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fieldText = fieldText;
    }

    @Override
    public final Object invoke(Object text) {
        // The cast runs before the switch, so a non-String argument throws ClassCastException for
        // every kind, while null passes through as null.
        String input = (String) text;
        switch (kind) {
            case 0:
                return PinResetDialogKt.updatePhoneNumber(viewModel, fieldText, input);
            case 1:
                return PinResetDialogKt.updateOtp(viewModel, fieldText, input);
            default:
                return PinResetDialogKt.updateNewPin(viewModel, fieldText, input);
        }
    }
}
