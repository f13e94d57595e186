/*
 * Serializable OTP request body; email and phone number are both required.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequest(
    val email: String,
    val phoneNumber: String
)
