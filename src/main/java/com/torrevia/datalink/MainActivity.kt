package com.torrevia.datalink

import O1.s_2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import repository.AuthRepository

@AndroidEntryPoint
class MainActivity : s_2() {

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Hilt fills authRepository during super.onCreate; reading it earlier throws, since it is
     * lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
           BukkhasApp()
        }
    }
}
