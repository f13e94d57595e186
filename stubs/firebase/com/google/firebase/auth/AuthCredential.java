// Stand-in for firebase-auth (not served here): AuthCredential, as built by EmailAuthProvider.
package com.google.firebase.auth;

/** An email and password pair used to reauthenticate a user. */
public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
