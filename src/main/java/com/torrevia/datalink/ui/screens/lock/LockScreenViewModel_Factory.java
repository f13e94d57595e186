package com.torrevia.datalink.ui.screens.lock;

import E2.AuthRepository;

import com.google.firebase.auth.FirebaseAuth;

import h5.Factory;

import t5.Provider;

/**
 * Builds a LockScreenViewModel from two providers; each get() call constructs a new view model.
 */
public final class LockScreenViewModel_Factory implements Factory<LockScreenViewModel> {
  private final Provider<AuthRepository> sessionManagerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public LockScreenViewModel_Factory(Provider<AuthRepository> sessionManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public LockScreenViewModel get() {
    // Both providers are queried on every call, so whether instances are shared depends on each
    // provider's own scope.
    return newInstance(sessionManagerProvider.get(), firebaseAuthProvider.get());
  }

  public static LockScreenViewModel_Factory create(Provider<AuthRepository> sessionManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new LockScreenViewModel_Factory(sessionManagerProvider, firebaseAuthProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, with no provider
   * involved.
   */
  public static LockScreenViewModel newInstance(AuthRepository sessionManager,
      FirebaseAuth firebaseAuth) {
    return new LockScreenViewModel(sessionManager, firebaseAuth);
  }
}
