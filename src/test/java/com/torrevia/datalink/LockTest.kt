/*
 * Checks the app lock. For a signed-in user, the screen turning off followed by a trip to the
 * background replaces home with an Unlock screen. lockedApp builds that state and screenOffAndBack
 * performs the trigger. The tests then try wrong, empty and correct passwords, sign out from the
 * lock, and opt in to fingerprint when Robolectric's biometric shadow reports a sensor. Session
 * state and its stored unlock time are read through container's session manager.
 */
package com.torrevia.datalink

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class LockTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each read returns the session manager's current session rather than one
     * captured when the test object was built.
     */
    private val session get() = container.sessionManager.get()
    /**
     * Recomputed on each use, so the field is matched again after recomposition.
     */
    private val passwordField get() = compose.onNode(hasSetTextAction() and hasText("Password"))

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** A signed-in user at home; the screen goes off, the app goes to the background and comes back. */
    private fun lockedApp(): ActivityScenario<MainActivity> {
        registerUser(backend)
        completeOnboarding()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("Welcome back,")
        screenOffAndBack(scenario)
        compose.waitFor("Unlock")
        return scenario
    }

    /** Robolectric's device has a fingerprint sensor unless told otherwise. */
    private fun fingerprintSensor(present: Boolean) =
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(present)

    private fun screenOffAndBack(scenario: ActivityScenario<MainActivity>) {
        // The broadcast is only queued; idling the main looper delivers it before the lifecycle
        // change, so the screen-off is seen before the app returns.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // Dropping to CREATED and back to RESUMED stands for leaving the app and returning to it.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun unlockWith(password: String) {
        passwordField.performTextInput(password)
        compose.onNodeWithText("Unlock").performClick()
    }

    @Test
    fun screenOffLocksTheAppAndOnlyTheRightPasswordUnlocksIt() {
        fingerprintSensor(false)
        val scenario = lockedApp()
        // The lock shows the signed-in email masked, keeping only its first letter and the domain.
        compose.onNodeWithText("a***@example.com").assertExists()
        assertFalse(session.active)

        unlockWith("wrong-one")
        compose.waitFor("The password is wrong", substring = true)
        // A wrong attempt must clear the password field, which is checked by expecting empty
        // editable text.
        passwordField.assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))

        unlockWith("secret1")
        compose.waitFor("Welcome back,")
        assertTrue(session.active)
        // A successful unlock writes last_unlock_time; 0 is the default when the key is absent, so
        // any positive value shows it was stored.
        assertTrue(session.prefs.getLong("last_unlock_time", 0L) > 0L)

        // An unlocked session stays open across a trip to the background.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        compose.onNodeWithText("Unlock").assertDoesNotExist()
        compose.onNodeWithText("Welcome back,").assertExists()
    }

    @Test
    fun anEmptyPasswordIsRefused() {
        lockedApp()
        compose.onNodeWithText("Unlock").performClick()
        compose.waitFor("Password cannot be empty")
        assertFalse(session.active)
    }

    @Test
    fun signOutLeavesForSignIn() {
        lockedApp()
        compose.onNodeWithText("Sign Out / Change Account").performClick()
        compose.waitFor("Sign In")
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Reading 0 holds whether sign-out removed last_unlock_time or stored zero in it.
        assertEquals(0L, session.prefs.getLong("last_unlock_time", 0L))
    }

    @Test
    fun withAFingerprintSensorTheOptInIsOfferedAndStored() {
        fingerprintSensor(true)
        val scenario = lockedApp()
        // Even with a sensor present, the fingerprint option is absent until the user has enabled
        // it.
        compose.onNodeWithText("Use Fingerprint").assertDoesNotExist()

        unlockWith("secret1")
        compose.waitFor("Enable Fingerprint")
        compose.onNodeWithText("Enable").performClick()
        compose.waitFor("Welcome back,")
        assertTrue(session.isBiometricEnabled())

        // After the opt-in is stored, the next lock offers fingerprint unlock.
        screenOffAndBack(scenario)
        compose.waitFor("Use Fingerprint")
    }
}
