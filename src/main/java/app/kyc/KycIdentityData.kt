/*
 * Holds one person's identity details; only firstname and lastname are non-null, and every other
 * field may be null.
 */
package app.kyc

data class KycIdentityData(
    val nin: String?,
    val bvn: String?,
    val firstname: String,
    val lastname: String,
    val middlename: String?,
    val phone: String?,
    val gender: String?,
    val birthdate: String?,
    val photo: String?,
    val address: String?
)
