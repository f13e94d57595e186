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
    val viewModel: NavHostController
) {

    // Home destination
    constructor(sessionManager: SessionManager, viewModel: NavHostController) :
        this(3, sessionManager, viewModel)

    /**
     * Auth callbacks are keyed on both sessionManager and viewModel, so changing either rebuilds
     * them; screen callbacks depend on the controller only.
     */
    @Composable
    operator fun invoke(`$this$composable`: AnimatedContentScope, it: NavBackStackEntry) = ContainerViewModels(it) {
        // Ids other than 0, 1 and 2 show home; the secondary constructor passes 3 to reach it.
        when (screenId) {
            0 -> {
                // Arguments are positional, so swapping callbacks 9 and 10 swaps their roles in
                // SignInScreen.
                SignInScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 9) },
                    remember(viewModel) { ScreenCallback(viewModel, 10) },
                    remember(sessionManager, viewModel) { AuthCallback(0, sessionManager, viewModel) }
                )
            }

            1 -> {
                SignUpScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 12) },
                    remember(sessionManager, viewModel) { AuthCallback(1, sessionManager, viewModel) }
                )
            }

            2 -> {
                LockScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 14) },
                    remember(sessionManager, viewModel) { AuthCallback(2, sessionManager, viewModel) }
                )
            }

            else -> {
                HomeScreen(
                    onNavigateTo = remember(sessionManager, viewModel) { AppNavHostLambda(sessionManager, viewModel) }
                )
            }
        }
    }
}
