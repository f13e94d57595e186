package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeScreenTopBarThunk implements Function0 {
    public final int elementCount;
    public final Function0 block;

    public HomeScreenTopBarThunk(Function0 navCallback, int i) {
        this.elementCount = i;
        this.block = navCallback;
    }

    /**
     * 0 routes the callback through invokeOnMenuClick. Every other value calls invokeCallback with
     * the same callback.
     */
    @Override
    public final Object invoke() {
        int i = this.elementCount;
        Function0 navCallback = this.block;
        switch (i) {
            case 0:
                return HomeScreenKt.invokeOnMenuClick(navCallback);
            default:
                return HomeScreenKt.invokeCallback(navCallback);
        }
    }
}
