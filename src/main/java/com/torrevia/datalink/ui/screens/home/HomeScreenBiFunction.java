package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class HomeScreenBiFunction implements Function2 {
    public final int elementCount;
    public final int valueCount;

    /**
     * The first argument becomes valueCount and is passed through. The second selects the branch,
     * so swapping them changes behavior.
     */
    public HomeScreenBiFunction(int i, int i2) {
        this.elementCount = i2;
        this.valueCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.elementCount;
        int i2 = this.valueCount;
        Composer composerScope = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // 0 recomposes the preview, and any other value the empty-transactions content.
        switch (i) {
            case 0:
                HomeScreenKt.HomeScreenPreview(composerScope, i2 | 1);
                return kotlin.Unit.INSTANCE;
            default:
                HomeScreenKt.EmptyTransactions(composerScope, i2 | 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
