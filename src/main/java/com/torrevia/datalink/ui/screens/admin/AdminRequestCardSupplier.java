package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.runtime.MutableState;

/** Request card action; reject or approve is selected by {@code kind}. */
public final class AdminRequestCardSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState newStatus;
    public final MutableState showFeedback;

    public AdminRequestCardSupplier(MutableState newStatus, MutableState showFeedback, int kind) {
        this.kind = kind;
        this.newStatus = newStatus;
        this.showFeedback = showFeedback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 rejects and any other kind approves. Both calls take newStatus and showFeedback in the same
        // positional order.
        switch (this.kind) {
            case 0:
                return AdminScreenKt.rejectRequest(this.newStatus, this.showFeedback);
            default:
                return AdminScreenKt.approveRequest(this.newStatus, this.showFeedback);
        }
    }
}
