/*
 * Builds an AdminViewModel from one HomeRepository provider; create wraps the provider, get pulls
 * the repository and constructs, and newInstance constructs from a repository already in hand.
 */
package com.torrevia.datalink.ui.screens.admin;

import com.torrevia.datalink.ui.screens.home.HomeRepository;

public final class AdminViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider repositoryProvider;

  public AdminViewModel_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdminViewModel get() {
    // Each call builds a new view model; a provider yielding something other than a HomeRepository
    // throws ClassCastException here.
    return newInstance((HomeRepository) repositoryProvider.get());
  }

  public static AdminViewModel_Factory create(javax.inject.Provider repositoryProvider) {
    return new AdminViewModel_Factory(repositoryProvider);
  }

  public static AdminViewModel newInstance(HomeRepository repository) {
    return new AdminViewModel(repository);
  }
}
