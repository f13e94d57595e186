/*
 * Builds BuyAirtimeViewModel instances for Dagger. get asks each provider for its dependency and
 * hands both to newInstance, which calls the view model constructor with the repository first.
 * create and the constructor also take the repository provider first and the session provider
 * second.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import session.SessionManager;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

public final class BuyAirtimeViewModel_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider sessionManagerProvider;
    private final javax.inject.Provider repositoryProvider;

    @Override
    public BuyAirtimeViewModel get() {
        // Casts each provider's result, so a provider of the wrong type throws ClassCastException.
        // Each call constructs a new view model.
        return newInstance((HomeRepository) repositoryProvider.get(), (SessionManager) sessionManagerProvider.get());
    }

    public BuyAirtimeViewModel_Factory(javax.inject.Provider repository, javax.inject.Provider sessionManager) { this.repositoryProvider = repository; this.sessionManagerProvider = sessionManager; }

    public static BuyAirtimeViewModel_Factory create(javax.inject.Provider repository, javax.inject.Provider sessionManager) {
        return new BuyAirtimeViewModel_Factory(repository, sessionManager);
    }

    public static BuyAirtimeViewModel newInstance(HomeRepository repository, SessionManager sessionManager) {
        return new BuyAirtimeViewModel(repository, sessionManager);
    }
}
