package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.runtime.MutableState;

/** Request card action; reject or approve is selected by {@code kind}. */
public final class AdminRequestCardSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public AdminRequestCardSupplier(MutableState first, MutableState second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 rejects and any other kind approves. Both calls take first and second in the same
        // positional order.
        switch (this.kind) {
            case 0:
                return AdminScreenKt.rejectRequest(this.first, this.second);
            default:
                return AdminScreenKt.approveRequest(this.first, this.second);
        }
    }
}
