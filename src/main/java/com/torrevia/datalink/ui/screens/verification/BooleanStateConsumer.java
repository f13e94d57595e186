/*
 * Adapts a Boolean callback to a dropdown menu's state: invoke unboxes its input and hands it,
 * with the captured MutableState, to a menu-expanded setter picked by kind. Kinds 0 and 1 use the
 * BvnModificationScreenKt setter and every other kind uses the NinModificationScreenKt one.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class BooleanStateConsumer implements Function1 {
    public final int kind;
    public final MutableState state;

    public BooleanStateConsumer(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        MutableState state = this.state;
        // Unboxing happens before the switch, so a null or non-Boolean input throws whatever the
        // kind.
        boolean expanded = ((Boolean) input).booleanValue();
        switch (kind) {
            case 0:
                return BvnModificationScreenKt.setMenuExpanded(state, expanded);
            case 1:
                return BvnModificationScreenKt.setMenuExpanded(state, expanded);
            default:
                return NinModificationScreenKt.setNinMenuExpanded(state, expanded);
        }
    }
}
