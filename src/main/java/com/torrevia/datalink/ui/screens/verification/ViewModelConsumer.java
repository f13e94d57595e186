/*
 * Shares one Function1 shape across two screens by storing the view model as the base ViewModel
 * type and casting it in each case. Kind 0 sends a Boolean to
 * BvnVerificationScreenKt.onTermsCheckedChange, kind 1 sends a String to onNumberChange, and any
 * other kind sends a String to NinSlipScreenKt.onGeneratePin.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

public final class ViewModelConsumer implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    public ViewModelConsumer(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        // The view model cast happens inside each case. A NinSlipViewModel built with kind 0 or 1
        // therefore throws ClassCastException only when invoked, not at construction.
        switch (kind) {
            case 0:
                result = BvnVerificationScreenKt.onTermsCheckedChange((BvnVerificationViewModel) viewModel, ((Boolean) input).booleanValue());
                break;
            case 1:
                result = BvnVerificationScreenKt.onNumberChange((BvnVerificationViewModel) viewModel, (String) input);
                break;
            default:
                result = NinSlipScreenKt.onGeneratePin((NinSlipViewModel) viewModel, (String) input);
                break;
        }
        return result;
    }
}
