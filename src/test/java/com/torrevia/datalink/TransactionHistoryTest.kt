/*
 * Checks the transaction history screen: paging, skipping unreadable documents, pull to refresh
 * and opening a NIN verification's detail sheet. write stores transaction documents straight into
 * Firestore for a registered user, and openHistory reaches the screen through home's See all link.
 * The index assertions rely on the first page holding twenty rows.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class TransactionHistoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** Transactions "Purchase [numbers]", the higher the newer; the [malformed] ones have a description the app cannot read. */
    private fun write(uid: String, numbers: IntRange, malformed: Set<Int> = emptySet()) {
        val transactions = FirebaseFirestore.getInstance().collection("transactions")
        for (i in numbers) {
            // For example, 23 in malformed stores the number 23 as the description instead of the
            // text "Purchase 23".
            val description: Any = if (i in malformed) i else "Purchase $i"
            // Ids t1…tN map each number to one document. createdAt is a fixed base plus i seconds,
            // so t25 sorts as the newest.
            transactions.document("t$i").set(mapOf("userId" to uid, "createdAt" to Timestamp(1_700_000_000L + i, 0),
                "type" to "DATA", "status" to "SUCCESS", "description" to description, "amount" to 100.0, "isDebit" to true)).result
        }
    }

    /** Home, then "See all": the history. */
    private fun openHistory() {
        completeOnboarding()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor("Welcome back,")
        // See all may lie below the visible part of home, so the scrollable container is scrolled
        // to it first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("See all"))
        compose.onNodeWithText("See all").performClick()
        // The Wallet Balance card disappearing shows that home has been replaced by the history
        // screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Wallet Balance").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theHistoryShowsTheFirstPageAndLoadsTheNextWhenScrolledToTheEnd() {
        write(registerUser(backend), 1..25)
        openHistory()
        compose.waitFor("Purchase 25")
        val list = compose.onNode(hasScrollToIndexAction())
        // With 25 written, there is no index 20 before any further load, so the first page is 20
        // rows, from Purchase 25 down to Purchase 6 at index 19.
        assertThrows(IllegalArgumentException::class.java) { list.performScrollToIndex(20) }
        list.performScrollToIndex(19)
        compose.onNodeWithText("Purchase 6").assertIsDisplayed()
        // Reaching the end should load the next page. Index 24 exists only once Purchase 5 to
        // Purchase 1 have arrived, so the scroll is retried until it succeeds.
        compose.waitUntil(10_000) { runCatching { list.performScrollToIndex(24) }.isSuccess }
        compose.onNodeWithText("Purchase 1").assertIsDisplayed()
    }

    @Test
    fun aPageShortenedByUnreadableDocumentsStillLoadsTheNext() {
        // If the first page is the newest 20 documents, two unreadable ones leave 18 rows. The
        // list must still go on to the next page instead of treating the short page as the end.
        write(registerUser(backend), 1..25, malformed = setOf(23, 24))
        openHistory()
        compose.waitFor("Purchase 25")
        val list = compose.onNode(hasScrollToIndexAction())
        // Scrolls by content rather than by index, because the skipped documents shift every
        // index.
        list.performScrollToNode(hasText("Purchase 6"))
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Purchase 1")) }.isSuccess }
    }

    @Test
    fun aPullShowsNewTransactions() {
        val uid = registerUser(backend)
        write(uid, 1..3)
        openHistory()
        compose.waitFor("Purchase 3")
        write(uid, 4..4)
        // A downward swipe on the list is the pull gesture. Purchase 4 was written after the
        // screen opened, so it appears only once the list reloads.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        compose.waitFor("Purchase 4")
    }

    @Test
    fun aNinTransactionOpensItsSheetWithTheNinCardButton() {
        registerUser(backend, balance = 1000.0)
        runBlocking {
            // 12345678901 must be a known NIN for getOrThrow to pass. The back end then records a
            // NIN transaction described as "NIN Verification", which the list shows.
            container.homeRepository.get()
                .verifyIdentity("12345678901", "Adaeze", "Okafor", type = "nin", transactionPin = "1234", idempotencyKey = "k1").getOrThrow()
        }
        openHistory()
        compose.waitFor("NIN Verification")
        // The card button belongs to the detail sheet, not to the list row, so it must be absent
        // until the row is tapped.
        compose.onNodeWithText("Download NIN Card").assertDoesNotExist()
        compose.onNodeWithText("NIN Verification").performClick()
        compose.waitFor("Download NIN Card")
    }
}
