/*
 * Maps one stored ViewModel to a no-argument action picked by kind. Kind 0 calls
 * BvnModificationScreenKt.submit, kind 1 calls its dismissPin, and any other kind calls
 * NinSlipScreenKt.onDismissPinDialog. invoke returns that helper's result.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int kind;
    public final ViewModel viewModel;

    public ViewModelSupplier(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        // Each branch casts viewModel to the type its helper takes, so kind must match the view
        // model passed to the constructor.
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.submit((BvnModificationViewModel) viewModel);
                break;
            case 1:
                result = BvnModificationScreenKt.dismissPin((BvnModificationViewModel) viewModel);
                break;
            default:
                result = NinSlipScreenKt.onDismissPinDialog((NinSlipViewModel) viewModel);
                break;
        }
        return result;
    }
}
