/*
 * Holds one modification request as a flat record; createdAt and vendorMessage may be null, and
 * details is an untyped map.
 */
package app.kyc

import com.google.firebase.Timestamp

data class AdminModificationRequest(
    val requestId: String,
    val userId: String,
    val type: String,
    val nin: String,
    val bvn: String,
    val details: Map<*, *>,
    val imageUrl: String,
    val status: String,
    val priceCharged: Double,
    val createdAt: Timestamp?,
    val vendorMessage: String?
)
