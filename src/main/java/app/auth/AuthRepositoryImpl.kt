/*
 * Calls a remote gateway for registration, password reset, and OTP sending and checking. Each
 * method first fetches a Firebase App Check token and passes it with a request body to the
 * matching AuthApi call. A non-successful response becomes an exception. Its message is taken from
 * the parsed error body, then the response body's error field, then a fixed fallback. Every
 * exception, including a failed token fetch, is caught and returned as Result.failure, so these
 * methods report errors through their Result rather than by throwing.
 */
package app.auth

import com.torrevia.datalink.data.remote.model.GatewayErrorResponse
import com.torrevia.datalink.data.remote.model.OtpRequest
import com.torrevia.datalink.data.remote.model.RegisterUserRequest
import com.torrevia.datalink.data.remote.model.ResetPasswordRequest
import com.torrevia.datalink.data.remote.model.VerifyOtpRequest
import com.torrevia.datalink.domain.model.User
import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import api.AuthApi
import repository.AuthRepository

class AuthRepositoryImpl(
    private val api: AuthApi,
    private val appCheck: FirebaseAppCheck,
    private val json: Json,
) : AuthRepository {

    /**
     * Decodes the raw error body as GatewayErrorResponse and prefers its error field over message.
     * It returns null when the body is null, cannot be decoded, or has neither field set, so
     * callers fall through to the next message source.
     */
    private fun parseErrorMessage(errorBody: String?): String? =
        errorBody?.let {
            try {
                json.decodeFromString<GatewayErrorResponse>(it).let { r -> r.error ?: r.message }
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun register(user: User, password: String, transactionPin: String, referralCode: String?): Result<Unit> =
        try {
            // Passing false lets App Check return its cached token while that token is still valid
            // instead of forcing a refresh. await suspends until the Task finishes and rethrows
            // its failure, which the catch below turns into Result.failure.
            val token = appCheck.getToken(false).await().token
            val response = api.register(
                appCheckToken = token,
                body = RegisterUserRequest(
                    email = user.email,
                    password = password,
                    fullName = user.fullName,
                    phoneNumber = user.phoneNumber,
                    transactionPin = transactionPin,
                    referralCode = referralCode,
                ),
            )
            if (!response.isSuccessful) {
                // For example, an error body of {"error":"Email taken"} gives the message "Email
                // taken", while an undecodable body with no error in the response body gives
                // "Registration failed".
                throw Exception(parseErrorMessage(response.errorBody()?.string())
                    ?: response.body()?.error ?: "Registration failed")
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun resetPassword(email: String): Result<Unit> =
        try {
            val token = appCheck.getToken(false).await().token
            val response = api.resetPassword(
                appCheckToken = token,
                body = ResetPasswordRequest(email),
            )
            if (!response.isSuccessful) {
                throw Exception(parseErrorMessage(response.errorBody()?.string())
                    ?: response.body()?.error ?: "Password reset failed")
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun sendOtp(email: String, phoneNumber: String): Result<Unit> = try {
        val appCheckToken = appCheck.getToken(false).await().token
        val request = OtpRequest(email = email, phoneNumber = phoneNumber)
        val response = api.sendOtp(appCheckToken, request)
        if (!response.isSuccessful) {
            throw Exception(parseErrorMessage(response.errorBody()?.string())
                ?: response.body()?.error ?: "Failed to send OTP")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun verifyOtp(email: String, code: String): Result<Unit> = try {
        val appCheckToken = appCheck.getToken(false).await().token
        val request = VerifyOtpRequest(email = email, code = code)
        val response = api.verifyOtp(appCheckToken, request)
        if (!response.isSuccessful) {
            throw Exception(parseErrorMessage(response.errorBody()?.string())
                ?: response.body()?.error ?: "Failed to verify OTP")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
