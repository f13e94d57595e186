/*
 * Instrumented tests of the admin panel, each run against a backend started before the test and
 * stopped after it. openAdmin registers a user, flags them as admin with the service enabled in
 * Firestore, runs an optional setup step, then launches MainActivity and reaches the Admin
 * Dashboard through the Profile drawer. Each test acts through the UI and checks the outcome on
 * screen or by reading Firestore documents directly: approval, rejection, a failed update, refresh
 * and image preview, and price or plan changes that must show up on the Buy Data and NIN
 * verification screens.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kyc.NinModificationRequest
import app.kyc.NinModificationType
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class AdminTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each use calls FirebaseFirestore.getInstance() again rather than holding one
     * instance for the whole test.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** An activated admin with [balance] in the wallet, on the admin screen from the home drawer. */
    private fun openAdmin(balance: Double = 0.0, beforeLaunch: () -> Unit = {}): ActivityScenario<MainActivity> {
        val uid = registerUser(backend, balance = balance)
        db.collection("users").document(uid).update("isAdmin", true, "enableService", true).result
        // Runs after the admin flags are written but before the activity launches, so whatever it
        // creates is already stored when the dashboard first loads.
        beforeLaunch()
        completeOnboarding()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("Welcome back,")
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.onNodeWithText("Admin Panel").performClick()
        compose.waitFor("Admin Dashboard")
        return scenario
    }

    /** A NIN name modification paid from the signed-in user's wallet: its request id. */
    private fun submitModification(): String = runBlocking {
        val request = NinModificationRequest(NinModificationType.NAME, "12345678901", "Ada", "Okafor", "", "", "", "",
            "", "", "", "", "", "", null, "")
        container.homeRepository.get().submitNinModification(request, "aGVsbG8=", "1234", "k-${System.nanoTime()}").getOrThrow()
        // single() throws unless admin_modifications holds exactly one document. The same id also
        // names the matching transactions document, which the approval test relies on.
        db.collection("admin_modifications").get().result.documents.single().id
    }

    /** Scrolls the request's button into view and clicks it. */
    private fun requestButton(label: String) {
        // The list is scrolled first so the button node exists, then the node itself is scrolled
        // into view before the click.
        scrollTo(hasText(label))
        compose.onNodeWithText(label).performScrollTo().performClick()
    }

    private fun tab(title: String) = compose.onNodeWithText(title).performClick()

    private fun scrollTo(matcher: SemanticsMatcher) = compose.onNode(hasScrollToNodeAction()).performScrollToNode(matcher)

    /** Opens the price dialog of the row showing [label], enters [price] and saves it. */
    private fun editPrice(label: String, editButton: SemanticsMatcher, price: String) {
        scrollTo(hasText(label))
        // Matching the edit control together with a sibling carrying the label picks that row's
        // button out of identical controls on other rows.
        compose.onNode(editButton and hasAnySibling(hasText(label))).performScrollTo().performClick()
        compose.waitFor("Update Price")
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        compose.onNodeWithText("Update").assertIsNotEnabled() // a blank price is not saved as 0
        compose.onNode(hasSetTextAction()).performTextReplacement(price)
        compose.onNodeWithText("Update").performClick()
        compose.waitFor("Price updated successfully")
    }

    @Test
    fun approvingAPendingRequestWithFeedbackUpdatesTheRequestAndItsTransaction() {
        lateinit var id: String
        // The modification is submitted before launch, and its id is captured through the lateinit
        // so the stored documents can be checked after the dashboard acts on it.
        openAdmin(balance = 5000.0) { id = submitModification() }
        compose.waitFor("NAME")
        compose.onNodeWithText("Total User Balances").assertExists()
        // Both amounts must appear as exact text; one is formatted with grouping and two decimals,
        // the other without, so each is matched as written.
        compose.onNodeWithText("₦2,000.00").assertExists()
        compose.onNodeWithText("₦3000").assertExists()
        // The label starts with a space, and the match is against the button's full text.
        requestButton(" Approve")
        compose.waitFor("Mark as SUCCESS")
        compose.onNode(hasSetTextAction()).performTextInput("Done")
        compose.onNodeWithText("Submit").performClick()
        compose.waitFor("Request marked as SUCCESS")
        // The same status and feedback must land on both the request and the transaction sharing
        // its id, so both collections are checked.
        for (collection in listOf("admin_modifications", "transactions")) {
            val doc = db.collection(collection).document(id).get().result
            assertEquals("SUCCESS", doc.getString("status"))
            assertEquals("Done", doc.getString("vendorMessage"))
        }
    }

    @Test
    fun rejectingWritesRejectedAndCancellingTheFeedbackWritesNothing() {
        lateinit var id: String
        openAdmin(balance = 5000.0) { id = submitModification() }
        compose.waitFor("NAME")
        requestButton(" Reject")
        compose.waitFor("Mark as REJECTED")
        compose.onNodeWithText("Cancel").performClick()
        // Waits until the feedback dialog has left the tree before reading Firestore, so the
        // PENDING check comes after the cancel.
        compose.waitUntil { compose.onAllNodes(hasText("Mark as REJECTED")).fetchSemanticsNodes().isEmpty() }
        assertEquals("PENDING", db.collection("admin_modifications").document(id).get().result.getString("status"))
        requestButton(" Reject")
        compose.onNode(hasSetTextAction()).performTextInput("Invalid document")
        compose.onNodeWithText("Submit").performClick()
        compose.waitFor("Request marked as REJECTED")
        val doc = db.collection("transactions").document(id).get().result
        assertEquals("REJECTED", doc.getString("status"))
        assertEquals("Invalid document", doc.getString("vendorMessage"))
    }

    @Test
    fun aRequestThatCannotBeUpdatedShowsTheFailure() {
        openAdmin(balance = 5000.0) { submitModification() }
        compose.waitFor("NAME")
        // The request is gone from the store before the admin submits.
        FirebaseFirestore.reset()
        // Approving with no feedback typed still reaches the update, which fails here and must
        // show the failure text.
        requestButton(" Approve")
        compose.onNodeWithText("Submit").performClick()
        compose.waitFor("Failed to update status")
    }

    @Test
    fun refreshShowsANewRequestAndItsImageOpensFullSize() {
        openAdmin(balance = 5000.0)
        compose.waitFor("No pending requests")
        // Submitted after the dashboard has shown no requests, so the new one can appear only
        // through the Refresh action.
        submitModification()
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.waitFor("NAME")
        compose.onNodeWithContentDescription("Proof").performClick()
        compose.onNodeWithContentDescription("Close").performClick()
        // The full-size view counts as closed once no node with the "Close" description remains.
        compose.waitUntil { compose.onAllNodes(hasContentDescription("Close")).fetchSemanticsNodes().isEmpty() }
    }

    /** Back to home, then the Buy Data screen with MTN's plans shown. */
    private fun openBuyData(scenario: ActivityScenario<MainActivity>) {
        // Back leaves the admin screen for home, where the Buy Data tile is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor("Buy Data")
        compose.onNodeWithText("Buy Data").performClick()
        // "₦450" marks that the plan list has loaded; none of these tests change that plan.
        compose.waitFor("₦450")
    }

    @Test
    fun aDataPlanPriceChangeReachesTheBuyDataScreen() {
        val scenario = openAdmin()
        tab("Data Plans")
        editPrice("MTN 500MB", hasText("Price"), "175")
        // The new price is checked in Firestore under MTN_1001 first; the Buy Data screen must
        // then show ₦175 and no ₦150.
        assertEquals(175.0, db.collection("data_plans").document("MTN_1001").get().result.getDouble("price")!!, 0.0)
        openBuyData(scenario)
        compose.onNodeWithText("₦175").assertExists()
        compose.onNodeWithText("₦150").assertDoesNotExist()
    }

    @Test
    fun aDisabledPlanIsGoneFromTheBuyDataScreen() {
        val scenario = openAdmin()
        tab("Data Plans")
        scrollTo(hasText("MTN 1GB"))
        compose.onNode(isToggleable() and hasAnySibling(hasText("MTN 1GB"))).performScrollTo().performClick()
        // The toggle's write reaches Firestore asynchronously, so the test polls the MTN_1002
        // document for up to 10,000 ms until enabled reads false.
        compose.waitUntil(10_000) { db.collection("data_plans").document("MTN_1002").get().result.getBoolean("enabled") == false }
        openBuyData(scenario)
        compose.onNodeWithText("₦280").assertDoesNotExist()
    }

    @Test
    fun aVerificationPriceReachesTheVerificationScreenAndMultiWordPricesKeepTheirIds() {
        val scenario = openAdmin()
        tab("Service Prices")
        editPrice("NAME PHONE", hasContentDescription("Edit"), "5200")
        editPrice("NIN", hasContentDescription("Edit"), "175")
        // "NAME PHONE" is stored under the id NAME_PHONE, the space turned into an underscore, and
        // no document with the space in its id is created.
        assertEquals(5200.0, db.collection("modifications").document("NAME_PHONE").get().result.getDouble("price")!!, 0.0)
        assertFalse(db.collection("modifications").document("NAME PHONE").get().result.exists())
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor("NIN Verification")
        compose.onNodeWithText("NIN Verification").performClick()
        // The NIN price of 175 shows on the verification screen with two decimals, as "₦175.00".
        compose.waitFor("Verification Fee: ₦175.00")
    }
}
