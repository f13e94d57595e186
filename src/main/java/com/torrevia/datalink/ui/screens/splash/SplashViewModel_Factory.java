package com.torrevia.datalink.ui.screens.splash;

import repository.AuthRepository2;
import data.AuthDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a fresh SplashViewModel from the two providers.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<AuthDataSource> userPreferencesRepositoryProvider;

  public SplashViewModel_Factory(Provider<AuthRepository2> authRepositoryProvider,
      Provider<AuthDataSource> userPreferencesRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both dependencies are resolved on every call, so whether instances are shared is decided by
    // each provider's scope, not here.
    return newInstance(authRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AuthRepository2> authRepositoryProvider,
      Provider<AuthDataSource> userPreferencesRepositoryProvider) {
    return new SplashViewModel_Factory(authRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Plain constructor call for callers already holding both repositories.
   */
  public static SplashViewModel newInstance(AuthRepository2 authRepository,
      AuthDataSource userPreferencesRepository) {
    return new SplashViewModel(authRepository, userPreferencesRepository);
  }
}
