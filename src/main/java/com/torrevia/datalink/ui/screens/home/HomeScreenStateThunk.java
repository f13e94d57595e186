package com.torrevia.datalink.ui.screens.home;

import Q.I0_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both branches take the same scope and I0_2 value. 0 runs closeDrawer and any other value runs
 * openDrawer. Constructor order is scope, value, then selector.
 */
public final class HomeScreenStateThunk implements Function0 {
    public final I0_2 listState;
    public final CoroutineScope scope;
    public final int elementCount;

    public HomeScreenStateThunk(CoroutineScope coroutineScope, I0_2 lazyListState, int i) {
        this.elementCount = i;
        this.listState = lazyListState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = this.elementCount;
        CoroutineScope coroutineScope = this.scope;
        I0_2 lazyListState = this.listState;
        switch (i) {
            case 0:
                return HomeScreenKt$HomeScreen$5.closeDrawer(coroutineScope, lazyListState);
            default:
                return HomeScreenKt$HomeScreen$6$1.openDrawer(coroutineScope, lazyListState);
        }
    }
}
