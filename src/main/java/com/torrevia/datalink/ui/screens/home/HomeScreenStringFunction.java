package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedContentTransitionScope;

public final class HomeScreenStringFunction implements Function1 {
    public final int elementCount;

    public HomeScreenStringFunction(int i) {
        this.elementCount = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // No captured state. 0 expects an AnimatedContentTransitionScope argument and any other value a String, checked only
        // by the cast.
        switch (this.elementCount) {
            case 0:
                return HomeScreenKt.transitionSpec((AnimatedContentTransitionScope) obj);
            default:
                return HomeScreenKt.ignoreText((String) obj);
        }
    }
}
