/*
 * Builds AuthViewModel instances for Dagger by pulling its three dependencies from the stored
 * Providers. create wraps the providers in a factory. get then calls each provider, casts the raw
 * results and hands them to newInstance, which calls the AuthViewModel constructor. Every get call
 * asks each provider again, so whether instances are shared depends on the providers themselves.
 */
package com.torrevia.datalink.ui.screens.auth;

public final class AuthViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider authGatewayRepositoryProvider;

  private final javax.inject.Provider authRepositoryProvider;

  private final javax.inject.Provider userPreferencesRepositoryProvider;

  public AuthViewModel_Factory(
      javax.inject.Provider authGatewayRepositoryProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider userPreferencesRepositoryProvider) {
    this.authGatewayRepositoryProvider = authGatewayRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // The casts are unchecked. The gateway provider must supply AuthRepository and the auth
    // provider SignInRepository; swapping the bindings fails here with ClassCastException.
    return newInstance((repository.AuthRepository) authGatewayRepositoryProvider.get(),
        (repository.SignInRepository) authRepositoryProvider.get(),
        (data.UserPreferencesRepository) userPreferencesRepositoryProvider.get());
  }

  /**
   * No null checks are made here. A null provider is only noticed when get calls it and throws
   * NullPointerException.
   */
  public static AuthViewModel_Factory create(
      javax.inject.Provider authGatewayRepositoryProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider userPreferencesRepositoryProvider) {
    return new AuthViewModel_Factory(authGatewayRepositoryProvider, authRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Needs no providers, so code that already holds the three instances can build the view model
   * directly. Arguments pass through in constructor order.
   */
  public static AuthViewModel newInstance(repository.AuthRepository authGatewayRepository,
      repository.SignInRepository authRepository, data.UserPreferencesRepository userPreferencesRepository) {
    return new AuthViewModel(authGatewayRepository, authRepository, userPreferencesRepository);
  }
}
