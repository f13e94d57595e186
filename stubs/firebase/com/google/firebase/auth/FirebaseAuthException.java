// Stand-in for firebase-auth (not served here): FirebaseAuthException, the failure type of auth tasks.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** An auth failure with an error code such as {@code ERROR_WRONG_PASSWORD}. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
