/*
 * Holds a view model, a callback and a MutableState so that a no-argument action can close a
 * verification result later. invoke passes all three to BvnVerificationScreenKt.closeResult and
 * returns its result unchanged. Both switch branches make the identical call, so the outcome does
 * not depend on kind.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class BvnVerificationStateSupplier implements Function0 {
    public final int kind;
    public final BvnVerificationViewModel viewModel;
    public final Function0 callback;
    public final MutableState state;

    /**
     * The fields are final and set once here. Each invoke reads them again, so repeated calls
     * always pass the same view model, callback and state.
     */
    public BvnVerificationStateSupplier(BvnVerificationViewModel bvnVerificationViewModel, Function0 callback, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = bvnVerificationViewModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        MutableState state = this.state;
        BvnVerificationViewModel bvnVerificationViewModel = this.viewModel;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                result = BvnVerificationScreenKt.closeResult(bvnVerificationViewModel, callback, state);
                break;
            // Kind 0 is the top bar's back and any other kind the result's Done; both close the result.
            default:
                result = BvnVerificationScreenKt.closeResult(bvnVerificationViewModel, callback, state);
                break;
        }
        return result;
    }
}
