/*
 * Serializable gateway error body; both fields default to null when absent.
 */
package com.torrevia.datalink.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class GatewayErrorResponse(
    val error: String? = null,
    val message: String? = null
)
