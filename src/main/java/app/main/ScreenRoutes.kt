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
    val viewModel: NavHostController,
    val screenId: Int
) {
    /**
     * Keying remember on viewModel keeps one callback instance across recompositions, so each
     * screen receives a stable argument; a new one is built only when a different controller is
     * passed in.
     */
    @Composable
    operator fun invoke(`$this$composable`: AnimatedContentScope, it: NavBackStackEntry) = ContainerViewModels(it) {
        // Any screenId outside 0..11, including negatives, falls through to the buy-data screen
        // rather than failing.
        when (screenId) {
            0 -> {
                BuyAirtimeScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 0) }
                )
            }

            1 -> {
                BvnVerificationScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 1) }
                )
            }

            2 -> {
                NinVerificationScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 2) }
                )
            }

            3 -> {
                NinModificationScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 3) }
                )
            }

            4 -> {
                BvnModificationScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 4) }
                )
            }

            5 -> {
                NinSlipScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 5) }
                )
            }

            6 -> {
                AdminScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 6) }
                )
            }

            7 -> {
                TransactionHistoryScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 7) }
                )
            }

            8 -> {
                // Splash is the only destination here given a DelegateLambda instead of a
                // ScreenCallback.
                SplashScreen(
                    remember(viewModel) { DelegateLambda(viewModel, 0) }
                )
            }

            9 -> {
                // From here on the ScreenCallback number no longer matches screenId (9 uses 8, 10
                // uses 11, 11 uses 13, the fallback uses 15), so renumbering one does not renumber
                // the other.
                OnboardingScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 8) }
                )
            }

            10 -> {
                ForgotPasswordScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 11) }
                )
            }

            11 -> {
                OTPVerificationScreen(
                    remember(viewModel) { ScreenCallback(viewModel, 13) }
                )
            }

            else -> {
                BuyDataScreen(
                    onBack = remember(viewModel) { ScreenCallback(viewModel, 15) }
                )
            }
        }
    }
}
