package app.auth

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Repeated runs leave the same state: the onboarding flag stays true.
 */
class SetBooleanFlagAction : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.onboardingCompleted, true)
    }
}
