/*
 * Adapts two composable calls to the Function2 shape that takes a Composer and an Integer. When
 * kind is 0, invoke calls HomeScreenPreview, and for any other kind it calls EmptyTransactions.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class HomeScreenBiFunction implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The first argument becomes changed and is passed through. The second selects the branch,
     * so swapping them changes behavior.
     */
    public HomeScreenBiFunction(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        int kind = this.kind;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        int force = ((Integer) forceArg).intValue();
        switch (kind) {
            case 0:
                // changed | 1 sets the lowest bit before forwarding, so changed 6 becomes 7 and
                // changed 7 stays 7. The default branch applies the same rule.
                HomeScreenKt.HomeScreenPreview(composer, changed | 1);
                return kotlin.Unit.INSTANCE;
            default:
                HomeScreenKt.EmptyTransactions(composer, changed | 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
