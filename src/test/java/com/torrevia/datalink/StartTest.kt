/*
 * Checks which screen MainActivity opens at launch: onboarding on a fresh install, sign-in once
 * onboarding was skipped, and home for a user who is signed in and has finished onboarding. Each
 * test clears the back-end stores first, so no user left by an earlier test decides the screen.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    @Test
    fun freshInstallShowsTheFirstOnboardingPage() {
        BackendStandIn.resetStores()
        launch()
        compose.waitFor("Identity ")
        compose.onNodeWithText("KYC / AML").assertExists()
    }

    @Test
    fun skipLeadsToSignInAndTheNextLaunchGoesStraightThere() {
        BackendStandIn.resetStores()
        // use closes this first activity, so the second launch shows the screen the app picks on a
        // new start after Skip.
        launch().use {
            compose.waitFor("Skip")
            compose.onNodeWithText("Skip").performClick()
            compose.waitFor("Sign In")
        }
        launch()
        compose.waitFor("Sign In")
        compose.onNodeWithText("Skip").assertDoesNotExist()
    }

    @Test
    fun aSignedInUserOpensHome() {
        BackendStandIn.resetStores()
        val auth = FirebaseAuth.getInstance()
        FirebaseAuth.createUser("ada@example.com", "secret1")
        // The user is signed in and onboarding is marked complete before launch, so home is the
        // only screen that fits.
        auth.signInWithEmailAndPassword("ada@example.com", "secret1").result
        completeOnboarding()
        launch()
        compose.waitFor("Welcome back,")
    }
}
