/*
 * Drives MainActivity's sign-in, sign-up and forgot-password screens end to end through Compose
 * semantics, against a backend that is started before each test and stopped after it. Each test
 * reaches the sign-in screen through launchAtSignIn. It then types into fields matched by their
 * label, clicks controls matched by their text, and waits for screen text between steps. Outcomes
 * are checked on screen and also through FirebaseAuth's current user, Firestore documents, the
 * session manager, and the OTPs and reset requests the backend records.
 */
package com.torrevia.datalink

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class AuthTest {
    /**
     * The empty rule starts no activity of its own; it finds the composition of whatever
     * MainActivity the test launches through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    /** Launches at sign-in with onboarding done and nobody signed in. */
    private fun launchAtSignIn(): ActivityScenario<MainActivity> {
        // Signing out first makes the start screen depend only on onboarding, so a user left
        // signed in earlier in the process cannot send the launch straight to home.
        FirebaseAuth.getInstance().signOut()
        completeOnboarding()
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitFor("Welcome Back") }
    }

    /**
     * Requiring a text-input action as well as the label keeps a button or caption with the same
     * words from being matched instead of the field.
     */
    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)

    /**
     * Scrolling first reaches controls that sit below the fold of a scrolling form before the
     * click.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun signIn(email: String, password: String) {
        type("Email", email)
        type("Password", password)
        compose.onNodeWithText("Sign In").performClick()
    }

    /** From sign-in to the PIN step with a valid form. */
    private fun fillSignUpForm(email: String) {
        compose.onNodeWithText("Sign Up").performClick()
        compose.waitFor("Create Account")
        type("Full Name", "Bola Ade")
        type("Phone Number", "08031234567")
        // The referral code typed here is what the sign-up test later expects in the user
        // document's referredBy field.
        type("Referral Code (optional)", "ADA123")
        type("Email", email)
        type("Password", "secret1")
        click("Continue")
        compose.waitFor("Set Transaction PIN")
    }

    @Test
    fun signInWithARegisteredUserLandsOnHome() {
        registerUser(backend)
        launchAtSignIn()
        signIn("ada@example.com", "secret1")
        compose.waitFor("Welcome back,")
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertTrue(container.sessionManager.get().active)
    }

    @Test
    fun signInShowsTheViewModelsMessagesAndAWrongPasswordStays() {
        registerUser(backend)
        launchAtSignIn()
        // With both fields empty, the email message comes first; once only the password is empty,
        // its own message shows. This order shows the email is checked before the password.
        compose.onNodeWithText("Sign In").performClick()
        compose.waitFor("Invalid email address")
        type("Email", "ada@example.com")
        compose.onNodeWithText("Sign In").performClick()
        compose.waitFor("Password is required")
        type("Password", "wrong-pass")
        compose.onNodeWithText("Sign In").performClick()
        // A wrong password must keep the sign-in screen and leave FirebaseAuth with no user, which
        // the next two lines check.
        compose.waitFor("The password is wrong, or this account has no password.")
        compose.onNodeWithText("Welcome Back").assertExists()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signUpWithPinAndTheSentCodeLandsOnHomeWithTheUsersDocuments() {
        val scenario = launchAtSignIn()
        fillSignUpForm("bola@example.com")
        "1234".forEach { compose.onNodeWithText(it.toString()).performClick() }
        click("Send Code")
        // The phone was typed as 08031234567 and is expected back as +2348031234567, with the
        // leading 0 replaced by 234.
        compose.waitFor("Enter the 4-digit code sent to +2348031234567")
        // The code is read from the backend for this email, so the test never hard-codes an OTP.
        type("Code", backend.otpFor("bola@example.com"))
        click("Verify")
        compose.waitFor("Welcome back,")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance()
        // The user and wallet documents are both keyed by the new account's auth uid.
        val user = firestore.collection("users").document(uid).get().result
        assertEquals("Bola Ade", user.getString("fullName"))
        assertEquals("ADA123", user.getString("referredBy"))
        assertTrue(firestore.collection("wallets").document(uid).get().result.exists())
        var finishing = false // Back leaves the app: no sign-in form is kept under home
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); finishing = it.isFinishing }
        assertTrue(finishing)
    }

    @Test
    fun signUpStepsShowTheirMessages() {
        launchAtSignIn()
        compose.onNodeWithText("Sign Up").performClick()
        compose.waitFor("Create Account")
        click("Continue")
        compose.waitFor("Full name is required")
        type("Full Name", "Bola Ade")
        type("Email", "bola@example.com")
        type("Phone Number", "08031234567")
        // Five characters, 12345, are refused; the type call below appends 6 to the field, making
        // 123456, which passes the six-character rule.
        type("Password", "12345")
        click("Continue")
        compose.waitFor("Password must be at least 6 characters")
        type("Password", "6")
        click("Continue")
        compose.waitFor("Set Transaction PIN")
        "123".forEach { compose.onNodeWithText(it.toString()).performClick() }
        click("Send Code")
        compose.waitFor("Please set a 4-digit transaction PIN")
        compose.onNodeWithText("4").performClick()
        click("Send Code")
        compose.waitFor("Verify Your Number")
        // The code chosen always differs from the real one: if the OTP is 0000 the test sends
        // 1111, otherwise it sends 0000.
        val wrong = if (backend.otpFor("bola@example.com") == "0000") "1111" else "0000"
        type("Code", wrong)
        click("Verify")
        compose.waitFor("Invalid OTP code")
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun forgotPasswordSendsTheResetForARegisteredEmail() {
        registerUser(backend)
        launchAtSignIn()
        compose.onNodeWithText("Forgot password?").performClick()
        compose.waitFor("Forgot Password")
        type("Email", "ada@example.com")
        compose.onNodeWithText("Send Reset Link").performClick()
        compose.waitFor("Reset link sent. Check your email.")
        // Exactly one reset is recorded, and it is for the registered email.
        assertEquals(listOf("ada@example.com"), backend.passwordResets())
    }

    @Test
    fun forgotPasswordRefusesABadEmailAndAnUnknownOne() {
        launchAtSignIn()
        compose.onNodeWithText("Forgot password?").performClick()
        compose.waitFor("Forgot Password")
        type("Email", "ada@example")
        compose.onNodeWithText("Send Reset Link").performClick()
        compose.waitFor("Please enter a valid email address")
        type("Email", ".com")
        compose.onNodeWithText("Send Reset Link").performClick()
        compose.waitFor("No account found for this email")
        // Neither refused attempt may leave a reset record in the backend.
        assertTrue(backend.passwordResets().isEmpty())
    }
}
