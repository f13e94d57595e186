// Stand-in for firebase-auth (not served here): FirebaseUser, the signed-in account held by FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Accounts in the stand-in never have a profile photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * With forceRefresh false the last token issued for this user is reused; true issues a new one.
     * Earlier tokens stay valid, as real ID tokens do until they expire.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance().idTokenFor(uid, forceRefresh);
    }

    /** Succeeds only when the credential names this user's email and carries the right password. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.getInstance().reauthenticate(uid, credential);
    }
}
