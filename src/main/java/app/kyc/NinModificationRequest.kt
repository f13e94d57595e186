/*
 * Holds one NIN modification request: the change type, the holder's names and phone number, old
 * and new birth dates, parents' names and an optional image.
 */
package app.kyc

import android.net.Uri

data class NinModificationRequest(
    val type: NinModificationType,
    val nin: String,
    val firstName: String,
    val surname: String,
    val middleName: String,
    val gsmNumber: String,
    val oldDob: String,
    val newDob: String,

    val motherSurname: String,
    val motherFirstName: String,
    val motherMiddleName: String,
    val fatherSurname: String,
    val fatherFirstName: String,
    val fatherMiddleName: String,
    val imageUri: Uri?,
    val fullName: String
)
