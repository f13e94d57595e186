package com.torrevia.datalink.ui.screens.home

import D0.N
import D0.T_2

import F0.B_2

import Q.g1_2

import U.s0_2
import U.s_2

import androidx.compose.foundation.layout.c_2
import androidx.datastore.preferences.protobuf.V_2

import d1.l_2

import g0.j_2

import m2.v_2

import n0.H_2

/**
 * Top-bar avatar button. A tap calls onMenuClick, and the content is either the avatar image from
 * avatarUrl or a default icon.
 */
internal class HomeTopBarContent(
    private val onMenuClick: () -> Unit,
    private val avatarUrl: String?,
) : Function2<U.m_2, Int, Unit> {
    override fun invoke(composer: U.m_2, changed: Int) {
        val composerImpl = composer as s_2
        // The low two bits equal to 2 mean no parameter changed. Only then may the body be
        // skipped, and only if the composer also allows it.
        if ((changed and 3) != 2 || !composerImpl.D()) {
            val size = g0.o_2.a
            val shape = l_2.K(c_2.k(androidx.compose.foundation.layout.a_2.l(size, 16f, 0.0f, 0.0f, 0.0f, 14), 40f), F.e_2.a)
            // The circle fill uses the colour at 12% alpha, so it stays a faint backdrop behind
            // the avatar.
            val fill = androidx.compose.foundation.a_2.b(shape, n0.q_2.b(0.12f, n0.q_2.d), H_2.a)
            composerImpl.Z(-1111211322)
            // Remembered click handler, recreated only when the callback changes
            val callbackChanged = composerImpl.f(onMenuClick)
            val callback = onMenuClick
            var onClick = composerImpl.O()
            if (callbackChanged || onClick === U.l_2.a) {
                onClick = { invokeOnMenuClick(callback) }
                composerImpl.k0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composerImpl.p(false)
            val modifier = androidx.compose.foundation.a_2.e(fill, false, null, onClickAction, 7)
            val alignment: j_2 = g0.c_2.e

            val url = avatarUrl
            val measurePolicy: N = y.q_2.e(alignment, false)
            val keyHash = composerImpl.T.hashCode()
            val localMap: s0_2 = composerImpl.l()
            val then = g0.a_2.d(composerImpl, modifier)
            val factory: B_2 = F0.i.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.n0()
            }
            U.A_2.z(F0.i.e, composerImpl, measurePolicy)
            U.A_2.z(F0.i.d, composerImpl, localMap)
            val setKeyHash: F0.h_2 = F0.i.f
            // keyHash is written only on first creation or when the stored value differs, which
            // avoids a redundant write on each recomposition.
            if (composerImpl.S || composerImpl.O() != keyHash) {
                V_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            U.A_2.z(F0.i.c, composerImpl, then)
            // Both branches use "Profile" as the content description, so the button is announced
            // the same way with or without a URL.
            if (url != null) {
                composerImpl.Z(-1298708588)
                val contentScale: T_2 = D0.i.a
                v_2.b(url, "Profile", c_2.c, contentScale, composerImpl, 1573296, 4024)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1298391241)
                // The fallback icon is 22 dp, which leaves a margin inside the 40 dp circle.
                g1_2.a(J5.a_2.F(), "Profile", c_2.k(size, 22f), n0.q_2.c, composerImpl, 3504, 0)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
    }

    private companion object {
        fun invokeOnMenuClick(callback: () -> Unit) {
            callback.invoke()
        }
    }
}
