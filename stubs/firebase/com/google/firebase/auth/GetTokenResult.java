// Stand-in for firebase-auth (not served here): GetTokenResult, the result of FirebaseUser.getIdToken.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The opaque ID token; the back-end stand-in resolves it with {@link FirebaseAuth#uidForToken}. */
    public String getToken() {
        return token;
    }
}
