/*
 * Hosts the app's navigation, starting at "splash", with routes built by AppNavHostLambda from the
 * controller and session manager.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.main.AppNavHostLambda
import session.SessionManager

@Composable
fun AppNavGraph(navController: NavHostController, sessionManager: SessionManager) {
    NavHost(navController, startDestination = "splash", builder = AppNavHostLambda(navController, sessionManager))
}
