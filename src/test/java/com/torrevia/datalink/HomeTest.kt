/*
 * Checks what the home screen shows and where it leads for a signed-in user. Each test registers a
 * user and may seed state before launch, either by calling the home repository from container
 * inside runBlocking or by updating Firestore documents directly. launch then completes onboarding
 * and waits for the greeting. Tests assert the name, the balance and its mask, transaction rows
 * and their sheets, service activation, the virtual account with its clipboard copy and refresh,
 * drawer entries, and logout. waitForScreen detects that home has been left by the disappearance
 * of the Wallet Balance text.
 */
package com.torrevia.datalink

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    private fun launch(): ActivityScenario<MainActivity> {
        completeOnboarding()
        // No sign-out happens here, so the launch relies on the user registered just before still
        // being signed in when home loads.
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitFor("Welcome back,") }
    }

    /** Home has gone and [title] (the placeholder of the screen opened) shows. */
    private fun waitForScreen(title: String) = compose.waitUntil(10_000) {
        // Both conditions are needed because some titles, such as NIN Verification, are also home
        // tiles; a title alone would match before navigation happens.
        compose.onAllNodesWithText("Wallet Balance").fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeShowsTheNameBalanceAndLastTransactionsAndTheEyeHidesTheBalance() {
        registerUser(backend, balance = 5000.0)
        // A 200 airtime purchase from 5000 leaves 4800, which home shows as NGN4,800.00. It is
        // made with PIN 1234 and idempotency key k1 before launch.
        runBlocking { container.homeRepository.get().purchaseAirtime(1, "MTN", 200.0, "08031234567", "1234", "k1").getOrThrow() }
        launch()
        compose.waitFor("NGN4,800.00")
        compose.onNodeWithText("Ada").assertExists()
        compose.onNodeWithContentDescription("Toggle balance").performClick()
        compose.waitFor("₦ ••••••")
        compose.onNodeWithText("NGN4,800.00").assertDoesNotExist()
        // performScrollToNode on the scrolling container finds the transaction row even when it
        // starts off screen.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("₦200 MTN airtime to 08031234567"))
    }

    @Test
    fun aNinTransactionOpensItsSheetWithTheNinCardButton() {
        registerUser(backend, balance = 1000.0)
        runBlocking {
            container.homeRepository.get()
                .verifyIdentity("12345678901", "Adaeze", "Okafor", type = "nin", transactionPin = "1234", idempotencyKey = "k1").getOrThrow()
        }
        launch()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("-₦150.00"))
        // The download button exists only inside the sheet, so it must be absent before the row is
        // tapped.
        compose.onNodeWithText("Download NIN Card").assertDoesNotExist()
        compose.onNodeWithText("-₦150.00").performClick()
        compose.waitFor("Download NIN Card")
    }

    @Test
    fun aKycServiceAsksForActivationAndAKnownIdentityActivatesItOpensTheServiceAndGivesAVirtualAccount() {
        val uid = registerUser(backend)
        launch()
        compose.onNodeWithText("NIN Verification").performClick()
        compose.waitFor("Service Activation")
        compose.onNode(hasSetTextAction() and hasText("First Name")).performTextInput("Adaeze")
        compose.onNode(hasSetTextAction() and hasText("Last Name")).performTextInput("Okafor")
        val id = compose.onNode(hasSetTextAction() and hasText("NIN Number"))
        // Ten digits leave Activate Service disabled. The replacement below gives eleven digits,
        // but for an ID with no record, so the server's message shows.
        id.performTextInput("1234567890")
        compose.onNodeWithText("Activate Service").assertIsNotEnabled()
        id.performTextReplacement("99999999999")
        compose.onNodeWithText("Activate Service").performClick()
        compose.waitFor("No record found for this ID")
        // Only this known ID activates the service, navigates to it and sets enableService on the
        // user document.
        id.performTextReplacement("12345678901")
        compose.onNodeWithText("Activate Service").performClick()
        waitForScreen("NIN Verification")
        val user = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
        assertEquals(true, user.getBoolean("enableService"))
        compose.onNodeWithContentDescription("Back").performClick() // home has read the wallet again
        compose.waitFor("Adaeze Okafor")
        // Once the wallet holds a virtual account, home shows the account and no longer offers to
        // generate one.
        compose.onNodeWithText("Generate Virtual Account").assertDoesNotExist()
        val wallet = FirebaseFirestore.getInstance().collection("wallets").document(uid).get().result
        val number = wallet.getString("virtualAccount.accountNumber")!!
        // The account number is read from the nested field virtualAccount.accountNumber and must
        // be exactly ten digits.
        assertTrue(number.matches(Regex("\\d{10}")))
        compose.onNodeWithText(number).assertExists()
        compose.onNodeWithContentDescription("Copy").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(number, clipboard.primaryClip!!.getItemAt(0).text.toString())
        BackendStandIn.creditTransfer(number, 1000.0)
        // The swipe down refreshes home, and the credited 1000 is expected as NGN1,000.00, so the
        // freshly registered wallet must start empty.
        compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeDown() }
        compose.waitFor("NGN1,000.00")
    }

    @Test
    fun dataAndAirtimeOpenWithoutActivation() {
        registerUser(backend)
        launch()
        compose.onNodeWithText("Buy Airtime").performClick()
        waitForScreen("Buy Airtime")
    }

    @Test
    fun logoutLandsOnSignInAndBackDoesNotReturnHome() {
        registerUser(backend)
        val scenario = launch()
        compose.onNodeWithContentDescription("Profile").performClick()
        // The drawer shows Admin Panel only to admins; this user has no isAdmin set.
        compose.onNodeWithText("Admin Panel").assertDoesNotExist()
        compose.onNodeWithText("Logout").performClick()
        compose.waitFor("Sign In")
        assertNull(FirebaseAuth.getInstance().currentUser)
        var finishing = false
        scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            finishing = it.isFinishing
        }
        // Back after logout must finish the activity, so no home screen remains under sign-in.
        assertTrue(finishing)
    }

    @Test
    fun anAdminOpensTheAdminPanelFromTheDrawer() {
        val uid = registerUser(backend)
        // isAdmin is written before launch so that home reads it when it loads.
        FirebaseFirestore.getInstance().collection("users").document(uid).update("isAdmin", true).result
        launch()
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.onNodeWithText("Admin Panel").performClick()
        waitForScreen("Admin Dashboard")
    }

    @Test
    fun securitySettingsOpensThePinResetDialog() {
        registerUser(backend)
        launch()
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.onNodeWithText("Security Settings").performClick()
        compose.waitFor("Reset Transaction PIN")
    }
}
