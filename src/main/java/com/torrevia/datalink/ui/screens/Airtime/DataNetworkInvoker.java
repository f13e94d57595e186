package com.torrevia.datalink.ui.screens.Airtime;

import U.m_2;

import com.torrevia.datalink.ui.screens.Data.DataScreenKt;
import com.torrevia.datalink.ui.screens.Data.MobileNetwork;

import g0.r_2;

public final class DataNetworkInvoker implements H5.e_2 {
    // Selects whether the airtime or the data network card is recomposed.
    public final int kind;
    public final MobileNetwork network;
    public final boolean selected;
    public final H5.a_2 onClick;
    public final r_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are separate ints that are forwarded in this order; swapping them
     * changes how either card is rendered.
     */
    public DataNetworkInvoker(MobileNetwork network, boolean selected, H5.a_2 onClick, r_2 modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.network = network;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders the airtime card and every other kind the data card. obj2 must be a
        // non-null Integer, or unboxing throws NullPointerException.
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.networkCardContent(network, selected, onClick, modifier, changed, defaults, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return DataScreenKt.showNetworkCard(network, selected, onClick, modifier, changed, defaults, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
