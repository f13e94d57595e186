/*
 * Packs up to three captured objects into a one-argument callback whose kind picks an
 * AdminScreenKt action: applying a price update, or filling a LazyListScope with service prices,
 * modification requests or data plans. What first, second and third hold changes with the kind, so
 * the constructor and arguments used must match that kind's casts, or invoke throws
 * ClassCastException.
 */
package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** AdminScreen callback whose body is selected by {@code kind}. */
public final class AdminScreenCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdminScreenCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the list in second and the view model in first, the layout that kinds 2 and 3 cast
     * to; kind 1 casts first to List, so it needs the other constructor.
     */
    public AdminScreenCallback(List list, AdminViewModel adminViewModel, Function handler, int kind) {
        this.kind = kind;
        this.second = list;
        this.first = adminViewModel;
        this.third = handler;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // input must be a non-null Double; null throws on unboxing.
                double newPrice = ((Double) input).doubleValue();
                return AdminScreenKt.applyPriceUpdate((AdminViewModel) this.first, (MutableState) this.second, (MutableState) this.third, newPrice);
            case 1:
                return AdminScreenKt.populateServicePrices((List) this.first, (List) this.second, (Function3) this.third, (LazyListScope) input);
            case 2:
                return AdminScreenKt.populateModificationRequests((List) this.second, (AdminViewModel) this.first, (Function1) this.third, (LazyListScope) input);
            // Any kind outside 0 to 2 falls into case 3, so kind 7, for example, still populates
            // data plans.
            default:
            case 3:
                return AdminScreenKt.populateDataPlans((List) this.second, (AdminViewModel) this.first, (Function2) this.third, (LazyListScope) input);
        }
    }
}
