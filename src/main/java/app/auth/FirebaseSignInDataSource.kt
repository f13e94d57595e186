package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import repository.AuthRepository2

class FirebaseSignInDataSource(
    firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
) : AuthRepository2 {

    override val currentUser get() = auth.currentUser

    /**
     * Wrong credentials, network errors and other sign-in exceptions come back as Result.failure,
     * not thrown.
     */
    override suspend fun signIn(email: String, password: String): Result<Unit> =
        try {
            auth.signInWithEmailAndPassword(email, password).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
