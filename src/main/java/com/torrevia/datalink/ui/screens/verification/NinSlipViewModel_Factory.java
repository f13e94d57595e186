package com.torrevia.datalink.ui.screens.verification;

import E2.AuthRepository;

import android.content.Context;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

import h5.Factory;

import t5.Provider;

/**
 * Each get() constructs a new NinSlipViewModel, fetching repository, session manager and context
 * from their providers.
 */
public final class NinSlipViewModel_Factory implements Factory<NinSlipViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<AuthRepository> sessionManagerProvider;

  /**
   * Which Context arrives here depends entirely on the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  public NinSlipViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NinSlipViewModel get() {
    // Argument order must match the constructor: repository, session manager, context.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static NinSlipViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<AuthRepository> sessionManagerProvider, Provider<Context> contextProvider) {
    return new NinSlipViewModel_Factory(repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Direct construction for callers holding all three dependencies.
   */
  public static NinSlipViewModel newInstance(HomeRepository repository,
      AuthRepository sessionManager, Context context) {
    return new NinSlipViewModel(repository, sessionManager, context);
  }
}
