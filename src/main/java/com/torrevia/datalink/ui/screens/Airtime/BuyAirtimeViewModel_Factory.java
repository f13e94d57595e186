package com.torrevia.datalink.ui.screens.Airtime;

import auth.AuthRepository;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

public final class BuyAirtimeViewModel_Factory implements h5.c_2 {
    private final t5.a_2 sessionManagerProvider;
    private final t5.a_2 repositoryProvider;

    /**
     * Each call resolves both providers and builds a new view model. The repository goes first and
     * the session manager second, matching the constructor's parameter order.
     */
    @Override
    public BuyAirtimeViewModel get() {
        return newInstance((HomeRepository) repositoryProvider.get(), (AuthRepository) sessionManagerProvider.get());
    }

    /**
     * Parameter order is repository then session manager, the reverse of the field order.
     */
    public BuyAirtimeViewModel_Factory(t5.a_2 repository, t5.a_2 sessionManager) { this.repositoryProvider = repository; this.sessionManagerProvider = sessionManager; }

    public static BuyAirtimeViewModel_Factory create(t5.a_2 repository, t5.a_2 sessionManager) {
        return new BuyAirtimeViewModel_Factory(repository, sessionManager);
    }

    public static BuyAirtimeViewModel newInstance(HomeRepository repository, AuthRepository sessionManager) {
        return new BuyAirtimeViewModel(repository, sessionManager);
    }
}
