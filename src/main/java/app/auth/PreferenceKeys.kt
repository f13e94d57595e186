package app.auth

import androidx.datastore.preferences.core.booleanPreferencesKey

object PreferenceKeys {
    /** Set once onboarding is completed. */
    val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
    val sessionSaved = booleanPreferencesKey("session_saved")
}
