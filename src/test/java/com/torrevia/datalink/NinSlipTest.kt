/*
 * Checks the NIN slip screen. open funds and activates a user, opens the screen, waits for the
 * formatted balance and types the NIN and names. Generating asks for a transaction PIN. On success
 * the user is charged the price, a transaction is recorded, and buttons appear to view or share
 * the generated PDF. Those buttons' intents are captured through Robolectric's activity shadow,
 * and the file they point to in the app's cache is read back and searched for pages and text.
 */
package com.torrevia.datalink

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kyc.TransactionType
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.run.ShadowPdfDocument

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPdfDocument::class])
class NinSlipTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** An activated user with [balance] in the wallet, on the slip screen, with [nin] and names typed. */
    private fun open(balance: Double, nin: String = "12345678901", first: String = "Adaeze", last: String = "Okafor") {
        val uid = registerUser(backend, balance = balance)
        FirebaseFirestore.getInstance().collection("users").document(uid).update("enableService", true).result
        completeOnboarding()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("NIN Slip")
        compose.onNodeWithText("NIN Slip").performScrollTo().performClick()
        // The expected text uses grouped two-decimal formatting: 500.0 gives Balance: ₦500.00 and
        // 150.0 gives Balance: ₦150.00.
        compose.waitFor("Balance: ₦${String.format("%,.2f", balance)}")
        type("NIN Number", nin)
        type("First Name", first)
        type("Last Name / Surname", last)
    }

    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)

    private fun generateWithPin(pin: String) {
        compose.onNodeWithText("Generate NIN Card").performScrollTo().performClick()
        compose.waitFor("Enter Transaction PIN")
        compose.onNode(hasSetTextAction() and hasText("PIN")).performTextInput(pin)
        compose.onNodeWithText("Confirm").performClick()
    }

    /** The activity the screen started last, after a click on [button]. */
    private fun started(button: String): Intent {
        compose.onNodeWithText(button).performScrollTo().performClick()
        lateinit var intent: Intent
        // Robolectric's shadow records activities started by this activity; the intent from the
        // button just clicked is read from it.
        scenario.onActivity { activity: Activity -> intent = shadowOf(activity).nextStartedActivity }
        return intent
    }

    private fun balance() = runBlocking { container.homeRepository.get().fetchWalletInfo()!!.balance }

    private fun transactions() = runBlocking { container.homeRepository.get().fetchTransactions().first }

    @Test
    fun aKnownNinIsChargedTheSlipPriceAndGetsATwoPageCardToOpenAndShare() {
        open(balance = 500.0)
        compose.onNodeWithText("Price: ₦200.00").assertExists()
        generateWithPin("1234")
        compose.waitFor("Open & View Card")
        // The 200 price from a 500 balance leaves 300, and exactly one NIN_SLIP transaction is
        // recorded.
        assertEquals(300.0, balance(), 0.0)
        assertEquals(TransactionType.NIN_SLIP, transactions().single().type)

        val view = started("Open & View Card")
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The URI comes from the app's content provider authority and carries a read grant, so the
        // viewing app can open a file it does not own.
        assertEquals("com.torrevia.datalink.provider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be searched as text
        // without loss.
        val pdf = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, view.data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-"))
        // The lookahead excludes /Type /Pages, the page-tree node, so only page objects are
        // counted, and there must be two.
        assertEquals(2, Regex("/Type /Page\\b(?!s)").findAll(pdf).count())
        // The card holds upper-cased names and the NIN. The given names include CHIOMA, which was
        // never typed, so the card is expected to carry the record's names for this NIN.
        assertTrue("(OKAFOR) Tj" in pdf && "(ADAEZE CHIOMA) Tj" in pdf && "(12345678901) Tj" in pdf)

        // Share goes through a chooser that wraps the SEND intent in EXTRA_INTENT; the stream
        // attached is the same URI the viewer got.
        val share = started("Share PDF").getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(view.data, share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
    }

    @Test
    fun aShortNinEmptyNamesAndAShortBalanceShowTheirMessages() {
        open(balance = 150.0, nin = "1234567890", first = "", last = "")
        compose.onNodeWithText("Generate NIN Card").performScrollTo().performClick()
        compose.waitFor("NIN must be 11 digits")
        type("NIN Number", "12345678901")
        compose.onNodeWithText("Generate NIN Card").performScrollTo().performClick()
        compose.waitFor("Names are required")
        type("First Name", "Adaeze")
        type("Last Name / Surname", "Okafor")
        compose.onNodeWithText("Generate NIN Card").performScrollTo().performClick()
        // With 150 against a 200 price, the check fails before the PIN prompt; the price shows
        // unformatted as 200.0.
        compose.waitFor("Insufficient balance. Need ₦200.0")
        compose.onNodeWithText("Enter Transaction PIN").assertDoesNotExist()
    }

    @Test
    fun aWrongPinShowsTheServersMessageAndChargesNothing() {
        open(balance = 500.0)
        generateWithPin("9999")
        // PIN 9999 differs from the 1234 used in the other tests, and the server's message must
        // show with no card, no charge and no transaction.
        compose.waitFor("Incorrect transaction PIN")
        compose.onNodeWithText("Open & View Card").assertDoesNotExist()
        assertEquals(500.0, balance(), 0.0)
        assertTrue(transactions().isEmpty())
    }
}
