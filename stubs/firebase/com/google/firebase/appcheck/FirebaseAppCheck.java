// Stand-in for firebase-appcheck (not served here): FirebaseAppCheck issuing random, remembered attestation tokens.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

/**
 * Like the real SDK, getToken fails until a provider factory has been installed (the app does that
 * in its Application.onCreate). Tokens do not expire; they are valid until {@link #reset()}.
 */
public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Set<String> issued = new HashSet<>();
    private AppCheckProviderFactory factory;
    private String cached;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        if (factory == null) {
            throw new NullPointerException("factory");
        }
        this.factory = factory;
    }

    /** With forceRefresh false the last token is reused; true always issues a new one. */
    public synchronized Task<AppCheckTokenResult> getToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new FirebaseException("No App Check provider is installed."));
        }
        if (cached == null || forceRefresh) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            cached = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            issued.add(cached);
        }
        return Tasks.forResult(new AppCheckTokenResult(cached));
    }

    /** Stand-in helper for the back-end stand-in: true if getToken handed out this token. */
    public static boolean isIssuedToken(String token) {
        synchronized (INSTANCE) {
            return token != null && INSTANCE.issued.contains(token);
        }
    }

    /**
     * Stand-in helper for tests: forgets every issued token. The installed provider factory is kept,
     * because the Application installs it once, possibly before a test's reset.
     */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.issued.clear();
            INSTANCE.cached = null;
        }
    }
}
