/*
 * Builds BvnModificationViewModel instances for Dagger from three providers: a HomeRepository, a
 * SessionManager and an Android Context. get() resolves all three in that order and hands them to
 * newInstance, where the constructor is called.
 */
package com.torrevia.datalink.ui.screens.verification;

import session.SessionManager;

import android.content.Context;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BvnModificationViewModel_Factory implements Factory<BvnModificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Which Context arrives is decided by the binding behind this provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  public BvnModificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BvnModificationViewModel get() {
    // Each call resolves the three providers again and returns a new view model.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static BvnModificationViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    return new BvnModificationViewModel_Factory(repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Parameter order matches the constructor: repository, session manager, then context.
   */
  public static BvnModificationViewModel newInstance(HomeRepository repository,
      SessionManager sessionManager, Context context) {
    return new BvnModificationViewModel(repository, sessionManager, context);
  }
}
