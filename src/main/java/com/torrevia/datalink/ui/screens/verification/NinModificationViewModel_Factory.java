package com.torrevia.datalink.ui.screens.verification;

import E2.AuthRepository;

import android.content.Context;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import h5.Factory;

import t5.Provider;

/**
 * Creates a new NinModificationViewModel per get(), pulling all three dependencies from their
 * providers at that moment.
 */
public final class NinModificationViewModel_Factory implements Factory<NinModificationViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<AuthRepository> sessionManagerProvider;

  /**
   * Which Context arrives here depends entirely on the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  public NinModificationViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NinModificationViewModel get() {
    // Arguments follow the constructor order: repository, session manager, then context.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static NinModificationViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider, Provider<Context> contextProvider) {
    return new NinModificationViewModel_Factory(repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static NinModificationViewModel newInstance(HomeRepository repository,
      AuthRepository sessionManager, Context context) {
    return new NinModificationViewModel(repository, sessionManager, context);
  }
}
