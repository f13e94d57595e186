/*
 * Hilt-injected activity that, on creation, switches the window to edge-to-edge drawing and hands
 * all rendering to the MainContentComposable Compose tree, passing itself in.
 */
package com.torrevia.datalink

import app.di.MainContentComposable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.SessionManager

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Hilt fills sessionManager during super.onCreate; reading it earlier throws, since it is
     * lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent, so the first composed frame already draws behind the system
        // bars.
        enableEdgeToEdge()

        setContent {
           MainContentComposable(this)
        }
    }
}
