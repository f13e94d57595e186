/*
 * Builds LockScreenViewModel instances for Dagger from a SessionManager and a FirebaseAuth. get()
 * resolves both providers and hands them to newInstance, which is where the constructor is called.
 */
package com.torrevia.datalink.ui.screens.lock;

import session.SessionManager;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenViewModel_Factory implements Factory<LockScreenViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public LockScreenViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public LockScreenViewModel get() {
    // Each call pulls fresh values from both providers and returns a new view model, because the
    // factory caches nothing.
    return newInstance(sessionManagerProvider.get(), firebaseAuthProvider.get());
  }

  public static LockScreenViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new LockScreenViewModel_Factory(sessionManagerProvider, firebaseAuthProvider);
  }

  /**
   * Arguments reach the constructor in the same order, session manager first, so newInstance can
   * be called directly without providers.
   */
  public static LockScreenViewModel newInstance(SessionManager sessionManager,
      FirebaseAuth firebaseAuth) {
    return new LockScreenViewModel(sessionManager, firebaseAuth);
  }
}
