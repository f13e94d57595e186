package repository

import com.google.firebase.auth.FirebaseUser

/** Signs in with Firebase Auth and tells who is signed in. */
interface SignInRepository {
    val currentUser: FirebaseUser?

    suspend fun signIn(email: String, password: String): Result<Unit>
}
