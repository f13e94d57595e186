package app.main

import androidx.navigation.NavHostController
import session.SessionManager

/** A destination's navigation callback, chosen by [kind]; the nav options are SwitchLambda's. */
class ScreenCallback(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> navController.navigate("sign_in", SwitchLambda(3))
            9 -> navController.navigate("forgot_password")
            10 -> navController.navigate("sign_up", SwitchLambda(0))
            14 -> navController.navigate("home", SwitchLambda(11))
            else -> navController.popBackStack()
        }
    }
}

/** After sign-in (0) or sign-up (1) the session is unlocked and home replaces the form; 2 leaves the lock screen for sign_in. */
class AuthCallback(val kind: Int, val sessionManager: SessionManager, val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                sessionManager.markUnlocked()
                navController.navigate("home", SwitchLambda(if (kind == 0) 5 else 9))
            }
            else -> navController.navigate("sign_in", SwitchLambda(12))
        }
    }
}
