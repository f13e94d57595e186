package data

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.PreferenceKeys
import app.auth.SetBooleanFlagAction
import app.auth.recover
import app.init.ContextCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The user's preferences in DataStore: whether onboarding is done, and the saved sign-in session.
 * The container holds one instance, so the file has one DataStore.
 */
class UserPreferencesRepository(context: Context) {

    private val dataStore = PreferenceDataStoreFactory.create(migrations = ContextCallback.instance(context)) {
        context.preferencesDataStoreFile("user_preferences")
    }

    val onboardingCompleted: Flow<Boolean> = dataStore.data
        .catch { recover(this, it) }
        .map { it[PreferenceKeys.onboardingCompleted] ?: false }

    suspend fun setOnboardingCompleted() {
        dataStore.edit(SetBooleanFlagAction())
    }

    suspend fun saveSession() {
        dataStore.edit { it[PreferenceKeys.sessionSaved] = true }
    }
}
