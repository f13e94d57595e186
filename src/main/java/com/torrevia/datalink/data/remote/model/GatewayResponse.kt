/*
 * Serializable gateway reply; every field is nullable and defaults to null when missing.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class GatewayResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val error: String? = null
)
