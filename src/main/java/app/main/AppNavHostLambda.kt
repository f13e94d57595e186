package app.main

import a2.w_2
import a2.y_2
import auth.AuthRepository
import com.google.firebase.auth.FirebaseAuth

// Builds the navigation graph (kind 0) or navigates to a route (kind 1).
class AppNavHostLambda : Function1<Any?, Any?> {

    val authRepository: AuthRepository
    val navController: y_2
    val kind: Int

    /**
     * The two constructors differ only in parameter order. Putting navController first builds the
     * graph (kind 0), while putting authRepository first navigates (kind 1), so swapping the
     * arguments changes behavior.
     */
    constructor(navController: y_2, authRepository: AuthRepository) {
        this.kind = 0
        this.authRepository = authRepository
        this.navController = navController
    }

    constructor(authRepository: AuthRepository, navController: y_2) {
        kind = 1
        this.authRepository = authRepository
        this.navController = navController
    }

    /**
     * Kind 0 expects a w_2 builder and kind 1 expects a String. Any other argument fails the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The route names registered here must stay in step with the strings passed to kind 1,
            // such as "sign_in" after logout. ScreenRoutes indices 0 to 12 are each used once.
            // sign_in, sign_up and lock use AuthAndHomeRoutes indices 0 to 2, and home uses its
            // two-argument constructor.
            val builder = p1 as w_2
            // Splash Screen
            v3.d_2.l(
                builder,
                "splash",
                c0.d_2(
                    1485398435,
                    ScreenRoutes(navController, 8),
                    true,
                ),
            )
            // Onboarding Screen
            v3.d_2.l(
                builder,
                "onboarding",
                c0.d_2(
                    928196684,
                    ScreenRoutes(navController, 9),
                    true,
                ),
            )
            // Sign In Screen
            v3.d_2.l(
                builder,
                "sign_in",
                c0.d_2(
                    583280939,
                    AuthAndHomeRoutes(0, authRepository, navController),
                    true,
                ),
            )
            // Forgot Password Screen
            v3.d_2.l(
                builder,
                "forgot_password",
                c0.d_2(
                    238365194,
                    ScreenRoutes(navController, 10),
                    true,
                ),
            )
            // Sign Up Screen
            v3.d_2.l(
                builder,
                "sign_up",
                c0.d_2(
                    -106550551,
                    AuthAndHomeRoutes(1, authRepository, navController),
                    true,
                ),
            )
            // OTP Verification
            v3.d_2.l(
                builder,
                "otp_verification",
                c0.d_2(
                    -451466296,
                    ScreenRoutes(navController, 11),
                    true,
                ),
            )
            // Lock Screen
            v3.d_2.l(
                builder,
                "lock",
                c0.d_2(
                    -796382041,
                    AuthAndHomeRoutes(2, authRepository, navController),
                    true,
                ),
            )
            // Home Screen
            v3.d_2.l(
                builder,
                "home",
                c0.d_2(
                    -1141297786,
                    AuthAndHomeRoutes(authRepository, navController),
                    true,
                ),
            )
            // Buy Data Screen
            v3.d_2.l(
                builder,
                "buy_data",
                c0.d_2(
                    -1486213531,
                    ScreenRoutes(navController, 12),
                    true,
                ),
            )
            // Buy Airtime Screen
            v3.d_2.l(
                builder,
                "buy_airtime",
                c0.d_2(
                    -1831129276,
                    ScreenRoutes(navController, 0),
                    true,
                ),
            )
            // BVN Verification
            v3.d_2.l(
                builder,
                "bvn_verification",
                c0.d_2(
                    -1447264808,
                    ScreenRoutes(navController, 1),
                    true,
                ),
            )
            // NIN Verification
            v3.d_2.l(
                builder,
                "nin_verification",
                c0.d_2(
                    -1792180553,
                    ScreenRoutes(navController, 2),
                    true,
                ),
            )
            // NIN Modification
            v3.d_2.l(
                builder,
                "nin_modification",
                c0.d_2(
                    -2137096298,
                    ScreenRoutes(navController, 3),
                    true,
                ),
            )
            // BVN Modification
            v3.d_2.l(
                builder,
                "bvn_modification",
                c0.d_2(
                    1812955253,
                    ScreenRoutes(navController, 4),
                    true,
                ),
            )
            // NIN Slip
            v3.d_2.l(
                builder,
                "nin_slip",
                c0.d_2(
                    1468039508,
                    ScreenRoutes(navController, 5),
                    true,
                ),
            )
            // Admin Panel
            v3.d_2.l(
                builder,
                "admin",
                c0.d_2(
                    1123123763,
                    ScreenRoutes(navController, 6),
                    true,
                ),
            )
            // Transaction History
            v3.d_2.l(
                builder,
                "transaction_history",
                c0.d_2(
                    778208018,
                    ScreenRoutes(navController, 7),
                    true,
                ),
            )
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
                    FirebaseAuth.getInstance().b()
                    authRepository.clearSession()
                    navController.k(
                        SwitchLambda(15),
                        "sign_in",
                    )
                }

                else -> y_2.m(navController, route, null, 6)
            }
            Unit
        }
    }
}
