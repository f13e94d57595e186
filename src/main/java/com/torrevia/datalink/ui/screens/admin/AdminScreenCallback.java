package com.torrevia.datalink.ui.screens.admin;

import R.b_2;

import U.M;
import U.g0_2;

import d0.h_2;

import java.util.List;

import p.G_2;

import z.n_2;

/** AdminScreen callback whose body is selected by {@code kind}. */
public final class AdminScreenCallback implements H5.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdminScreenCallback(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the list in second and the view model in first, the layout cases 2 and 3 read. Case 1
     * instead expects lists in first and second.
     */
    public AdminScreenCallback(List list, AdminViewModel adminViewModel, u5.e_2 handler, int i) {
        this.kind = i;
        this.second = list;
        this.first = adminViewModel;
        this.third = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a non-null Double; null throws on unboxing.
                double doubleValue = ((Double) obj).doubleValue();
                return AdminScreenKt.applyPriceUpdate((AdminViewModel) this.first, (g0_2) this.second, (g0_2) this.third, doubleValue);
            case 1:
                return AdminScreenKt.populateServicePrices((List) this.first, (List) this.second, (H5.f) this.third, (n_2) obj);
            case 2:
                return AdminScreenKt.populateModificationRequests((List) this.second, (AdminViewModel) this.first, (H5.c_2) this.third, (n_2) obj);
            case 3:
                return AdminScreenKt.populateDataPlans((List) this.second, (AdminViewModel) this.first, (H5.e_2) this.third, (n_2) obj);
            default:
                M $this$DisposableEffect = (M) obj;
                d0.d_2 holder = (d0.d_2) this.first;
                G_2 fontCacheMap = holder.b;
                Object key = this.second;
                // A key for which fontCacheMap.b reports true is refused with
                // IllegalArgumentException before any state changes.
                if (fontCacheMap.b(key)) {
                    String message = "Key " + key + " was used multiple times ";
                    throw new IllegalArgumentException(message.toString());
                }
                // The key is removed from holder.a before the registry is recorded against it
                // through holder.b.m.
                holder.a.remove(key);
                h_2 registry = (h_2) this.third;
                holder.b.m(key, registry);
                return new b_2(holder, key, registry, 2);
        }
    }
}
