/*
 * Records onboarding as completed in the user preferences, then calls onFinish in a viewModelScope
 * coroutine, so the callback runs only after the write call returns.
 */
package com.torrevia.datalink.ui.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import data.UserPreferencesRepository

class OnboardingViewModel(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    fun completeOnboarding(onFinish: () -> Unit) {
        viewModelScope.launch {
            userPreferencesRepository.setOnboardingCompleted()
            onFinish()
        }
    }
}
