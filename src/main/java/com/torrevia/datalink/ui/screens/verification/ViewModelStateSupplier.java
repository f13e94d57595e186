package com.torrevia.datalink.ui.screens.verification;

import U.g0_2;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import app.kyc.BvnModificationType;
import app.kyc.NinModificationType;

/**
 * value is stored untyped. Its required type depends on kind and is checked only by the cast in
 * invoke.
 */
public final class ViewModelStateSupplier implements Function0 {
    public final int kind;
    public final ViewModel viewModel;
    public final Object value;
    public final g0_2 state;

    public ViewModelStateSupplier(ViewModel viewModel, Object obj, g0_2 state, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.value = obj;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        g0_2 state = this.state;
        final Object obj = this.value;
        final ViewModel viewModel = this.viewModel;
        // Kind 0 needs BvnModificationViewModel with BvnModificationType, and kind 1 needs
        // BvnModificationViewModel with String. Any other kind needs NinModificationViewModel with
        // NinModificationType. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return BvnModificationScreenKt$BvnModificationScreen$2$1$1$2$4.invoke$lambda$12$lambda$11$lambda$10((BvnModificationViewModel) viewModel, (BvnModificationType) obj, state);
            case 1:
                return BvnModificationScreenKt$BvnModificationScreen$2$1$1$4$4.invoke$lambda$6$lambda$4$lambda$3((BvnModificationViewModel) viewModel, (String) obj, state);
            default:
                return NinModificationScreenKt$NinModificationScreen$2$1$1$2$4.invoke$lambda$14$lambda$13$lambda$12((NinModificationViewModel) viewModel, (NinModificationType) obj, state);
        }
    }
}
