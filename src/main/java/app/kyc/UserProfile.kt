/*
 * Holds one user's profile: contact details, active, admin and verification flags, the user's own
 * and referring codes, and a nullable creation Timestamp.
 */
package app.kyc

import com.google.firebase.Timestamp

data class UserProfile(
    val id: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val profileImageUrl: String?,
    val isActive: Boolean,
    val isAdmin: Boolean,
    val ninVerified: Boolean,
    val enableService: Boolean,
    val myReferralCode: String,
    val referredBy: String?,
    val createdAt: Timestamp?
)
