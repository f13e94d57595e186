/*
 * Supplies OnboardingViewModel instances to Dagger: get() takes the user preferences repository
 * from its provider and passes it to newInstance.
 */
package com.torrevia.datalink.ui.screens.onboarding;

import data.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public OnboardingViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is resolved again on every call, so each call builds a new view model.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new OnboardingViewModel_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Being static, it builds the view model from a repository already at hand, with no provider.
   */
  public static OnboardingViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new OnboardingViewModel(userPreferencesRepository);
  }
}
