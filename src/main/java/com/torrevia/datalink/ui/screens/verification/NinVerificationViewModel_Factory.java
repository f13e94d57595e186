/*
 * Supplies NinVerificationViewModel instances to Dagger from a HomeRepository and a
 * SessionManager. get() resolves both providers in that order and passes them to newInstance.
 */
package com.torrevia.datalink.ui.screens.verification;

import session.SessionManager;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NinVerificationViewModel_Factory implements Factory<NinVerificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NinVerificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public NinVerificationViewModel get() {
    // Nothing is cached: both providers are queried again and a new view model is built on every
    // call.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static NinVerificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NinVerificationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Takes the repository first and the session manager second, matching the constructor, so it
   * works without providers.
   */
  public static NinVerificationViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager) {
    return new NinVerificationViewModel(repository, sessionManager);
  }
}
