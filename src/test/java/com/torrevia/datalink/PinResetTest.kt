/*
 * Drives the PIN reset dialog in Security Settings through Compose, against a BackendStandIn
 * server started before each test and stopped after it. openDialog marks onboarding complete,
 * launches MainActivity and opens the dialog from the profile drawer. The tests then type into
 * fields found by their label and wait for the back end's replies to show. The first test follows
 * a reset all the way to a purchase; the second walks through the refusals for a wrong phone, a
 * wrong OTP and a bad PIN.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class PinResetTest {
    /**
     * An empty rule launches nothing itself, so each test can register a user and finish
     * onboarding before ActivityScenario starts MainActivity.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** Home, drawer, Security Settings: the dialog's phone step. */
    private fun openDialog() {
        completeOnboarding()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("Welcome back,")
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.onNodeWithText("Security Settings").performClick()
        compose.waitFor("Send OTP")
    }

    /**
     * Finds the editable node matching the label and replaces its whole text, so typing into the
     * same field again overwrites the earlier value rather than appending to it.
     */
    private fun type(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    @Test
    fun theOtpFromTheBackEndSetsTheNewPinThatPurchasesThenNeed() {
        val uid = registerUser(backend, balance = 1000.0)
        openDialog()
        // +2348031234567 normalises on the back end to 08031234567, the number registerUser
        // stored, so the international form matches the record.
        type("Phone Number", "+2348031234567")
        compose.onNodeWithText("Send OTP").performClick()
        compose.waitFor("OTP Code")
        // The back end keeps the last OTP it made for this uid when Send OTP was pressed.
        type("OTP Code", backend.otpFor(uid))
        type("New PIN", "9876")
        compose.onNodeWithText("Reset PIN").performClick()
        compose.waitFor("PIN Reset successful")
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("PIN Reset successful").assertDoesNotExist()
        val repository = container.homeRepository.get()
        runBlocking {
            // registerUser set PIN 1234 and the reset replaced it, so 1234 must now be refused and
            // 9876 must succeed.
            val old = repository.purchaseAirtime(1, "MTN", 200.0, "08031234567", "1234", "k1")
            assertEquals("Incorrect transaction PIN", old.exceptionOrNull()?.message)
            repository.purchaseAirtime(1, "MTN", 200.0, "08031234567", "9876", "k2").getOrThrow()
        }
        val wallet = FirebaseFirestore.getInstance().collection("wallets").document(uid).get().result
        // Only the purchase made with 9876 went through: 1000 − 200 leaves 800.
        assertEquals(800.0, wallet.getDouble("balance")!!, 0.0)
    }

    @Test
    fun aWrongPhoneOtpOrPinShowsTheBackEndsMessage() {
        val uid = registerUser(backend)
        openDialog()
        // After normalising, 08030000000 still differs from the registered 08031234567, so the
        // request is refused before any OTP is made.
        type("Phone Number", "08030000000")
        compose.onNodeWithText("Send OTP").performClick()
        compose.waitFor("Phone number does not match our records")
        type("Phone Number", "08031234567")
        compose.onNodeWithText("Send OTP").performClick()
        compose.waitFor("OTP Code")
        // The back end's OTPs are always four digits, so a five-digit code can never match one.
        type("OTP Code", "00000")
        type("New PIN", "9876")
        compose.onNodeWithText("Reset PIN").performClick()
        compose.waitFor("Invalid or expired OTP")
        // The OTP is checked before the PIN format, and a refused request leaves the OTP live. So
        // the real code paired with a 2-digit PIN gets through to the 4-digit rule.
        type("OTP Code", backend.otpFor(uid))
        type("New PIN", "98")
        compose.onNodeWithText("Reset PIN").performClick()
        compose.waitFor("Transaction PIN must be 4 digits")
    }
}
