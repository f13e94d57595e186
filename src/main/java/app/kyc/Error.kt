package app.kyc

/**
 * HomeUiState variant holding only a message, with none of Success's data.
 */
data class Error(val message: String) : HomeUiState()
