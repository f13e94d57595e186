/*
 * Pairs a HomeViewModel with a KycIdentityData argument and forwards both to one of two PDF
 * actions.
 */
package com.torrevia.datalink.ui.screens.home;

import app.kyc.KycIdentityData;

import kotlin.jvm.functions.Function1;

public final class HomeViewModelUnaryFunction implements Function1 {
    public final HomeViewModel model;
    public final int kind;

    public HomeViewModelUnaryFunction(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.model = homeViewModel;
    }

    @Override
    public final Object invoke(Object data) {
        int kind = this.kind;
        HomeViewModel homeViewModel = this.model;
        // Both branches cast the argument to KycIdentityData. Kind 0 calls generatePdf from
        // HomeScreenKt, and any other value calls requestPdfGeneration from
        // TransactionHistoryScreenKt.
        switch (kind) {
            case 0:
                return HomeScreenKt.generatePdf(homeViewModel, (KycIdentityData) data);
            default:
                return TransactionHistoryScreenKt.requestPdfGeneration(homeViewModel, (KycIdentityData) data);
        }
    }
}
