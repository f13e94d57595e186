/*
 * Shows the logo and app name while SplashViewModel works out where the app starts, then passes
 * that destination string to onNavigate. For as long as the splash is composed, the status bar
 * uses light-coloured icons, and the earlier setting comes back when it leaves. The destination
 * flow is collected for as long as the screen stays composed, so every value it emits reaches
 * onNavigate.
 */
package com.torrevia.datalink.ui.screens.splash

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.ComposeLambda
import com.torrevia.datalink.R
import kotlinx.coroutines.flow.onSubscription

@Composable
fun SplashScreen(onNavigate: (String) -> Unit, viewModel: SplashViewModel = viewModel()) {
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on Unit, so it runs once on entering composition, and its dispose step runs once on
    // leaving.
    DisposableEffect(Unit) { ComposeLambda(8, context, view)(this) as DisposableEffectResult }
    // The destination has no replay: collect first, then ask for it.
    LaunchedEffect(Unit) {
        viewModel.startDestination.onSubscription { viewModel.checkDestination() }.collect { onNavigate(it) }
    }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.logo), contentDescription = "Logo", modifier = Modifier.size(96.dp))
        Spacer(Modifier.height(16.dp))
        Text("Torrevia DataLink", fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
}

/** Light status-bar icons over the splash; the previous appearance comes back when it leaves. */
fun createSystemBarsEffect(context: Context, view: View, scope: DisposableEffectScope): DisposableEffectResult {
    // The context must be an Activity, or the cast throws. The current setting is read before it
    // is changed, so onDispose restores whatever was there, true or false. A value of false means
    // light-coloured status-bar icons.
    val controller = WindowCompat.getInsetsController((context as Activity).window, view)
    val lightBars = controller.isAppearanceLightStatusBars
    controller.isAppearanceLightStatusBars = false
    return scope.onDispose { controller.isAppearanceLightStatusBars = lightBars }
}
