/*
 * Binds a HomeViewModel to one of three no-argument actions, so UI callbacks can call into the
 * view model without capturing anything else.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeViewModelThunk implements Function0 {
    public final HomeViewModel model;
    public final int kind;

    public HomeViewModelThunk(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.model = homeViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HomeViewModel homeViewModel = this.model;
        // Kind 0 toggles the balance, 1 refreshes, and any other value, negatives included,
        // retries.
        switch (kind) {
            case 0:
                return HomeScreenKt.onToggleBalance(homeViewModel);
            case 1:
                return HomeScreenKt.onRefresh(homeViewModel);
            default:
                return HomeScreenKt.onRetry(homeViewModel);
        }
    }
}
