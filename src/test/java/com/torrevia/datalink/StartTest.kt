package com.torrevia.datalink

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun freshInstallShowsTheFirstOnboardingPage() {
        BackendStandIn.resetStores()
        launch()
        waitFor("Identity ")
        compose.onNodeWithText("KYC / AML").assertExists()
    }

    @Test
    fun skipLeadsToSignInAndTheNextLaunchGoesStraightThere() {
        BackendStandIn.resetStores()
        launch().use {
            waitFor("Skip")
            compose.onNodeWithText("Skip").performClick()
            waitFor("Sign In")
        }
        launch()
        waitFor("Sign In")
        compose.onNodeWithText("Skip").assertDoesNotExist()
    }

    @Test
    fun aSignedInUserOpensHome() {
        BackendStandIn.resetStores()
        val auth = FirebaseAuth.getInstance()
        FirebaseAuth.createUser("ada@example.com", "secret1")
        auth.signInWithEmailAndPassword("ada@example.com", "secret1").result
        val app = ApplicationProvider.getApplicationContext<TorreviaApplication>()
        runBlocking { app.container.userPreferencesRepository.get().setOnboardingCompleted() }
        launch()
        waitFor("Home")
    }
}
