package com.torrevia.datalink.ui.screens.onboarding

import androidx.compose.ui.graphics.Color
import t0.g_2

/**
 * Data class, so equality compares every field, including chips element by element.
 */
data class OnboardingPage(
    val title: String,
    val titleHighlight: String,
    val description: String,
    val icon: g_2,
    val badgeText: String,
    val chips: List<String>,
    val accentColor: Color,
)
