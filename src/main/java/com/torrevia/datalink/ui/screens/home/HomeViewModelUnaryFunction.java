package com.torrevia.datalink.ui.screens.home;

import app.kyc.KycIdentityData;

import kotlin.jvm.functions.Function1;

public final class HomeViewModelUnaryFunction implements Function1 {
    public final HomeViewModel model;
    public final int valueCount;

    public HomeViewModelUnaryFunction(HomeViewModel homeViewModel, int i) {
        this.valueCount = i;
        this.model = homeViewModel;
    }

    /**
     * Both branches expect a KycIdentityData argument. 0 goes through the home screen path and any
     * other value through the transaction history path.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.valueCount;
        HomeViewModel homeViewModel = this.model;
        switch (i) {
            case 0:
                return HomeScreenKt.generatePdf(homeViewModel, (KycIdentityData) obj);
            default:
                return TransactionHistoryScreenKt.requestPdfGeneration(homeViewModel, (KycIdentityData) obj);
        }
    }
}
