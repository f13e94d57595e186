/*
 * Turns a dropdown choice into a no-argument action. The captured value is the picked option, and
 * invoke passes it, the view model and the menu's MutableState to a select helper. Kind 0 selects
 * a BvnModificationType and kind 1 a bank name String on a BvnModificationViewModel. Any other
 * kind selects a NinModificationType on a NinModificationViewModel.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import app.kyc.BvnModificationType;
import app.kyc.NinModificationType;

public final class ViewModelStateSupplier implements Function0 {
    public final int kind;
    public final ViewModel viewModel;
    public final Object value;
    public final MutableState state;

    /**
     * viewModel and value are stored as general types and cast only in invoke. A kind that does
     * not match their real types throws ClassCastException when invoked rather than here.
     */
    public ViewModelStateSupplier(ViewModel viewModel, Object value, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        final Object value = this.value;
        final ViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                return BvnModificationScreenKt.selectType((BvnModificationViewModel) viewModel, (BvnModificationType) value, state);
            case 1:
                return BvnModificationScreenKt.selectBank((BvnModificationViewModel) viewModel, (String) value, state);
            default:
                return NinModificationScreenKt.selectType((NinModificationViewModel) viewModel, (NinModificationType) value, state);
        }
    }
}
