/*
 * Sets up the whole process once, at application creation: initializes Firebase, builds the
 * AppContainer from an AppModule bound to this application, then installs Play Integrity as the
 * App Check provider.
 */
package com.torrevia.datalink

import android.app.Application
import android.util.Log
import app.di.AppContainer
import app.di.AppModule
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TorreviaApplication : Application() {

    lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        // Must run before FirebaseAppCheck.getInstance() below, which needs the default
        // FirebaseApp to exist.
        FirebaseApp.initializeApp(this)
        container = AppContainer(AppModule(this))
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
        Log.d("AppCheck", "Play Integrity AppCheck enabled")
    }
}
