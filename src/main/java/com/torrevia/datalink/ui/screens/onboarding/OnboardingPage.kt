/*
 * Holds the content of one onboarding page: the title and its highlight, the description, icon,
 * badge, chip labels and accent colour.
 */
package com.torrevia.datalink.ui.screens.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class OnboardingPage(
    val title: String,
    val titleHighlight: String,
    val description: String,
    val icon: ImageVector,
    val badgeText: String,
    val chips: List<String>,
    val accentColor: Color,
)
