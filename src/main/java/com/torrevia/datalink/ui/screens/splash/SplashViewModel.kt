/*
 * Picks the start route by reading the onboarding flag once and checking whether a signed-in user
 * exists, then emits that route on a shared flow; collect startDestination before calling
 * checkDestination.
 */
package com.torrevia.datalink.ui.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.SignInRepository
import data.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashViewModel(
    private val authRepository: SignInRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * With no replay or buffer, a route emitted while nothing is collecting is dropped.
     */
    private val _startDestination = MutableSharedFlow<String>()
    val startDestination = _startDestination.asSharedFlow()

    fun checkDestination() {
        viewModelScope.launch {
            val isOnboardingCompleted = userPreferencesRepository.onboardingCompleted.first()
            val isUserLoggedIn = authRepository.currentUser != null
            // Onboarding wins: a signed-in user who has not finished onboarding still gets
            // "onboarding".
            val destination = when {
                !isOnboardingCompleted -> "onboarding"
                isUserLoggedIn -> "home"
                else -> "sign_in"
            }
            _startDestination.emit(destination)
        }
    }
}
