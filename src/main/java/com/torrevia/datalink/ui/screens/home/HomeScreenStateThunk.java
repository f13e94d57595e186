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
    public final int kind;

    public HomeScreenStateThunk(CoroutineScope scope, DrawerState drawerState, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState = this.drawerState;
        switch (kind) {
            case 0:
                return HomeScreenKt.closeDrawer(coroutineScope, drawerState);
            default:
                return HomeScreenKt.openDrawer(coroutineScope, drawerState);
        }
    }
}
