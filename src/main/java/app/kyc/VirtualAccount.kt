/*
 * Holds bank account details; the no-argument constructor makes one with every field an empty
 * string.
 */
package app.kyc

data class VirtualAccount(
    val accountNumber: String,
    val bankName: String,
    val accountName: String,
    val provider: String
) {
    constructor() : this("", "", "", "")
}
