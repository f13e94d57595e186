package com.torrevia.datalink.ui.screens.verification;

import E2.AuthRepository;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import h5.Factory;

import t5.Provider;

/**
 * Each get() constructs a new BvnVerificationViewModel from a repository and a session manager.
 */
public final class BvnVerificationViewModel_Factory implements Factory<BvnVerificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<AuthRepository> sessionManagerProvider;

  public BvnVerificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BvnVerificationViewModel get() {
    // Providers are read on every call, so sharing of these dependencies depends on each
    // provider's scope.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static BvnVerificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider) {
    return new BvnVerificationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Plain constructor call for callers holding both dependencies already.
   */
  public static BvnVerificationViewModel newInstance(HomeRepository repository,
      AuthRepository sessionManager) {
    return new BvnVerificationViewModel(repository, sessionManager);
  }
}
