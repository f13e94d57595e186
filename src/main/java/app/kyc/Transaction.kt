/*
 * Holds one transaction as a plain value; id, description, dateTime, amount, isDebit and type must
 * be given, while status defaults to SUCCESS and every later field to null.
 */
package app.kyc

import com.google.firebase.Timestamp

data class Transaction(
    val id: String,
    val description: String,
    val dateTime: String,
    val amount: Double,
    val isDebit: Boolean,
    val type: TransactionType,

    val status: TransactionStatus = TransactionStatus.SUCCESS,
    val createdAt: Timestamp? = null,
    val kycData: KycIdentityData? = null,
    val modificationDetails: Map<String, Any>? = null,
    val imageUrl: String? = null,
    val nin: String? = null,
    val bvn: String? = null,
    val vendorMessage: String? = null,
)
