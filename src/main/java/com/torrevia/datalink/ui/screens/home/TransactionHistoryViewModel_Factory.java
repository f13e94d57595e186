/*
 * Builds TransactionHistoryViewModel for Dagger from one HomeRepository provider. Each get pulls
 * the repository and constructs a new view model.
 */
package com.torrevia.datalink.ui.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public TransactionHistoryViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Whether this repository is shared with other view models depends on how its provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new TransactionHistoryViewModel_Factory(repositoryProvider);
  }

  public static TransactionHistoryViewModel newInstance(HomeRepository repository) {
    return new TransactionHistoryViewModel(repository);
  }
}
