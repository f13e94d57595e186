/*
 * Creates SplashViewModel instances for Dagger from a SignInRepository and a
 * UserPreferencesRepository. get() resolves both providers in that order and passes them to
 * newInstance.
 */
package com.torrevia.datalink.ui.screens.splash;

import repository.SignInRepository;
import data.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Supplies the SignInRepository that newInstance passes as the view model's first argument.
   */
  private final Provider<SignInRepository> authRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SplashViewModel_Factory(Provider<SignInRepository> authRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are resolved on every call, and a new view model is returned each time.
    return newInstance(authRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SignInRepository> authRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SplashViewModel_Factory(authRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds the view model from both repositories directly when no providers are involved.
   */
  public static SplashViewModel newInstance(SignInRepository authRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new SplashViewModel(authRepository, userPreferencesRepository);
  }
}
