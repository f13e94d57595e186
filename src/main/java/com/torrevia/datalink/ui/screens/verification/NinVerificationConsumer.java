/*
 * Adapts one-argument changes on the NIN verification screen to NinVerificationScreenKt handlers
 * that share a captured view model. Kind 0 forwards a checkbox state to onTermsCheckedChange and
 * every other kind forwards text to onNumberChange. The chosen handler's result is returned as is.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;

public final class NinVerificationConsumer implements Function1 {
    public final int kind;
    public final NinVerificationViewModel viewModel;

    public NinVerificationConsumer(NinVerificationViewModel ninVerificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = ninVerificationViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        // Kind 0 casts input to Boolean and unboxes it, so null throws. Any other kind expects a
        // String.
        switch (kind) {
            case 0:
                result = NinVerificationScreenKt.onTermsCheckedChange(ninVerificationViewModel, ((Boolean) input).booleanValue());
                break;
            // Default covers every kind other than 0, so negative and large values also go to
            // onNumberChange.
            default:
                result = NinVerificationScreenKt.onNumberChange(ninVerificationViewModel, (String) input);
                break;
        }
        return result;
    }
}
