/*
 * Wraps a single Function0 callback and forwards it to invokeOnMenuClick when kind is 0, or to
 * invokeCallback for any other kind.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeScreenTopBarThunk implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * The callback comes first and kind last, and both are final once set.
     */
    public HomeScreenTopBarThunk(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                return HomeScreenKt.invokeOnMenuClick(callback);
            default:
                return HomeScreenKt.invokeCallback(callback);
        }
    }
}
