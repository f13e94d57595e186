/*
 * Packs a screen's composable call into a Function2 so it can be run again with a Composer. Each
 * instance stores a kind, two arguments, and the changed and defaults ints given at construction.
 * invoke casts the two arguments to the types of the screen the kind picks, calls that screen, and
 * returns Unit. Most screens take a view model and a Function0, but their parameter order differs,
 * so which slot holds which value matters for each kind.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModel;

import com.torrevia.datalink.ui.screens.Data.BuyDataViewModel;
import com.torrevia.datalink.ui.screens.Data.DataScreenKt;
import com.torrevia.datalink.ui.screens.PinResetDialogKt;
import com.torrevia.datalink.ui.screens.admin.AdminScreenKt;
import com.torrevia.datalink.ui.screens.admin.AdminViewModel;
import com.torrevia.datalink.ui.screens.auth.AuthViewModel;
import com.torrevia.datalink.ui.screens.auth.ForgotPasswordScreenKt;
import com.torrevia.datalink.ui.screens.home.HomeScreenKt;
import com.torrevia.datalink.ui.screens.home.HomeViewModel;
import com.torrevia.datalink.ui.screens.home.PinResetViewModel;
import com.torrevia.datalink.ui.screens.onboarding.OnboardingScreenKt;
import com.torrevia.datalink.ui.screens.onboarding.OnboardingViewModel;
import com.torrevia.datalink.ui.screens.splash.SplashScreenKt;
import com.torrevia.datalink.ui.screens.splash.SplashViewModel;
import com.torrevia.datalink.ui.screens.verification.BvnModificationScreenKt;
import com.torrevia.datalink.ui.screens.verification.BvnModificationViewModel;
import com.torrevia.datalink.ui.screens.verification.BvnVerificationScreenKt;
import com.torrevia.datalink.ui.screens.verification.BvnVerificationViewModel;
import com.torrevia.datalink.ui.screens.verification.NinModificationScreenKt;
import com.torrevia.datalink.ui.screens.verification.NinModificationViewModel;
import com.torrevia.datalink.ui.screens.verification.NinSlipScreenKt;
import com.torrevia.datalink.ui.screens.verification.NinSlipViewModel;
import com.torrevia.datalink.ui.screens.verification.NinVerificationScreenKt;
import com.torrevia.datalink.ui.screens.verification.NinVerificationViewModel;

public final class ScreenContentInvoker implements kotlin.jvm.functions.Function2 {
    // Selects which screen this instance recomposes.
    public final int kind;
    /**
     * Holds the callback for every kind except 7, where it holds the SplashViewModel.
     */
    public final Object arg2;
    /**
     * Holds the view model for every kind except 7, where it holds the Function1 callback.
     */
    public final Object arg1;
    /**
     * Captured once at construction, so every invoke reuses the same changed and defaults values.
     */
    public final int changed;
    public final int defaults;

    /**
     * Puts viewModel in arg1 and callback in arg2. That is the layout every kind except 5 and 7
     * casts for: case 5 needs a Function1 in arg2, and case 7 reads the two slots the other way
     * round.
     */
    public ScreenContentInvoker(kotlin.jvm.functions.Function0 callback, ViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.arg2 = callback;
        this.arg1 = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores both values as given. Cases 5 and 7 need this: case 5 needs a kotlin.jvm.functions.Function1 in arg2, and
     * case 7 needs the kotlin.jvm.functions.Function1 in arg1 and the SplashViewModel in arg2.
     */
    public ScreenContentInvoker(Object arg1, Object arg2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composer must be a Composer and changedFlags a non-null Integer, or unboxing throws NullPointerException.
     * changed and defaults are forwarded unchanged and in that order. Any kind above 11, or any negative
     * kind, renders the NIN verification screen.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Types are checked only here. A constructor call whose arguments don't fit the kind
        // throws ClassCastException when invoke runs, not when the object is built.
        switch (this.kind) {
            case 0:
                AirtimeScreenKt.BuyAirtimeScreen((BuyAirtimeViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                // Every case returns Unit, so callers get no value from the screen.
                return kotlin.Unit.INSTANCE;
            case 1:
                DataScreenKt.BuyDataScreen((BuyDataViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            // The pin reset dialog and the admin, forgot password, onboarding and NIN slip screens
            // take the callback first, so these cases pass arg2 before arg1.
            case 2:
                PinResetDialogKt.PinResetDialog((kotlin.jvm.functions.Function0) this.arg2, (PinResetViewModel) this.arg1, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 3:
                AdminScreenKt.AdminScreen((kotlin.jvm.functions.Function0) this.arg2, (AdminViewModel) this.arg1, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 4:
                ForgotPasswordScreenKt.ForgotPasswordScreen((kotlin.jvm.functions.Function0) this.arg2, (AuthViewModel) this.arg1, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 5:
                // The home screen's callback takes one argument, unlike the Function0 callbacks of
                // most cases.
                HomeScreenKt.HomeScreen((HomeViewModel) this.arg1, (kotlin.jvm.functions.Function1) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 6:
                OnboardingScreenKt.OnboardingScreen((kotlin.jvm.functions.Function0) this.arg2, (OnboardingViewModel) this.arg1, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 7:
                // This is the only case that reads the callback from arg1 and the view model from
                // arg2.
                SplashScreenKt.SplashScreen((kotlin.jvm.functions.Function1) this.arg1, (SplashViewModel) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 8:
                BvnModificationScreenKt.BvnModificationScreen((BvnModificationViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 9:
                BvnVerificationScreenKt.BvnVerificationScreen((BvnVerificationViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 10:
                NinModificationScreenKt.NinModificationScreen((NinModificationViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 11:
                NinSlipScreenKt.NinSlipScreen((kotlin.jvm.functions.Function0) this.arg2, (NinSlipViewModel) this.arg1, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
            // NIN verification takes the view model and then the callback, like cases 0, 1, 5, 8,
            // 9 and 10.
            default:
                NinVerificationScreenKt.NinVerificationScreen((NinVerificationViewModel) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (Composer) composer, this.changed, this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
