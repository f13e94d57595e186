package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeScreenSupplier implements Function0 {
    public final int elementCount;

    public HomeScreenSupplier(int i) {
        this.elementCount = i;
    }

    /**
     * Only 0 selects the singleton action. Every other elementCount, including negatives, falls
     * through to defaultAction.
     */
    @Override
    public final Object invoke() {
        switch (this.elementCount) {
            case 0:
                return HomeScreenKt.singletonAction();
            default:
                return HomeScreenKt.defaultAction();
        }
    }
}
