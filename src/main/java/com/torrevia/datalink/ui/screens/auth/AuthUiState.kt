/*
 * Sealed set of auth screen states: five singleton objects, and an Error that carries its message.
 */
package com.torrevia.datalink.ui.screens.auth

sealed interface AuthUiState {
    object Idle : AuthUiState
    object Loading : AuthUiState
    object Success : AuthUiState
    object PinEntry : AuthUiState
    object OtpSent : AuthUiState          // OTP has been sent
    data class Error(val message: String) : AuthUiState
}
