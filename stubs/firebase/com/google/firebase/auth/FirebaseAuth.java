// Stand-in for firebase-auth (not served here): FirebaseAuth with in-memory email/password accounts and ID tokens.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps accounts, the signed-in user and issued ID tokens in memory. All state is guarded by the
 * single instance, so the app and a back-end stand-in in the same JVM can share it.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final class Account {
        final String uid;
        final String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byUid = new HashMap<>();
    private final Map<String, String> uidByToken = new HashMap<>();
    private final Map<String, String> lastTokenByUid = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        requireNonEmpty(email);
        requireNonEmpty(password);
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(key).matches()) {
            return Tasks.forException(invalidEmail());
        }
        Account account = byEmail.get(key);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "No account exists for this email address. It may have been deleted."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        return Tasks.forResult(signIn(account));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Stand-in helper for the back-end stand-in and tests: creates an account without signing it
     * in (as a server-side admin call would) and returns its new uid. Emails are stored lower-cased.
     *
     * @throws FirebaseAuthException ERROR_INVALID_EMAIL, ERROR_WEAK_PASSWORD (under 6 characters)
     *     or ERROR_EMAIL_ALREADY_IN_USE
     */
    public static String createUser(String email, String password) throws FirebaseAuthException {
        synchronized (INSTANCE) {
            String key = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
            if (!EMAIL.matcher(key).matches()) {
                throw invalidEmail();
            }
            if (password == null || password.length() < 6) {
                throw new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                        "The password is too weak: it needs at least 6 characters.");
            }
            if (INSTANCE.byEmail.containsKey(key)) {
                throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "Another account already uses this email address.");
            }
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
            }
            Account account = new Account(uid.toString(), key, password);
            INSTANCE.byEmail.put(key, account);
            INSTANCE.byUid.put(account.uid, account);
            return account.uid;
        }
    }

    /**
     * Stand-in helper for the back-end stand-in: returns the uid an ID token from
     * {@link FirebaseUser#getIdToken} was issued to, or null if this stand-in never issued it
     * (or its account was removed by {@link #reset()}).
     */
    public static String uidForToken(String token) {
        synchronized (INSTANCE) {
            return token == null ? null : INSTANCE.uidByToken.get(token);
        }
    }

    /** Stand-in helper for tests: forgets every account and token and signs out. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.byEmail.clear();
            INSTANCE.byUid.clear();
            INSTANCE.uidByToken.clear();
            INSTANCE.lastTokenByUid.clear();
            INSTANCE.currentUser = null;
        }
    }

    synchronized Task<GetTokenResult> idTokenFor(String uid, boolean forceRefresh) {
        if (!byUid.containsKey(uid)) {
            return Tasks.forException(userGone());
        }
        String token = lastTokenByUid.get(uid);
        if (token == null || forceRefresh) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            uidByToken.put(token, uid);
            lastTokenByUid.put(uid, token);
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    synchronized Task<Void> reauthenticate(String uid, AuthCredential credential) {
        Account account = byUid.get(uid);
        if (account == null) {
            return Tasks.forException(userGone());
        }
        if (!account.email.equals(credential.email.trim().toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH",
                    "These credentials belong to a different user than the one signed in."));
        }
        if (!account.password.equals(credential.password)) {
            return Tasks.forException(wrongPassword());
        }
        return Tasks.forResult(null);
    }

    static void requireNonEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private AuthResult signIn(Account account) {
        FirebaseUser user = new FirebaseUser(account.uid, account.email);
        currentUser = user;
        return () -> user;
    }

    private static FirebaseAuthException invalidEmail() {
        return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is not well formed.");
    }

    private static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                "The password is wrong, or this account has no password.");
    }

    private static FirebaseAuthException userGone() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "This user's account no longer exists.");
    }
}
