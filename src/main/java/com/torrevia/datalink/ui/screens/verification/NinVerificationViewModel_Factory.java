package com.torrevia.datalink.ui.screens.verification;

import E2.AuthRepository;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import h5.Factory;

import t5.Provider;

/**
 * Each get() constructs a new NinVerificationViewModel from a repository and a session manager.
 */
public final class NinVerificationViewModel_Factory implements Factory<NinVerificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<AuthRepository> sessionManagerProvider;

  public NinVerificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public NinVerificationViewModel get() {
    // Providers are read on every call, so sharing of these dependencies depends on each
    // provider's scope.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static NinVerificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider) {
    return new NinVerificationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Plain constructor call for callers holding both dependencies already.
   */
  public static NinVerificationViewModel newInstance(HomeRepository repository,
      AuthRepository sessionManager) {
    return new NinVerificationViewModel(repository, sessionManager);
  }
}
