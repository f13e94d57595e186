package com.torrevia.datalink.ui.screens.lock

import Q.R3_2
import Q.Y3_2
import Q.Z3_2
import Q.g1_2
import U.m_2
import U.s_2
import U0.x_2
import J2.a_2
import androidx.compose.foundation.layout.c_2
import g0.o_2
import n0.q_2
import y.W_2
import y.e_2

/**
 * Each content lambda is created once here and shared by every composition that uses it.
 */
object LockScreenComposables {
    /**
     * Bit 0x10 set with bit 0x01 clear means no input changed; if the composer can also skip, the
     * body is skipped and its earlier output kept.
     */
    internal val lambda_1 = c0.d_2(-1320667540, { _: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            R3_2.b("Enable", null, a_2.a, 0L, null, x_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034)
        }
    }, false)

    internal val lambda_2 = c0.d_2(610458094, { _: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            R3_2.b("Not Now", null, q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
        }
    }, false)

    /**
     * These lambdas take no scope argument, so the same skip test uses the low two bits, where 2
     * means unchanged.
     */
    internal val lambda_3 = c0.d_2(-555565261, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            R3_2.b("Enable Fingerprint", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_4 = c0.d_2(409997556, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            R3_2.b("Would you like to use your fingerprint to unlock Orbit Connect faster next time?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    /**
     * Icon, spacer and label are emitted in this order, so they appear in that sequence.
     */
    internal val lambda_5 = c0.d_2(1573375676, { _: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            g1_2.a(
                v3.d_2.x(),
                null,
                c_2.k(o_2.a, 20f),
                0L,
                composer,
                432,
                8
            )
            e_2.a(composer, c_2.o(o_2.a, 8f))
            // The style comes from Z3_2.a in the current composer, so it follows whatever value is
            // provided above this lambda.
            R3_2.b("Use Fingerprint", null, 0L, 0L, null, x_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((composer as s_2).j(Z3_2.a) as Y3_2).h, composer, 196614, 0, 65502)
        }
    }, false)

    internal val lambda_6 = c0.d_2(-172521044, { _: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            (composer as s_2).U()
        } else {
            R3_2.b("Sign Out / Change Account", null, q_2.b(0.7f, q_2.f), 0L, null, x_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034)
        }
    }, false)
}
