package repository

import com.torrevia.datalink.domain.model.User

/** The gateway's calls: registration, sign-up OTPs and password reset. */
interface AuthRepository {
    suspend fun register(user: User, password: String, transactionPin: String, referralCode: String?): Result<Unit>

    suspend fun resetPassword(email: String): Result<Unit>

    suspend fun sendOtp(email: String, phoneNumber: String): Result<Unit>

    suspend fun verifyOtp(email: String, code: String): Result<Unit>
}
