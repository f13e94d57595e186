package com.torrevia.datalink.ui.screens.auth;

import com.torrevia.datalink.ui.screens.home.HomeScreenKt;

import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * Two restart lambdas share this class, and the constructor used fixes kind: 0 for sign-in, 1 for
 * the home transactions section. The fields hold different types per kind, and invoke casts them back.
 */
public final class SignInOrTransactionSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final Object data;
    public final kotlin.Function handler;
    public final Object target;
    public final int changed;
    public final int defaults;

    public SignInOrTransactionSectionLambda(
          kotlin.jvm.functions.Function0 action,
          kotlin.jvm.functions.Function0 data,
          kotlin.jvm.functions.Function0 handler,
          AuthViewModel target,
          int changed,
          int defaults) {
        // Kind 0 stores data and handler as Function0s and target as AuthViewModel, which are
        // the types invoke casts to.
        this.kind = 0;
        this.action = action;
        this.data = data;
        this.handler = handler;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SignInOrTransactionSectionLambda(
          List data,
          kotlin.jvm.functions.Function1 handler,
          kotlin.jvm.functions.Function0 action,
          Modifier target,
          int changed,
          int defaults) {
        // Kind 1 stores a List, a Function1 handler and a Modifier target for the transactions
        // section.
        this.kind = 1;
        this.data = data;
        this.handler = handler;
        this.action = action;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the home path, so only kind 0 needs an exact match.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    SignInScreenKt.SignInScreen(action, (kotlin.jvm.functions.Function0) data,
                            (kotlin.jvm.functions.Function0) handler, (AuthViewModel) target, composer, changed, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    HomeScreenKt.TransactionSection((List) data, (kotlin.jvm.functions.Function1) handler, action,
                            (Modifier) target, composer, changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
