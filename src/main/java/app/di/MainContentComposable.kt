package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.main.ComposeLambda
import app.main.LifecycleObserverEffect
import com.torrevia.datalink.MainActivity
import navigation.AppNavGraph
import theme.AppTheme

@Composable
fun MainContentComposable(activity: MainActivity) = AppTheme(false) {
    // rememberNavController keeps one controller across recompositions.
    val navController = rememberNavController()
    AppNavGraph(navController, activity.sessionManager)
    // The screen going off locks the session; back in the foreground, the lifecycle observer sends a
    // signed-in user with a locked session to the lock screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    val authState = remember { mutableStateOf(activity.sessionManager) }
    val backgroundState = remember { mutableStateOf(false) }
    DisposableEffect(activity) { ComposeLambda(0, activity, activity.sessionManager)(this) as DisposableEffectResult }
    DisposableEffect(lifecycleOwner) { LifecycleObserverEffect(lifecycleOwner, authState, backgroundState, navController)(this) }
}
