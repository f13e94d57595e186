/*
 * Builds the app's dependencies and view models on demand for an AppContainer, one instance per
 * get() call. Each branch gets its own inputs through the container's providers, such as
 * firestore, auth, json and sessionManager, rather than constructing them directly. Network
 * objects stack up this way: the Retrofit API takes the container's OkHttp client and Json. Every
 * branch that needs the Android context checks it for null first.
 */
package app.di

import api.AuthApi
import dagger.internal.Preconditions
import com.torrevia.datalink.data.remote.BaseUrls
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
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import data.UserPreferencesRepository
import app.auth.AuthRepositoryImpl
import app.auth.FirebaseSignInDataSource
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import session.SessionManager

/**
 * Switching provider for the [AppContainer]: [kind] 0 builds the app-wide dependencies,
 * any other [kind] builds the view models; [index] selects the instance within that kind.
 */
class ProviderFactory(val container: AppContainer, val index: Int, val kind: Int) : Provider<Any> {
    /**
     * The outer when picks the group by kind and the inner when picks the object by index; an
     * index with no branch, such as kind 0 with index 11, throws an AssertionError carrying that
     * index.
     */
    override fun get(): Any = when (kind) {
        0 -> when (index) {
            0 -> {
                val context = container.appModule.context
                // Dagger's checkNotNullFromProvides throws a NullPointerException when context is
                // null, so SessionManager is never built without a context.
                Preconditions.checkNotNullFromProvides(context)
                SessionManager(context)
            }
            // Firestore and FirebaseAuth come from the container's providers, so HomeRepository
            // shares whatever instances those providers hand out.
            1 -> HomeRepository(container.firestore.get(), container.auth.get())
            // getInstance returns the default FirebaseApp's shared instance and needs that app to
            // be initialized before it is called.
            2 -> FirebaseFirestore.getInstance()
            3 -> FirebaseAuth.getInstance()
            4 -> AuthRepositoryImpl(container.apiService.get(), container.appCheck.get(), container.json.get())
            5 -> {
                val client = container.okHttpClient.get()
                val json = container.json.get()
                // This media type is handed to the converter, so request bodies are serialized by
                // the Json instance as application/json.
                val contentType = "application/json".toMediaType()
                // Retrofit resolves relative endpoint paths against this base URL; it must end in
                // a slash, or baseUrl throws IllegalArgumentException.
                Retrofit.Builder()
                    .baseUrl("https://api.service.example/")
                    .client(client)
                    .addConverterFactory(json.asConverterFactory(contentType))
                    .build()
                    .create(AuthApi::class.java)
            }
            6 -> {
                val builder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they are added, so the rewrite
                // runs before logging and the log shows the rewritten request.
                builder.addInterceptor(BaseUrls.rewrite)
                val interceptor = HttpLoggingInterceptor()
                // Only request and response lines; headers and bodies carry tokens and personal data
                interceptor.level = HttpLoggingInterceptor.Level.BASIC
                val client = builder.addInterceptor(interceptor).build()
                Preconditions.checkNotNullFromProvides(client)
                client
            }
            // ignoreUnknownKeys makes decoding skip response fields the model lacks instead of
            // throwing a SerializationException.
            7 -> Json { ignoreUnknownKeys = true }
            8 -> FirebaseAppCheck.getInstance()
            9 -> {
                val auth = container.auth.get()
                val firestore = container.firestore.get()
                // The argument order here is Firestore first, then auth, which is the reverse of
                // HomeRepository's constructor.
                FirebaseSignInDataSource(firestore, auth)
            }
            10 -> {
                val context = container.appModule.context
                Preconditions.checkNotNullFromProvides(context)
                UserPreferencesRepository(context)
            }
            else -> throw AssertionError(index)
        }
        else -> when (index) {
            // Any kind other than 0 lands here; each call constructs a new view model from the
            // container's shared dependencies, for indices 0 through 14.
            0 -> AdminViewModel(container.homeRepository.get())
            // Sign-in state uses three sources: the auth repository for remote calls, the user
            // repository and the stored preferences.
            1 -> AuthViewModel(
                container.authRepository.get(),
                container.userRepository.get(),
                container.userPreferencesRepository.get()
            )
            2 -> BuyAirtimeViewModel(container.homeRepository.get(), container.sessionManager.get())
            3 -> BuyDataViewModel(container.homeRepository.get(), container.sessionManager.get())
            4 -> {
                val repository = container.homeRepository.get()
                val sessionManager = container.sessionManager.get()
                val context = container.appModule.context
                Preconditions.checkNotNullFromProvides(context)
                // BVN modification is one of four view models, along with those at indices 6, 8
                // and 9, that also receive the context after the null check.
                BvnModificationViewModel(repository, sessionManager, context)
            }
            5 -> BvnVerificationViewModel(container.homeRepository.get(), container.sessionManager.get())
            6 -> {
                val sessionManager = container.sessionManager.get()
                val repository = container.homeRepository.get()
                val context = container.appModule.context
                Preconditions.checkNotNullFromProvides(context)
                HomeViewModel(sessionManager, repository, context)
            }
            // The lock screen needs both the local session and FirebaseAuth to decide what to
            // show.
            7 -> LockScreenViewModel(container.sessionManager.get(), container.auth.get())
            8 -> {
                val repository = container.homeRepository.get()
                val sessionManager = container.sessionManager.get()
                val context = container.appModule.context
                Preconditions.checkNotNullFromProvides(context)
                NinModificationViewModel(repository, sessionManager, context)
            }
            9 -> {
                val repository = container.homeRepository.get()
                val sessionManager = container.sessionManager.get()
                val context = container.appModule.context
                Preconditions.checkNotNullFromProvides(context)
                NinSlipViewModel(repository, sessionManager, context)
            }
            10 -> NinVerificationViewModel(container.homeRepository.get(), container.sessionManager.get())
            11 -> OnboardingViewModel(container.userPreferencesRepository.get())
            12 -> PinResetViewModel(container.homeRepository.get())
            // Splash reads the user repository and stored preferences together, as onboarding does
            // with preferences alone.
            13 -> SplashViewModel(container.userRepository.get(), container.userPreferencesRepository.get())
            // Transaction history only needs the home repository.
            14 -> TransactionHistoryViewModel(container.homeRepository.get())
            else -> throw AssertionError(index)
        }
    }
}
