package app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import session.SessionManager
import com.google.firebase.auth.FirebaseAuth

/** Adds a destination whose content is [content]. */
private fun NavGraphBuilder.screen(route: String, content: ScreenRoutes) = composable(route) { content(this, it) }

private fun NavGraphBuilder.screen(route: String, content: AuthAndHomeRoutes) = composable(route) { content(this, it) }

// Builds the navigation graph (kind 0) or navigates to a route (kind 1).
class AppNavHostLambda : Function1<Any?, Unit> {

    val sessionManager: SessionManager
    val navController: NavHostController
    val kind: Int

    /**
     * The two constructors differ only in parameter order. Putting navController first builds the
     * graph (kind 0), while putting sessionManager first navigates (kind 1), so swapping the
     * arguments changes behavior.
     */
    constructor(navController: NavHostController, sessionManager: SessionManager) {
        this.kind = 0
        this.sessionManager = sessionManager
        this.navController = navController
    }

    constructor(sessionManager: SessionManager, navController: NavHostController) {
        kind = 1
        this.sessionManager = sessionManager
        this.navController = navController
    }

    /**
     * Kind 0 expects a NavGraphBuilder and kind 1 expects a String. Any other argument fails the cast.
     */
    override fun invoke(input: Any?): Unit = when (kind) {
        0 -> {
            // The route names registered here must stay in step with the strings passed to kind 1,
            // such as "sign_in" after logout. ScreenRoutes indices 0 to 12 are each used once.
            // sign_in, sign_up and lock use AuthAndHomeRoutes indices 0 to 2, and home uses its
            // two-argument constructor.
            val builder = input as NavGraphBuilder
            // Splash Screen
            builder.screen(
                "splash",
                ScreenRoutes(navController, 8),
            )
            // Onboarding Screen
            builder.screen(
                "onboarding",
                ScreenRoutes(navController, 9),
            )
            // Sign In Screen
            builder.screen(
                "sign_in",
                AuthAndHomeRoutes(0, sessionManager, navController),
            )
            // Forgot Password Screen
            builder.screen(
                "forgot_password",
                ScreenRoutes(navController, 10),
            )
            // Sign Up Screen
            builder.screen(
                "sign_up",
                AuthAndHomeRoutes(1, sessionManager, navController),
            )
            // OTP Verification
            builder.screen(
                "otp_verification",
                ScreenRoutes(navController, 11),
            )
            // Lock Screen
            builder.screen(
                "lock",
                AuthAndHomeRoutes(2, sessionManager, navController),
            )
            // Home Screen
            builder.screen(
                "home",
                AuthAndHomeRoutes(sessionManager, navController),
            )
            // Buy Data Screen
            builder.screen(
                "buy_data",
                ScreenRoutes(navController, 12),
            )
            // Buy Airtime Screen
            builder.screen(
                "buy_airtime",
                ScreenRoutes(navController, 0),
            )
            // BVN Verification
            builder.screen(
                "bvn_verification",
                ScreenRoutes(navController, 1),
            )
            // NIN Verification
            builder.screen(
                "nin_verification",
                ScreenRoutes(navController, 2),
            )
            // NIN Modification
            builder.screen(
                "nin_modification",
                ScreenRoutes(navController, 3),
            )
            // BVN Modification
            builder.screen(
                "bvn_modification",
                ScreenRoutes(navController, 4),
            )
            // NIN Slip
            builder.screen(
                "nin_slip",
                ScreenRoutes(navController, 5),
            )
            // Admin Panel
            builder.screen(
                "admin",
                ScreenRoutes(navController, 6),
            )
            // Transaction History
            builder.screen(
                "transaction_history",
                ScreenRoutes(navController, 7),
            )
            Unit
        }
        // "logout" signs out before returning to sign in; any other route is navigated to.
        else -> {
            // "logout" is handled here and is never navigated to as a route.
            val route = input as String
            when (route) {
                "logout" -> {
                    // The Firebase sign-out and clearSession both run before sign_in is shown, so
                    // that screen opens only after both sessions are cleared.
                    FirebaseAuth.getInstance().signOut()
                    sessionManager.clearSession()
                    navController.navigate(
                        "sign_in",
                        SwitchLambda(15),
                    )
                }

                else -> navController.navigate(route)
            }
            Unit
        }
    }
}
