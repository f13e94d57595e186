/*
 * Builds HomeViewModel for Dagger from providers for SessionManager, HomeRepository and Context.
 * get resolves all three on each call, in constructor order, and hands them to newInstance.
 * newInstance can also be called directly when the dependencies are already resolved.
 */
package com.torrevia.datalink.ui.screens.home;

import android.content.Context;

import session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies HomeViewModel from three providers. The SessionManager binding is held under the
 * sessionManager name.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each get returns a new HomeViewModel. Any sharing of the repository or session comes from
    // how the providers are scoped, not from this class.
    return newInstance(sessionManagerProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(sessionManagerProvider, repositoryProvider, contextProvider);
  }

  /**
   * Argument order must match the HomeViewModel constructor: session manager, then repository,
   * then context.
   */
  public static HomeViewModel newInstance(SessionManager sessionManager,
      HomeRepository repository, Context context) {
    return new HomeViewModel(sessionManager, repository, context);
  }
}
