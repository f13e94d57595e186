/*
 * Runs the BVN and NIN verification screens end to end. An activated user with a funded wallet
 * opens a home tile, fills in the number and names, accepts the terms and confirms with the
 * transaction PIN in a dialog. The tests then check the message and the returned identity on
 * screen and, through the repository, the wallet balance and transaction list as the back end left
 * them. Input errors must stop the flow before the PIN dialog, and back-end refusals must charge
 * nothing.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kyc.TransactionType
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class VerificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** An activated user with [balance] in the wallet, on the screen behind the home tile [tile]. */
    private fun open(tile: String, balance: Double = 1000.0) {
        val uid = registerUser(backend, balance = balance)
        // Sets enableService on the user document directly, the same flag the back end's
        // activation sets.
        FirebaseFirestore.getInstance().collection("users").document(uid).update("enableService", true).result
        completeOnboarding()
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor(tile)
        compose.onNodeWithText(tile).performClick()
        // Matches any text containing "Verify ", such as the Verify BVN or Verify NIN button, so
        // one wait serves both screens.
        compose.waitFor("Verify ", substring = true)
    }

    /**
     * Replaces the whole text, so a second call on the same field overwrites the earlier number.
     */
    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)

    private fun fill(numberLabel: String, number: String, first: String, last: String) {
        type(numberLabel, number)
        type("First Name", first)
        type("Last Name", last)
    }

    private fun verifyWithPin(button: String, pin: String) {
        // The button may lie below the visible form, so it is scrolled into view before the click.
        compose.onNodeWithText(button).performScrollTo().performClick()
        compose.waitFor("Enter Transaction PIN")
        compose.onNode(hasSetTextAction() and hasText("PIN")).performTextInput(pin)
        compose.onNodeWithText("Confirm").performClick()
    }

    /**
     * Reads the balance through the app's own repository, the way the app sees the wallet.
     */
    private fun balance() = runBlocking { container.homeRepository.get().fetchWalletInfo()!!.balance }

    private fun transactions() = runBlocking { container.homeRepository.get().fetchTransactions().first }

    @Test
    fun aKnownBvnIsChargedTheBvnPriceAndShowsTheReturnedIdentity() {
        open("BVN Verification", balance = 500.0)
        // The BVN fee is shown before any charge; the balance check below expects 500 − 100 = 400.
        compose.onNodeWithText("Verification Fee: ₦100.00").assertExists()
        fill("BVN (11 Digits)", "22123456789", "Adaeze", "Okafor")
        // With every field filled but the terms not yet accepted, the button must stay disabled.
        compose.onNodeWithText("Verify BVN").assertIsNotEnabled()
        acceptTerms()
        verifyWithPin("Verify BVN", "1234")
        compose.waitFor("BVN verified successfully!")
        compose.onNodeWithText("Adaeze Chioma Okafor").assertExists()
        compose.onNodeWithText("22123456789").assertExists()
        compose.onNodeWithContentDescription("Photo").assertExists()
        // Starting from 500, the 100 fee leaves 400, and exactly one BVN transaction of 100 is
        // recorded.
        assertEquals(400.0, balance(), 0.0)
        val transaction = transactions().single()
        assertEquals(TransactionType.BVN, transaction.type)
        assertEquals(100.0, transaction.amount, 0.0)
        compose.onNodeWithText("Done").performScrollTo().performClick()
        compose.waitFor("Welcome back,")
    }

    @Test
    fun aKnownNinIsChargedTheNinPriceAndShowsTheReturnedIdentity() {
        open("NIN Verification", balance = 500.0)
        fill("NIN (11 Digits)", "23456789012", "Musa", "Ibrahim")
        acceptTerms()
        verifyWithPin("Verify NIN", "1234")
        compose.waitFor("NIN verified successfully!")
        compose.onNodeWithText("Musa Bello Ibrahim").assertExists()
        compose.onNodeWithText("23456789012").assertExists()
        // 500 − 150 = 350, so the NIN fee here is 150, against 100 for BVN.
        assertEquals(350.0, balance(), 0.0)
        assertEquals(TransactionType.NIN, transactions().single().type)
    }

    @Test
    fun aShortNumberAndEmptyNamesShowTheirMessages() {
        open("BVN Verification")
        // Ten digits: the screen's own check must reject this before the PIN dialog opens.
        type("BVN (11 Digits)", "2212345678")
        acceptTerms()
        compose.onNodeWithText("Verify BVN").performScrollTo().performClick()
        compose.waitFor("BVN must be 11 digits")
        type("BVN (11 Digits)", "22123456789")
        compose.onNodeWithText("Verify BVN").performScrollTo().performClick()
        // The names were never filled in, so once the number passes, the name rule fails next.
        // Neither error may open the PIN dialog.
        compose.waitFor("First name and Last name are required")
        compose.onNodeWithText("Enter Transaction PIN").assertDoesNotExist()
    }

    @Test
    fun aWrongPinAndAnUnknownNinShowTheServersMessageAndChargeNothing() {
        open("NIN Verification")
        fill("NIN (11 Digits)", "12345678901", "Adaeze", "Okafor")
        acceptTerms()
        // 9999 differs from registerUser's PIN 1234. The back end checks the PIN after reading the
        // type and number but before looking up the identity, so this refusal comes first.
        verifyWithPin("Verify NIN", "9999")
        compose.waitFor("Incorrect transaction PIN")
        // 99999999999 has no identity record, so the back end refuses after the PIN passes and
        // before any debit.
        type("NIN (11 Digits)", "99999999999")
        verifyWithPin("Verify NIN", "1234")
        compose.waitFor("No record found for this ID")
        // Both refusals happen before the debit, so the balance stays at 1000 and no transaction
        // is written.
        assertEquals(1000.0, balance(), 0.0)
        assertTrue(transactions().isEmpty())
    }

    private fun acceptTerms() {
        // onNode requires exactly one match, so this relies on the terms checkbox being the only
        // toggleable node on the screen.
        compose.onNode(isToggleable()).performScrollTo().performClick()
    }
}
