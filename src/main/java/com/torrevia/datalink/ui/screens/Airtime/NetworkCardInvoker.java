package com.torrevia.datalink.ui.screens.Airtime;

import androidx.compose.runtime.Composer;

import com.torrevia.datalink.ui.screens.Data.DataScreenKt;
import com.torrevia.datalink.ui.screens.Data.MobileNetwork;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NetworkCardInvoker implements Function2 {
    // Selects whether the airtime or the data network card is recomposed.
    public final int kind;
    public final MobileNetwork network;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are separate ints that are forwarded in this order; swapping them
     * changes how either card is rendered.
     */
    public NetworkCardInvoker(MobileNetwork network, boolean selected, Function0 onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.network = network;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Kind 0 renders the airtime card and every other kind the data card. changedFlags must be a
        // non-null Integer, or unboxing throws NullPointerException.
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.networkCardContent(network, selected, onClick, modifier, changed, defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return DataScreenKt.showNetworkCard(network, selected, onClick, modifier, changed, defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
