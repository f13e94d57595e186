package com.torrevia.datalink.ui.screens.home;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both branches take the same scope and DrawerState value. 0 runs closeDrawer and any other value runs
 * openDrawer. Constructor order is scope, value, then selector.
 */
public final class HomeScreenStateThunk implements Function0 {
    public final DrawerState drawerState;
    public final CoroutineScope scope;
    public final int elementCount;

    public HomeScreenStateThunk(CoroutineScope coroutineScope, DrawerState drawerState, int i) {
        this.elementCount = i;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = this.elementCount;
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState = this.drawerState;
        switch (i) {
            case 0:
                return HomeScreenKt.closeDrawer(coroutineScope, drawerState);
            default:
                return HomeScreenKt.openDrawer(coroutineScope, drawerState);
        }
    }
}
