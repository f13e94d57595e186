package app.kyc

/** What the home screen shows: loading, the loaded data, or an error. */
sealed class HomeUiState {
    data object Loading : HomeUiState()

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
        val services: List<ServiceItem>,
        val transactions: List<Transaction>
    ) : HomeUiState()

    /**
     * HomeUiState variant holding only a message, with none of Success's data.
     */
    data class Error(val message: String) : HomeUiState()
}
