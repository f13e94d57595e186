/*
 * One wallet's state: balance and currency, an optional VirtualAccount, active and visibility
 * flags, a nullable update time and a referral code.
 */
package app.kyc

import com.google.firebase.Timestamp

data class WalletInfo(
    val id: String,
    val userId: String,
    val balance: Double,
    val currency: String,
    val virtualAccount: VirtualAccount?,
    val isActive: Boolean,
    val updatedAt: Timestamp?,
    val isBalanceVisible: Boolean,
    val referralCode: String
)
