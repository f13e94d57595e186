package app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import session.SessionManager
import com.google.firebase.auth.FirebaseAuth

// Builds the navigation graph (kind 0) or navigates to a route (kind 1).
class AppNavHostLambda : Function1<Any?, Unit> {

    val authRepository: SessionManager
    val navController: NavHostController
    val kind: Int

    /**
     * The two constructors differ only in parameter order. Putting navController first builds the
     * graph (kind 0), while putting authRepository first navigates (kind 1), so swapping the
     * arguments changes behavior.
     */
    constructor(navController: NavHostController, authRepository: SessionManager) {
        this.kind = 0
        this.authRepository = authRepository
        this.navController = navController
    }

    constructor(authRepository: SessionManager, navController: NavHostController) {
        kind = 1
        this.authRepository = authRepository
        this.navController = navController
    }

    /**
     * Kind 0 expects a w_2 builder and kind 1 expects a String. Any other argument fails the cast.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            // The route names registered here must stay in step with the strings passed to kind 1,
            // such as "sign_in" after logout. ScreenRoutes indices 0 to 12 are each used once.
            // sign_in, sign_up and lock use AuthAndHomeRoutes indices 0 to 2, and home uses its
            // two-argument constructor.
            val builder = p1 as NavGraphBuilder
            // Splash Screen
            builder.composable(
                "splash",
            ) {
                ScreenRoutes(navController, 8)(this, it)
            }
            // Onboarding Screen
            builder.composable(
                "onboarding",
            ) {
                ScreenRoutes(navController, 9)(this, it)
            }
            // Sign In Screen
            builder.composable(
                "sign_in",
            ) {
                AuthAndHomeRoutes(0, authRepository, navController)(this, it)
            }
            // Forgot Password Screen
            builder.composable(
                "forgot_password",
            ) {
                ScreenRoutes(navController, 10)(this, it)
            }
            // Sign Up Screen
            builder.composable(
                "sign_up",
            ) {
                AuthAndHomeRoutes(1, authRepository, navController)(this, it)
            }
            // OTP Verification
            builder.composable(
                "otp_verification",
            ) {
                ScreenRoutes(navController, 11)(this, it)
            }
            // Lock Screen
            builder.composable(
                "lock",
            ) {
                AuthAndHomeRoutes(2, authRepository, navController)(this, it)
            }
            // Home Screen
            builder.composable(
                "home",
            ) {
                AuthAndHomeRoutes(authRepository, navController)(this, it)
            }
            // Buy Data Screen
            builder.composable(
                "buy_data",
            ) {
                ScreenRoutes(navController, 12)(this, it)
            }
            // Buy Airtime Screen
            builder.composable(
                "buy_airtime",
            ) {
                ScreenRoutes(navController, 0)(this, it)
            }
            // BVN Verification
            builder.composable(
                "bvn_verification",
            ) {
                ScreenRoutes(navController, 1)(this, it)
            }
            // NIN Verification
            builder.composable(
                "nin_verification",
            ) {
                ScreenRoutes(navController, 2)(this, it)
            }
            // NIN Modification
            builder.composable(
                "nin_modification",
            ) {
                ScreenRoutes(navController, 3)(this, it)
            }
            // BVN Modification
            builder.composable(
                "bvn_modification",
            ) {
                ScreenRoutes(navController, 4)(this, it)
            }
            // NIN Slip
            builder.composable(
                "nin_slip",
            ) {
                ScreenRoutes(navController, 5)(this, it)
            }
            // Admin Panel
            builder.composable(
                "admin",
            ) {
                ScreenRoutes(navController, 6)(this, it)
            }
            // Transaction History
            builder.composable(
                "transaction_history",
            ) {
                ScreenRoutes(navController, 7)(this, it)
            }
            Unit
        }
        // "logout" signs out before returning to sign in; any other route is navigated to.
        else -> {
            // "logout" is handled here and is never navigated to as a route.
            val route = p1 as String
            when (route) {
                "logout" -> {
                    // The Firebase sign-out and clearSession both run before sign_in is shown, so
                    // that screen opens only after both sessions are cleared.
                    FirebaseAuth.getInstance().signOut()
                    authRepository.clearSession()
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
