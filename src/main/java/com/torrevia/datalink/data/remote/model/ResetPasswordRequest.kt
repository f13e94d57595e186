/*
 * Serializable body holding only the email address for a password reset.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(val email: String)
