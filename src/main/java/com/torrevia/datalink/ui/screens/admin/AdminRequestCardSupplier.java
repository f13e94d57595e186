package com.torrevia.datalink.ui.screens.admin;

import U.g0_2;

/** Request card action; reject or approve is selected by {@code kind}. */
public final class AdminRequestCardSupplier implements H5.a_2 {
    public final int kind;
    public final g0_2 first;
    public final g0_2 second;

    public AdminRequestCardSupplier(g0_2 first, g0_2 second, int i) {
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
                return AdminScreenKt$RequestCard$1.rejectRequest(this.first, this.second);
            default:
                return AdminScreenKt$RequestCard$1.approveRequest(this.first, this.second);
        }
    }
}
