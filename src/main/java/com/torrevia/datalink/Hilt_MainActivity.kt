package com.torrevia.datalink

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The activity base that Hilt would generate: fills MainActivity's injected field from the container before onCreate. */
abstract class Hilt_MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (this as MainActivity).sessionManager = (application as TorreviaApplication).container.sessionManager.get()
        super.onCreate(savedInstanceState)
    }
}
