// Stand-in for firebase-auth (not served here): EmailAuthProvider, the factory for email credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        FirebaseAuth.requireNonEmpty(email);
        FirebaseAuth.requireNonEmpty(password);
        return new AuthCredential(email, password);
    }
}
