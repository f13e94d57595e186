/*
 * Supplies PinResetViewModel for Dagger from a single HomeRepository provider. get resolves the
 * repository on each call and builds a new view model through newInstance.
 */
package com.torrevia.datalink.ui.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinResetViewModel_Factory implements Factory<PinResetViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public PinResetViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PinResetViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PinResetViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new PinResetViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a HomeRepository.
   */
  public static PinResetViewModel newInstance(HomeRepository repository) {
    return new PinResetViewModel(repository);
  }
}
