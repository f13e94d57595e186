/*
 * Draws the "Skip" label in medium 14sp type with the theme's skip colour; as a RowScope
 * extension, it can only be placed inside a Row.
 */
package com.torrevia.datalink.ui.screens.onboarding

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import theme.AppColors

@Composable
internal fun RowScope.OnboardingSkipLabel() {
    Text(
        text = "Skip",
        color = AppColors.SkipText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
