package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeScreenSupplier implements Function0 {
    public final int kind;

    public HomeScreenSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Only 0 selects the singleton action. Every other kind, including negatives, falls
     * through to defaultAction.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.singletonAction();
            default:
                return HomeScreenKt.defaultAction();
        }
    }
}
