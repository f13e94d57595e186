package com.torrevia.datalink

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torrevia.datalink.domain.model.User
import kotlinx.coroutines.runBlocking
import stubs.backend.BackendStandIn

/** The running app's container. */
val container: AppContainer get() = ApplicationProvider.getApplicationContext<TorreviaApplication>().container

/** Fresh stand-in stores and a running back end. */
fun startBackend(): BackendStandIn {
    BackendStandIn.resetStores()
    return BackendStandIn.start()
}

/** Registers through the app's gateway client and the back end's OTP, funds the wallet, signs in: the uid. */
fun registerUser(
    backend: BackendStandIn,
    email: String = "ada@example.com",
    password: String = "secret1",
    pin: String = "1234",
    balance: Double = 0.0,
    phone: String = "08031234567",
): String = runBlocking {
    val gateway = container.authRepository.get()
    gateway.sendOtp(email, phone).getOrThrow()
    gateway.verifyOtp(email, backend.otpFor(email)).getOrThrow()
    gateway.register(User("Ada Okafor", email, phone), password, pin, null).getOrThrow()
    container.userRepository.get().signIn(email, password).getOrThrow()
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    FirebaseFirestore.getInstance().collection("wallets").document(uid).update("balance", balance).result
    uid
}

/** Onboarding done, as after the first launch. */
fun completeOnboarding() = runBlocking { container.userPreferencesRepository.get().setOnboardingCompleted() }

fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}
