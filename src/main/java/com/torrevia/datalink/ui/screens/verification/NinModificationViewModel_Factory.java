/*
 * Builds NinModificationViewModel instances for Dagger from three providers: a HomeRepository, a
 * SessionManager and an Android Context. get() resolves all three in that order and hands them to
 * newInstance, where the constructor is called.
 */
package com.torrevia.datalink.ui.screens.verification;

import session.SessionManager;

import android.content.Context;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NinModificationViewModel_Factory implements Factory<NinModificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The Context comes from whatever binding backs this provider; the factory passes it on
   * unchanged.
   */
  private final Provider<Context> contextProvider;

  public NinModificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NinModificationViewModel get() {
    // Each call resolves all three providers again and yields a new view model.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static NinModificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    return new NinModificationViewModel_Factory(repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Parameter order matches the constructor: repository, session manager, then context.
   */
  public static NinModificationViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager, Context context) {
    return new NinModificationViewModel(repository, sessionManager, context);
  }
}
