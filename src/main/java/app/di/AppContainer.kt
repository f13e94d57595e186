package app.di

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import api.AuthApi
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torrevia.datalink.TorreviaApplication
import com.torrevia.datalink.ui.screens.Airtime.BuyAirtimeViewModel
import com.torrevia.datalink.ui.screens.Data.BuyDataViewModel
import com.torrevia.datalink.ui.screens.admin.AdminViewModel
import com.torrevia.datalink.ui.screens.auth.AuthViewModel
import com.torrevia.datalink.ui.screens.home.HomeRepository
import com.torrevia.datalink.ui.screens.home.HomeViewModel
import com.torrevia.datalink.ui.screens.home.PinResetViewModel
import com.torrevia.datalink.ui.screens.home.TransactionHistoryViewModel
import com.torrevia.datalink.ui.screens.lock.LockScreenViewModel
import com.torrevia.datalink.ui.screens.onboarding.OnboardingViewModel
import com.torrevia.datalink.ui.screens.splash.SplashViewModel
import com.torrevia.datalink.ui.screens.verification.BvnModificationViewModel
import com.torrevia.datalink.ui.screens.verification.BvnVerificationViewModel
import com.torrevia.datalink.ui.screens.verification.NinModificationViewModel
import com.torrevia.datalink.ui.screens.verification.NinSlipViewModel
import com.torrevia.datalink.ui.screens.verification.NinVerificationViewModel
import data.UserPreferencesRepository
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import repository.AuthRepository
import repository.SignInRepository
import session.SessionManager

/** The application context, as the container's only module holds it. */
class AppModule(val context: Context)

/**
 * The app's dependency container: one provider per singleton, each building once through
 * [ProviderFactory] kind 0, and the view-model factory that builds through kind 1.
 */
class AppContainer(val appModule: AppModule) {
    val sessionManager: Provider<SessionManager> = single(0)
    val homeRepository: Provider<HomeRepository> = single(1)
    val firestore: Provider<FirebaseFirestore> = single(2)
    val auth: Provider<FirebaseAuth> = single(3)
    val authRepository: Provider<AuthRepository> = single(4)
    val apiService: Provider<AuthApi> = single(5)
    val okHttpClient: Provider<OkHttpClient> = single(6)
    val json: Provider<Json> = single(7)
    val appCheck: Provider<FirebaseAppCheck> = single(8)
    val userRepository: Provider<SignInRepository> = single(9)
    val userPreferencesRepository: Provider<UserPreferencesRepository> = single(10)

    /** The view models in ProviderFactory's kind-1 order. */
    private val viewModels = listOf(
        AdminViewModel::class.java, AuthViewModel::class.java, BuyAirtimeViewModel::class.java,
        BuyDataViewModel::class.java, BvnModificationViewModel::class.java, BvnVerificationViewModel::class.java,
        HomeViewModel::class.java, LockScreenViewModel::class.java, NinModificationViewModel::class.java,
        NinSlipViewModel::class.java, NinVerificationViewModel::class.java, OnboardingViewModel::class.java,
        PinResetViewModel::class.java, SplashViewModel::class.java, TransactionHistoryViewModel::class.java,
    )

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProviderFactory(this@AppContainer, viewModels.indexOf(modelClass), 1).get() as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> single(index: Int): Provider<T> {
        val instance by lazy { ProviderFactory(this, index, 0).get() as T }
        return Provider { instance }
    }
}

/** Lets a destination's plain viewModel() calls build through the container, scoped to its back-stack entry. */
@Composable
fun ContainerViewModels(entry: NavBackStackEntry, content: @Composable () -> Unit) {
    val container = (LocalContext.current.applicationContext as TorreviaApplication).container
    val owner = remember(entry) {
        object : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory by entry {
            override val defaultViewModelProviderFactory = container.viewModelFactory
        }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}
