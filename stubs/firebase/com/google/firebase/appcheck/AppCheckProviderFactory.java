// Stand-in for firebase-appcheck (not served here): AppCheckProviderFactory, what installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

/** Marker for an attestation provider; the stand-in issues tokens itself once one is installed. */
public interface AppCheckProviderFactory {
}
