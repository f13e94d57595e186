/*
 * Calls the app's repositories directly, with no UI, against a BackendStandIn server to check
 * sign-up and sign-in, OTP refusal and wallet-charging airtime purchases. Each test runs in
 * runBlocking and reads the outcome as a Result, comparing failure messages with the text the back
 * end returns.
 */
package com.torrevia.datalink

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.kyc.TransactionType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
class ServiceLayerTest {
    private lateinit var backend: BackendStandIn

    @Before fun start() { backend = startBackend() }

    @After fun stop() = backend.stop()

    @Test
    fun signUpThroughTheGatewayThenSignInWithTheNewPassword() = runBlocking {
        registerUser(backend, password = "newpass1")
        // Signing out first means the sign-in below starts with no current user, so its success
        // depends only on the password set at registration.
        container.auth.get().signOut()
        assertTrue(container.userRepository.get().signIn("ada@example.com", "newpass1").isSuccess)
        assertTrue(container.userRepository.get().signIn("ada@example.com", "wrong-pass").isFailure)
    }

    @Test
    fun aWrongOtpIsRefusedWithTheServersMessage() = runBlocking {
        val gateway = container.authRepository.get()
        gateway.sendOtp("ada@example.com", "08031234567").getOrThrow()
        // Picks a code certain to differ from the real one: 1111 if the OTP happens to be 0000,
        // and 0000 otherwise.
        val wrong = if (backend.otpFor("ada@example.com") == "0000") "1111" else "0000"
        assertEquals("Invalid OTP code", gateway.verifyOtp("ada@example.com", wrong).exceptionOrNull()?.message)
    }

    @Test
    fun airtimeWithTheRightPinDebitsTheWalletAndIsRecorded() = runBlocking {
        registerUser(backend, balance = 1000.0)
        val home = container.homeRepository.get()
        // 1000 − 200 leaves 800, and this purchase must be the only transaction recorded.
        assertTrue(home.purchaseAirtime(1, "MTN", 200.0, "08031234567", "1234", "key-1").isSuccess)
        assertEquals(800.0, home.fetchWalletInfo()!!.balance, 0.0)
        val transaction = home.fetchTransactions().first.single()
        assertEquals(TransactionType.AIRTIME, transaction.type)
        assertEquals(200.0, transaction.amount, 0.0)
    }

    @Test
    fun aWrongPinAndAShortBalanceFailWithTheServersMessage() = runBlocking {
        registerUser(backend, balance = 100.0)
        val home = container.homeRepository.get()
        // The PIN is checked before the balance. The first call fails on PIN 9999; the second
        // passes the PIN but fails because 500 is more than 100. Neither call may change the
        // balance or write a transaction.
        assertEquals("Incorrect transaction PIN", home.purchaseAirtime(1, "MTN", 60.0, "08031234567", "9999", "k1").exceptionOrNull()?.message)
        assertEquals("Insufficient balance", home.purchaseAirtime(1, "MTN", 500.0, "08031234567", "1234", "k2").exceptionOrNull()?.message)
        assertEquals(100.0, home.fetchWalletInfo()!!.balance, 0.0)
        assertTrue(home.fetchTransactions().first.isEmpty())
    }
}
