/*
 * Builds a BuyDataViewModel from a HomeRepository and a SessionManager pulled from two injection
 * providers; create wraps the providers, and get or newInstance constructs the view model.
 */
package com.torrevia.datalink.ui.screens.Data;

import session.SessionManager;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

/**
 * Builds BuyDataViewModel from two providers; sessionManagerProvider must yield an SessionManager.
 */
public final class BuyDataViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider sessionManagerProvider;

  public BuyDataViewModel_Factory(javax.inject.Provider repositoryProvider,
      javax.inject.Provider sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BuyDataViewModel get() {
    // Each call asks both providers again, repository first, and builds a fresh view model; a
    // provider yielding the wrong type throws ClassCastException at the cast.
    return newInstance((HomeRepository) repositoryProvider.get(), (SessionManager) sessionManagerProvider.get());
  }

  public static BuyDataViewModel_Factory create(javax.inject.Provider repositoryProvider,
      javax.inject.Provider sessionManagerProvider) {
    return new BuyDataViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static BuyDataViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager) {
    return new BuyDataViewModel(repository, sessionManager);
  }
}
