/*
 * Supplies BvnVerificationViewModel instances to Dagger from a HomeRepository and a
 * SessionManager. get() resolves both providers in that order and passes them to newInstance.
 */
package com.torrevia.datalink.ui.screens.verification;

import session.SessionManager;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BvnVerificationViewModel_Factory implements Factory<BvnVerificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BvnVerificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BvnVerificationViewModel get() {
    // Nothing is cached: both providers are queried again and a new view model is built on every
    // call.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static BvnVerificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BvnVerificationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Takes the repository first and the session manager second, matching the constructor, so it
   * works without providers.
   */
  public static BvnVerificationViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager) {
    return new BvnVerificationViewModel(repository, sessionManager);
  }
}
