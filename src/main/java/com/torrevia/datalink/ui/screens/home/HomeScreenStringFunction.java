package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedContentTransitionScope;

public final class HomeScreenStringFunction implements Function1 {
    public final int kind;

    public HomeScreenStringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // No captured state. 0 expects an AnimatedContentTransitionScope argument and any other value a String, checked only
        // by the cast.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.transitionSpec((AnimatedContentTransitionScope) input);
            default:
                return HomeScreenKt.ignoreText((String) input);
        }
    }
}
