/*
 * Serializable body pairing an email address with the code sent for OTP verification.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequest(val email: String, val code: String)
