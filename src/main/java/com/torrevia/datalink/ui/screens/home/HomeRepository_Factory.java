/*
 * Builds HomeRepository instances for Dagger from two providers, one for FirebaseFirestore and one
 * for FirebaseAuth. get pulls a value from each provider on every call and passes both to
 * newInstance. Whether repositories share their Firestore and Auth objects therefore depends on
 * how those providers are scoped.
 */
package com.torrevia.datalink.ui.screens.home;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public HomeRepository_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firestoreProvider = firestoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public HomeRepository get() {
    // Firestore is fetched before Auth, matching the constructor's parameter order, and each call
    // constructs a new HomeRepository.
    return newInstance(firestoreProvider.get(), firebaseAuthProvider.get());
  }

  public static HomeRepository_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new HomeRepository_Factory(firestoreProvider, firebaseAuthProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static HomeRepository newInstance(FirebaseFirestore firestore,
      FirebaseAuth firebaseAuth) {
    return new HomeRepository(firestore, firebaseAuth);
  }
}
