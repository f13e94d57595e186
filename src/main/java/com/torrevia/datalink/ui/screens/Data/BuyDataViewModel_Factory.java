package com.torrevia.datalink.ui.screens.Data;

import auth.AuthRepository;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

/**
 * Builds BuyDataViewModel from two providers; sessionManagerProvider must yield an AuthRepository.
 */
public final class BuyDataViewModel_Factory implements h5.c_2 {
  private final t5.a_2 repositoryProvider;

  private final t5.a_2 sessionManagerProvider;

  public BuyDataViewModel_Factory(t5.a_2 repositoryProvider,
      t5.a_2 sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BuyDataViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model. A provider
    // of the wrong type fails here with ClassCastException.
    return newInstance((HomeRepository) repositoryProvider.get(), (AuthRepository) sessionManagerProvider.get());
  }

  public static BuyDataViewModel_Factory create(t5.a_2 repositoryProvider,
      t5.a_2 sessionManagerProvider) {
    return new BuyDataViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static BuyDataViewModel newInstance(HomeRepository repository,
      AuthRepository sessionManager) {
    return new BuyDataViewModel(repository, sessionManager);
  }
}
