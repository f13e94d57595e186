/*
 * Instrumented tests of buying airtime and data through the UI, each run against a backend started
 * in @Before and stopped in @After along with any launched activity. openService registers a
 * funded user, launches MainActivity and opens one service tile; type fills a field found by its
 * label, and payWithPin goes through the transaction PIN dialog. Afterwards the tests read the
 * user's wallet balance and transactions straight from Firestore to check what was charged and
 * recorded, or that nothing was.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class AirtimeDataTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before fun start() { backend = startBackend() }

    @After fun stop() {
        scenario?.close()
        backend.stop()
    }

    /** Signs up with [balance] in the wallet, opens home and taps the service tile [tile]: the uid. */
    private fun openService(tile: String, balance: Double, waitFor: String): String {
        val uid = registerUser(backend, balance = balance)
        completeOnboarding()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor(tile)
        compose.onNodeWithText(tile).performClick()
        compose.waitFor(waitFor)
        return uid
    }

    /**
     * Clearing first makes each call replace the field's text, so the refusal test can retype the
     * same field.
     */
    private fun type(label: String, value: String) = compose.onNode(hasSetTextAction() and hasText(label)).run {
        performTextClearance()
        performTextInput(value)
    }

    private fun payWithPin(pay: SemanticsNodeInteraction, pin: String) {
        pay.performClick()
        compose.waitFor("Enter Transaction PIN")
        type("PIN", pin)
        compose.onNodeWithText("Confirm").performClick()
    }

    /**
     * Firestore may hand back the balance as a Long or a Double, so it is read as Number and
     * converted.
     */
    private fun balance(uid: String) =
        (FirebaseFirestore.getInstance().collection("wallets").document(uid).get().result.get("balance") as Number).toDouble()

    private fun transactions(uid: String) =
        FirebaseFirestore.getInstance().collection("transactions").whereEqualTo("userId", uid).get().result.documents

    @Test
    fun airtimeForANumberAndAmountIsPaidWithThePinAndRecorded() {
        val uid = openService("Buy Airtime", 1000.0, "Recipient Phone Number")
        compose.onNodeWithText("GLO").performClick()
        type("Recipient Phone Number", "08031234567")
        compose.onNodeWithText("₦200").performScrollTo().performClick()
        // The fee is 1.5% of the amount: 200 × 0.015 = 3.00.
        compose.onNodeWithText("Fee (1.5%): ₦3.00").assertExists()
        payWithPin(compose.onNodeWithText("Pay Now").performScrollTo(), "1234")
        compose.waitFor("Airtime successfully sent to 08031234567")
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Done")).fetchSemanticsNodes().isEmpty() }
        // Once Done is pressed, no text field still holds the number.
        compose.onNode(hasSetTextAction() and hasText("08031234567")).assertDoesNotExist()
        // 1000 − 200 = 800, so the wallet is charged the amount alone, not the ₦3.00 fee shown.
        assertEquals(800.0, balance(uid), 0.0)
        val transaction = transactions(uid).single()
        assertEquals("AIRTIME", transaction.get("type"))
        assertEquals(200.0, (transaction.get("amount") as Number).toDouble(), 0.0)
        assertEquals("GLO", transaction.get("network"))
    }

    /**
     * Each bad input goes through the PIN dialog and is refused with its own message: ten digits,
     * then ₦40 under the ₦50 minimum, then PIN 9999; the wallet and transaction list must stay
     * untouched.
     */
    @Test
    fun aShortNumberASmallAmountAndAWrongPinAreRefusedWithTheirMessages() {
        val uid = openService("Buy Airtime", 1000.0, "Recipient Phone Number")
        type("Recipient Phone Number", "0803123456")
        type("Amount", "100")
        payWithPin(compose.onNodeWithText("Pay Now").performScrollTo(), "1234")
        compose.waitFor("Please enter a valid 11-digit phone number.")
        type("Recipient Phone Number", "08031234567")
        type("Amount", "40")
        payWithPin(compose.onNodeWithText("Pay Now").performScrollTo(), "1234")
        compose.waitFor("Minimum amount is ₦50.")
        type("Amount", "100")
        payWithPin(compose.onNodeWithText("Pay Now").performScrollTo(), "9999")
        compose.waitFor("Incorrect transaction PIN")
        assertEquals(1000.0, balance(uid), 0.0)
        assertEquals(0, transactions(uid).size)
    }

    @Test
    fun aDataPlanIsBoughtWithThePinAtItsStoredPrice() {
        val uid = openService("Buy Data", 1000.0, "₦280")
        // isSelectable picks the selectable SME type option rather than any other node reading
        // "SME".
        compose.onNode(hasText("SME") and isSelectable()).performClick()
        compose.onNodeWithText("₦280").performClick()
        type("Recipient Phone Number", "08031234567")
        payWithPin(compose.onNodeWithText("Pay Now - ₦280"), "1234")
        compose.waitFor("Data successfully sent to 08031234567")
        // 1000 − 280 = 720: the wallet is charged exactly the plan's stored price.
        assertEquals(720.0, balance(uid), 0.0)
        val transaction = transactions(uid).single()
        assertEquals("DATA", transaction.get("type"))
        assertEquals(280.0, (transaction.get("amount") as Number).toDouble(), 0.0)
        assertEquals("1002", transaction.get("planId"))
    }

    @Test
    fun aNetworkAndATypeShowOnlyThatNetworksEnabledPlansOfThatType() {
        openService("Buy Data", 0.0, "₦280")
        compose.onNodeWithText("AIRTEL").performClick()
        compose.waitFor("₦1000")
        compose.onNodeWithText("₦280").assertDoesNotExist()
        compose.onNodeWithText("MTN").performClick()
        compose.waitFor("GIFTING")
        compose.onNode(hasText("GIFTING") and isSelectable()).performClick()
        compose.waitFor("₦450")
        // Under MTN with GIFTING only the ₦450 plan may show; every other listed price must be
        // absent.
        for (other in listOf("₦2500", "₦150", "₦280", "₦500", "₦1000")) compose.onNodeWithText(other).assertDoesNotExist()
    }
}
