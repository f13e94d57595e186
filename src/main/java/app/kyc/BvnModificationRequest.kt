/*
 * Gathers one BVN modification request's fields, typed by BvnModificationType; only the image Uri
 * may be null, and every text field is non-null.
 */
package app.kyc

import android.net.Uri

data class BvnModificationRequest(
    val type: BvnModificationType,
    val bvn: String,
    val bank: String,
    val firstName: String,
    val surname: String,
    val middleName: String,
    val gsmNumber: String,
    val oldDob: String,
    val newDob: String,
    val fullName: String,
    val imageUri: Uri?
)
