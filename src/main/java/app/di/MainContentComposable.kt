package app.di

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.torrevia.datalink.MainActivity
import navigation.AppNavGraph
import theme.AppTheme

@Composable
fun MainContentComposable(activity: MainActivity) = AppTheme(false) {
    // rememberNavController keeps one controller across recompositions.
    val navController = rememberNavController()
    AppNavGraph(navController, activity.authRepository)
}
