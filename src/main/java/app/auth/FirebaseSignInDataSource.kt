/*
 * Signs users in with Firebase Authentication email and password, and exposes the signed-in user
 * from the same FirebaseAuth instance. Sign-in failures are returned as Result.failure rather than
 * thrown.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import repository.SignInRepository

class FirebaseSignInDataSource(
    firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
) : SignInRepository {

    override val currentUser get() = auth.currentUser

    override suspend fun signIn(email: String, password: String): Result<Unit> =
        try {
            auth.signInWithEmailAndPassword(email, password).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
