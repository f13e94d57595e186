/*
 * Renders the sign-in, sign-up, lock and home destinations inside ContainerViewModels, which is
 * scoped to the given back-stack entry. The integer screenId picks the screen, and each branch
 * passes its own fixed integers to ScreenCallback and AuthCallback. AuthCallback and
 * AppNavHostLambda also take the SessionManager, while ScreenCallback takes only the controller.
 * The secondary constructor fixes screenId at 3, which reaches the else branch.
 */
package app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.ContainerViewModels
import session.SessionManager
import com.torrevia.datalink.ui.screens.auth.SignInScreen
import com.torrevia.datalink.ui.screens.auth.SignUpScreen
import com.torrevia.datalink.ui.screens.home.HomeScreen
import com.torrevia.datalink.ui.screens.lock.LockScreen

/**
 * Content of the sign-in, sign-up, lock and home destinations, chosen by [screenId].
 */
class AuthAndHomeRoutes(
    val screenId: Int,
    val sessionManager: SessionManager,
    val navController: NavHostController
) {

    // Home destination
    constructor(sessionManager: SessionManager, navController: NavHostController) :
        this(3, sessionManager, navController)

    /**
     * Auth callbacks are keyed on both sessionManager and navController, so changing either rebuilds
     * them; screen callbacks depend on the controller only.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = ContainerViewModels(entry) {
        // Ids 0, 1 and 2 select the auth screens; any other value, such as 3 from the secondary
        // constructor or a negative id, falls through to HomeScreen.
        when (screenId) {
            0 -> {
                // SignInScreen gets two positional ScreenCallbacks, numbered 9 and 10, before its
                // AuthCallback, so this argument order must match the screen's parameter order.
                SignInScreen(
                    remember(navController) { ScreenCallback(navController, 9) },
                    remember(navController) { ScreenCallback(navController, 10) },
                    remember(sessionManager, navController) { AuthCallback(0, sessionManager, navController) }
                )
            }

            1 -> {
                SignUpScreen(
                    remember(navController) { ScreenCallback(navController, 12) },
                    remember(sessionManager, navController) { AuthCallback(1, sessionManager, navController) }
                )
            }

            2 -> {
                LockScreen(
                    remember(navController) { ScreenCallback(navController, 14) },
                    remember(sessionManager, navController) { AuthCallback(2, sessionManager, navController) }
                )
            }

            else -> {
                HomeScreen(
                    onNavigateTo = remember(sessionManager, navController) { AppNavHostLambda(sessionManager, navController) }
                )
            }
        }
    }
}
