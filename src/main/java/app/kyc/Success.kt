package app.kyc

/**
 * HomeUiState variant carrying all loaded data together; userAvatarUrl is its only nullable field.
 */
data class Success(
    val userName: String,
    val userEmail: String,
    val referralCode: String,
    val userAvatarUrl: String?,
    val isAdmin: Boolean,
    val ninVerified: Boolean,
    val enableService: Boolean,
    val wallet: WalletInfo,
    val virtualAccount: VirtualAccount,
    val isRefreshing: Boolean,
    val services: List<AppService>,
    val transactions: List<Transaction>
) : HomeUiState()
