package com.torrevia.datalink.ui.screens.Airtime

import Q.R3_2
import Q.g1_2
import Q.j0_2
import Q.l0_2
import U.d1_2
import U.m_2
import U.s_2
import U0.x_2
import n0.N
import n0.q_2
import s.G0_2
import t0.g_2
import u5.A_2
import y.W_2

/**
 * Composable lambdas of the airtime screen, each created once and reused.
 */
internal object `ComposableSingletons$AirtimeScreenKt` {

    internal val lambda_1: H5.e_2 = c0.d_2(-1876437444, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            // Nothing changed and the composer may skip: keep the previous content
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            // Only this text passes a non-null sixth argument, x_2.m. Its last flag, 131038, is
            // 131070 minus 32, and its first flag, 196614, is 6 plus 0x30000. These flags track
            // which arguments are supplied, so change them together with the arguments.
            R3_2.b(
                "Buy Airtime", null, 0L, 0L, null, x_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 196614, 0, 131038
            )
            return A_2.a
        }
    }, false)

    internal val lambda_2: H5.e_2 = c0.d_2(-1527492965, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            // With changed = 2 or 6 the low bits give 2 and the content may be skipped. With 0, 1
            // or 3 the text below is always emitted again.
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            // Flags 48 and 12 differ from the 48 and 4 used by the tinted icons below. This call
            // passes 0L where those pass a looked-up colour, and its last flag carries the extra 8
            // bit.
            g1_2.a(a.a_2.y(), "Back", null, 0L, composerImpl, 48, 12)
            return A_2.a
        }
    }, false)

    internal val lambda_3: H5.e_2 = c0.d_2(-1110798493, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            R3_2.b(
                "Recipient Phone Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 6, 0, 131070
            )
            return A_2.a
        }
    }, false)

    internal val lambda_4: H5.e_2 = c0.d_2(1540220034, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            R3_2.b(
                "08012345678", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 6, 0, 131070
            )
            return A_2.a
        }
    }, false)

    internal val lambda_5: H5.e_2 = c0.d_2(-103728735, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            val icon: g_2 = b4.b_2.T()
            val colorsLocal: d1_2 = l0_2.a
            g1_2.a(icon, null, null, ((composerImpl as s_2).j(colorsLocal) as j0_2).a, composerImpl, 48, 4)
            return A_2.a
        }
    }, false)

    internal val lambda_6: H5.e_2 = c0.d_2(178038083, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            val icon: g_2 = x0.c_2.V()
            val colorsLocal: d1_2 = l0_2.a
            g1_2.a(icon, "Pick Contact", null, ((composerImpl as s_2).j(colorsLocal) as j0_2).a, composerImpl, 48, 4)
            return A_2.a
        }
    }, false)

    internal val lambda_7: H5.e_2 = c0.d_2(-378634086, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            R3_2.b(
                "Amount", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 6, 0, 131070
            )
            return A_2.a
        }
    }, false)

    internal val lambda_8: H5.e_2 = c0.d_2(334563833, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            R3_2.b(
                "₦0.00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 6, 0, 131070
            )
            return A_2.a
        }
    }, false)

    internal val lambda_9: H5.e_2 = c0.d_2(1047761752, object : H5.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val composerImpl = composer as m_2
            if (((changed as Number).toInt() and 3) == 2) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            // Currency icon is built once and cached for later compositions
            var currencyIcon: g_2? = J5.a_2.b
            // While the cached field is null, the path is built and stored. After that, every call
            // reuses the same instance and none of the path commands below run again.
            if (currencyIcon == null) {
                val iconBuilder = t0.e_2("Filled.CurrencyExchange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = N(q_2.b)
                val pathBuilder = G0_2()
                pathBuilder.h(12.89f, 11.1f)
                pathBuilder.c(-1.78f, -0.59f, -2.64f, -0.96f, -2.64f, -1.9f)
                pathBuilder.c(0.0f, -1.02f, 1.11f, -1.39f, 1.81f, -1.39f)
                pathBuilder.c(1.31f, 0.0f, 1.79f, 0.99f, 1.9f, 1.34f)
                pathBuilder.g(1.58f, -0.67f)
                pathBuilder.b(15.39f, 8.03f, 14.72f, 6.56f, 13.0f, 6.24f)
                pathBuilder.k(5.0f)
                pathBuilder.e(-2.0f)
                pathBuilder.l(1.26f)
                pathBuilder.b(8.52f, 6.82f, 8.51f, 9.12f, 8.51f, 9.22f)
                pathBuilder.c(0.0f, 2.27f, 2.25f, 2.91f, 3.35f, 3.31f)
                pathBuilder.c(1.58f, 0.56f, 2.28f, 1.07f, 2.28f, 2.03f)
                pathBuilder.c(0.0f, 1.13f, -1.05f, 1.61f, -1.98f, 1.61f)
                pathBuilder.c(-1.82f, 0.0f, -2.34f, -1.87f, -2.4f, -2.09f)
                pathBuilder.f(8.1f, 14.75f)
                pathBuilder.c(0.63f, 2.19f, 2.28f, 2.78f, 2.9f, 2.96f)
                pathBuilder.k(19.0f)
                pathBuilder.e(2.0f)
                pathBuilder.l(-1.24f)
                pathBuilder.c(0.4f, -0.09f, 2.9f, -0.59f, 2.9f, -3.22f)
                pathBuilder.b(15.9f, 13.15f, 15.29f, 11.93f, 12.89f, 11.1f)
                pathBuilder.a()
                pathBuilder.h(3.0f, 21.0f)
                pathBuilder.d(1.0f)
                pathBuilder.l(-6.0f)
                pathBuilder.e(6.0f)
                pathBuilder.l(2.0f)
                pathBuilder.g(-2.48f, 0.0f)
                pathBuilder.c(1.61f, 2.41f, 4.36f, 4.0f, 7.48f, 4.0f)
                pathBuilder.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                pathBuilder.e(2.0f)
                pathBuilder.c(0.0f, 6.08f, -4.92f, 11.0f, -11.0f, 11.0f)
                pathBuilder.c(-3.72f, 0.0f, -7.01f, -1.85f, -9.0f, -4.67f)
                pathBuilder.f(3.0f, 21.0f)
                pathBuilder.a()
                pathBuilder.h(1.0f, 12.0f)
                pathBuilder.b(1.0f, 5.92f, 5.92f, 1.0f, 12.0f, 1.0f)
                pathBuilder.c(3.72f, 0.0f, 7.01f, 1.85f, 9.0f, 4.67f)
                pathBuilder.f(21.0f, 3.0f)
                pathBuilder.e(2.0f)
                pathBuilder.l(6.0f)
                pathBuilder.e(-6.0f)
                pathBuilder.k(7.0f)
                pathBuilder.g(2.48f, 0.0f)
                pathBuilder.b(17.87f, 4.59f, 15.12f, 3.0f, 12.0f, 3.0f)
                pathBuilder.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                pathBuilder.d(1.0f)
                pathBuilder.a()
                t0.e_2.a(iconBuilder, pathBuilder.a, fill)
                currencyIcon = iconBuilder.b()
                // The field is written only after the icon is fully built, so any non-null value
                // read above is complete.
                J5.a_2.b = currencyIcon
            }
            val colorsLocal: d1_2 = l0_2.a
            g1_2.a(currencyIcon, null, null, ((composerImpl as s_2).j(colorsLocal) as j0_2).a, composerImpl, 48, 4)
            return A_2.a
        }
    }, false)

    internal val lambda_10: H5.f = c0.d_2(1306428938, object : H5.f {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            val buttonScope = scope as W_2
            val composerImpl = composer as m_2
            // This lambda also takes a scope, and its skip test uses mask 0x11 instead of 3. It
            // passes only when bit 4 is set and bit 0 is clear: changed = 16 or 18 may skip, while
            // 17 or 0 always recompose.
            if (((changed as Number).toInt() and 0x11) == 16) {
                val skipping = composerImpl as s_2
                if (skipping.D()) {
                    skipping.U()
                    return A_2.a
                }
            }
            R3_2.b(
                "Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 6, 0, 131070
            )
            return A_2.a
        }
    }, false)
}
