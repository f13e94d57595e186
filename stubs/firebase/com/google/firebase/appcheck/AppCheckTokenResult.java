// Stand-in for firebase-appcheck (not served here): AppCheckTokenResult, the result of FirebaseAppCheck.getToken.
package com.google.firebase.appcheck;

public class AppCheckTokenResult {
    private final String token;

    AppCheckTokenResult(String token) {
        this.token = token;
    }

    /** The opaque token; the back-end stand-in checks it with {@link FirebaseAppCheck#isIssuedToken}. */
    public String getToken() {
        return token;
    }
}
