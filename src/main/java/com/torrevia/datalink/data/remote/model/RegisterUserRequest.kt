/*
 * Serializable sign-up payload with credentials, contact details and transaction PIN; referralCode
 * defaults to null when not given.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterUserRequest(
    val email: String,
    val password: String,
    val fullName: String,
    val phoneNumber: String,
    val transactionPin: String,
    val referralCode: String? = null
)
