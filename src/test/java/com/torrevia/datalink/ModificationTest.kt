/*
 * Checks the NIN and BVN modification forms end to end. open registers a funded user, marks the
 * service enabled so the home tile leads straight to the form, and waits for the fee. Helpers fill
 * fields by label, choose dropdown items, answer the image picker through Robolectric's activity
 * shadow, and submit with PIN 1234. After each flow, the wallet balance, the stored transactions
 * and the admin modification requests are read back through the home repository in runBlocking.
 * The validation tests check that each missing or malformed input shows its own message in turn
 * and charges nothing.
 */
package com.torrevia.datalink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kyc.TransactionStatus
import app.kyc.TransactionType
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class ModificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn
    /**
     * Assigned only in open, so every test must call open before stop runs; otherwise close finds
     * the property uninitialized.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * These bytes are written to the picked file and later compared with what the request's image
     * URL serves.
     */
    private val image = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)

    @Before fun start() { backend = startBackend() }

    @After fun stop() {
        // The activity launched by open is closed before the backend it talks to is stopped.
        scenario.close()
        backend.stop()
    }

    /** An activated user with [balance] on the screen behind the home tile [tile], once its fee [fee] is shown. */
    private fun open(tile: String, fee: String, balance: Double = 20000.0) {
        val uid = registerUser(backend, balance = balance)
        // Setting enableService before launch lets the tile open the form with no Service
        // Activation step.
        FirebaseFirestore.getInstance().collection("users").document(uid).update("enableService", true).result
        completeOnboarding()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor(tile)
        compose.onNodeWithText(tile).performScrollTo().performClick()
        compose.waitFor("Modification Fee: ₦$fee")
    }

    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextReplacement(value)

    private fun choose(field: String, item: String) {
        compose.onNodeWithText(field).performScrollTo().performClick()
        // Waiting for the item makes sure the dropdown has opened before it is clicked.
        compose.waitFor(item)
        compose.onNodeWithText(item).performClick()
    }

    /** Picks a small JPEG through the image picker the screen starts. */
    private fun pickImage() {
        compose.onNodeWithText("Upload NIN Slip Image").performScrollTo().performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val file = File(activity.cacheDir, "slip.jpg").apply { writeBytes(image) }
            val uri = Uri.fromFile(file)
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            assertEquals("image/*", started.intent.type)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        compose.waitFor("NIN Slip Image Selected")
    }

    private fun submit() = compose.onNodeWithText("Submit").performScrollTo().performClick()

    private fun submitWithPin() {
        submit()
        compose.waitFor("Enter Transaction PIN")
        compose.onNode(hasSetTextAction() and hasText("PIN")).performTextInput("1234")
        compose.onNodeWithText("Confirm").performClick()
    }

    private fun balance() = runBlocking { container.homeRepository.get().fetchWalletInfo()!!.balance }

    /**
     * fetchTransactions returns a pair; first holds the list of transactions.
     */
    private fun transactions() = runBlocking { container.homeRepository.get().fetchTransactions().first }

    private fun requests() = runBlocking { container.homeRepository.get().fetchAdminModifications() }

    @Test
    fun aNinPhoneChangeWithItsSlipIsChargedAndSentForReview() {
        open("NIN Modification", "3,000.00")
        // Switching the type from NAME to PHONE CHANGE raises the fee from 3,000 to 3,500, so
        // 20000 − 3500 leaves 16500.
        choose("NAME", "PHONE CHANGE")
        compose.waitFor("Modification Fee: ₦3,500.00")
        type("NIN Number (11 Digits)", "23456789012")
        type("GSM Number", "08099998888")
        pickImage()
        submitWithPin()
        compose.waitFor("Modification submitted successfully")
        assertEquals(16500.0, balance(), 0.0)
        val request = requests().single()
        assertEquals("PHONE", request.type)
        assertEquals("23456789012", request.nin)
        assertEquals("08099998888", request.details["gsmNumber"])
        assertEquals("PENDING", request.status)
        assertEquals(3500.0, request.priceCharged, 0.0)
        // The uploaded image is fetched back from imageUrl and must match the written bytes
        // exactly.
        assertArrayEquals(image, java.net.URL(request.imageUrl).readBytes())
        val transaction = transactions().single()
        assertEquals(TransactionType.NIN_MOD, transaction.type)
        assertEquals(TransactionStatus.PENDING, transaction.status)
        // The wallet transaction shares its id with the modification request, which links the
        // charge to its review.
        assertEquals(request.requestId, transaction.id)
        compose.onNodeWithText("OK").performClick()
        compose.waitFor("Welcome back,")
    }

    @Test
    fun aBvnNameModificationWithBankAndSlipIsChargedAndSentForReview() {
        open("BVN Modification", "4,000.00")
        choose("Select Bank", "Microfinance Bank")
        type("BVN Number (11 Digits)", "22123456789")
        type("First Name", "Adaeze")
        type("Surname", "Okafor")
        pickImage()
        submitWithPin()
        compose.waitFor("Modification submitted successfully")
        // The BVN fee is 4000, so 20000 − 4000 leaves 16000.
        assertEquals(16000.0, balance(), 0.0)
        val request = requests().single()
        assertEquals("BVN_NAME", request.type)
        assertEquals("22123456789", request.bvn)
        // details holds exactly these three entries: the bank, first name and surname typed in the
        // form.
        assertEquals(mapOf("bank" to "Microfinance Bank", "firstName" to "Adaeze", "surname" to "Okafor"), request.details)
        assertTrue(request.imageUrl.endsWith(".jpg"))
        assertEquals(TransactionType.BVN_MOD, transactions().single().type)
    }

    @Test
    fun aBalanceBelowTheFeeIsRefusedBeforeThePin() {
        // 1000 is below the 3000 fee, so the form refuses the submission before any PIN prompt and
        // records no transaction.
        open("NIN Modification", "3,000.00", balance = 1000.0)
        submit()
        compose.waitFor("Insufficient balance. Please fund your wallet.")
        compose.onNodeWithText("Enter Transaction PIN").assertDoesNotExist()
        assertTrue(transactions().isEmpty())
    }

    @Test
    fun aShortBvnNoBankNoSlipAndMissingNamesEachShowTheirMessageAndChargeNothing() {
        open("BVN Modification", "4,000.00")
        // Ten digits fail first. Each following fix reveals the next check in order: bank, then
        // slip, then names. The PIN dialog never appears.
        type("BVN Number (11 Digits)", "2212345678")
        submit()
        compose.waitFor("BVN must be 11 digits")
        type("BVN Number (11 Digits)", "22123456789")
        submit()
        compose.waitFor("Please select your bank")
        choose("Select Bank", "First Bank")
        submit()
        compose.waitFor("NIN slip image is required")
        pickImage()
        submit()
        compose.waitFor("First name and Surname are required")
        compose.onNodeWithText("Enter Transaction PIN").assertDoesNotExist()
        // The balance stays at the 20000 that open funded, so no refused step charged anything.
        assertEquals(20000.0, balance(), 0.0)
        assertTrue(transactions().isEmpty())
    }

    @Test
    fun ninRulesAskForTheSlipWhereTheTypeNeedsItAndANameChangeGoesWithout() {
        open("NIN Modification", "3,000.00")
        type("NIN Number (11 Digits)", "2345678901")
        submit()
        compose.waitFor("NIN must be 11 digits")
        type("NIN Number (11 Digits)", "23456789012")
        choose("NAME", "PHONE CHANGE")
        type("GSM Number", "08099998888")
        submit()
        // A phone change with no slip picked is refused with a message naming both the phone and
        // the slip.
        compose.waitFor("Phone number and NIN slip image are required")
        // The dropdown now reads PHONE CHANGE, so that text opens it before NAME is chosen again.
        choose("PHONE CHANGE", "NAME")
        type("First Name", "Musa")
        type("Surname", "Ibrahim")
        submitWithPin()
        compose.waitFor("Modification submitted successfully")
        // No image was picked in this test, and the request's imageUrl is expected to be empty.
        assertEquals("", requests().single().imageUrl)
        // The NAME fee of 3000 from 20000 leaves 17000.
        assertEquals(17000.0, balance(), 0.0)
    }
}
