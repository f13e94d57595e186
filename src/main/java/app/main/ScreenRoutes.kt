/*
 * Renders twelve numbered destinations plus a fallback, each wrapped in ContainerViewModels for
 * the given back-stack entry. screenId selects the screen and fixes the integer passed to
 * ScreenCallback, or to DelegateLambda for the splash screen. The ScreenCallback numbers used here
 * skip 9, 10, 12 and 14, which AuthAndHomeRoutes uses, so each number appears only once across the
 * two classes.
 */
package app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.ContainerViewModels
import com.torrevia.datalink.ui.screens.Airtime.BuyAirtimeScreen
import com.torrevia.datalink.ui.screens.Data.BuyDataScreen
import com.torrevia.datalink.ui.screens.admin.AdminScreen
import com.torrevia.datalink.ui.screens.auth.ForgotPasswordScreen
import com.torrevia.datalink.ui.screens.auth.OTPVerificationScreen
import com.torrevia.datalink.ui.screens.home.TransactionHistoryScreen
import com.torrevia.datalink.ui.screens.onboarding.OnboardingScreen
import com.torrevia.datalink.ui.screens.splash.SplashScreen
import com.torrevia.datalink.ui.screens.verification.BvnModificationScreen
import com.torrevia.datalink.ui.screens.verification.BvnVerificationScreen
import com.torrevia.datalink.ui.screens.verification.NinModificationScreen
import com.torrevia.datalink.ui.screens.verification.NinSlipScreen
import com.torrevia.datalink.ui.screens.verification.NinVerificationScreen

/**
 * Content of a navigation destination, chosen by [screenId]. Each callback is
 * remembered for as long as the controller stays the same.
 */
class ScreenRoutes(
    val navController: NavHostController,
    val screenId: Int
) {
    /**
     * Keying remember on navController keeps one callback instance across recompositions, so each
     * screen receives a stable argument; a new one is built only when a different controller is
     * passed in.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = ContainerViewModels(entry) {
        // For ids 0 through 7 the ScreenCallback number equals screenId; from 8 on they differ, so
        // screenId 9 passes 8 and screenId 10 passes 11.
        when (screenId) {
            0 -> {
                BuyAirtimeScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 0) }
                )
            }

            1 -> {
                BvnVerificationScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 1) }
                )
            }

            2 -> {
                NinVerificationScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 2) }
                )
            }

            3 -> {
                NinModificationScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 3) }
                )
            }

            4 -> {
                BvnModificationScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 4) }
                )
            }

            // From this branch on, the callback is passed positionally rather than as onBack, so
            // it binds to the screen's first parameter.
            5 -> {
                NinSlipScreen(
                    remember(navController) { ScreenCallback(navController, 5) }
                )
            }

            6 -> {
                AdminScreen(
                    remember(navController) { ScreenCallback(navController, 6) }
                )
            }

            7 -> {
                TransactionHistoryScreen(
                    remember(navController) { ScreenCallback(navController, 7) }
                )
            }

            // The splash screen is the only branch in this class that builds a DelegateLambda
            // instead of a ScreenCallback; its argument 0 goes to that other class, not to the
            // ScreenCallback 0 used by BuyAirtimeScreen.
            8 -> {
                SplashScreen(
                    remember(navController) { DelegateLambda(navController, 0) }
                )
            }

            9 -> {
                OnboardingScreen(
                    remember(navController) { ScreenCallback(navController, 8) }
                )
            }

            10 -> {
                ForgotPasswordScreen(
                    remember(navController) { ScreenCallback(navController, 11) }
                )
            }

            11 -> {
                OTPVerificationScreen(
                    remember(navController) { ScreenCallback(navController, 13) }
                )
            }

            else -> {
                // Any id above 11 or below 0 reaches BuyDataScreen, which gets ScreenCallback
                // number 15.
                BuyDataScreen(
                    onBack = remember(navController) { ScreenCallback(navController, 15) }
                )
            }
        }
    }
}
