/*
 * Creates NinSlipViewModel instances for Dagger from a HomeRepository, a SessionManager and an
 * Android Context. get() resolves the three providers in that order and passes the values to
 * newInstance.
 */
package com.torrevia.datalink.ui.screens.verification;

import session.SessionManager;

import android.content.Context;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NinSlipViewModel_Factory implements Factory<NinSlipViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Which Context this yields depends on the binding behind the provider; the factory forwards it
   * as given.
   */
  private final Provider<Context> contextProvider;

  public NinSlipViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NinSlipViewModel get() {
    // Providers are resolved afresh on every call, and each call returns a new view model.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static NinSlipViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    return new NinSlipViewModel_Factory(repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Takes its arguments in constructor order (repository, session manager, context), so it works
   * without providers.
   */
  public static NinSlipViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager, Context context) {
    return new NinSlipViewModel(repository, sessionManager, context);
  }
}
