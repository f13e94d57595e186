package api

import com.torrevia.datalink.data.remote.model.GatewayResponse
import com.torrevia.datalink.data.remote.model.OtpRequest
import com.torrevia.datalink.data.remote.model.RegisterUserRequest
import com.torrevia.datalink.data.remote.model.ResetPasswordRequest
import com.torrevia.datalink.data.remote.model.VerifyOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The gateway: registration, sign-up OTPs and password reset, each call carrying an App Check token. */
interface AuthApi {
    @POST("auth/register")
    suspend fun register(
        @Header("X-Firebase-AppCheck") appCheckToken: String?,
        @Body body: RegisterUserRequest,
    ): Response<GatewayResponse>

    @POST("auth/reset-password")
    suspend fun resetPassword(
        @Header("X-Firebase-AppCheck") appCheckToken: String?,
        @Body body: ResetPasswordRequest,
    ): Response<GatewayResponse>

    @POST("auth/send-otp")
    suspend fun sendOtp(
        @Header("X-Firebase-AppCheck") appCheckToken: String?,
        @Body body: OtpRequest,
    ): Response<GatewayResponse>

    @POST("auth/verify-otp")
    suspend fun verifyOtp(
        @Header("X-Firebase-AppCheck") appCheckToken: String?,
        @Body body: VerifyOtpRequest,
    ): Response<GatewayResponse>
}
