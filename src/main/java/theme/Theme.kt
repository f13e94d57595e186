/*
 * Brand colours and the app theme: AppTheme picks a Material 3 dark or light scheme from darkTheme
 * and passes content through MaterialTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val AccentPrimary = Color(0xFF45EECF)
val AccentSecondary = Color(0xFF651FFF)
val AccentTertiary = Color(0xFF49A6D4)
val PurpleAccent = Color(0xFF651FFF)
val BrandGradient = listOf(AccentPrimary, PurpleAccent)

object AppColors {
    val SkipText = Color(0xFF8A91B0)
}

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Dark leads with AccentPrimary and light with PurpleAccent, which holds the same value as
    // AccentSecondary; both use AccentTertiary.
    val colors = if (darkTheme) {
        darkColorScheme(primary = AccentPrimary, secondary = AccentSecondary, tertiary = AccentTertiary)
    } else {
        lightColorScheme(primary = PurpleAccent, secondary = AccentPrimary, tertiary = AccentTertiary)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
