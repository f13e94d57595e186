// Stand-in for firebase-auth (not served here): AuthResult, the result of a sign-in task.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
