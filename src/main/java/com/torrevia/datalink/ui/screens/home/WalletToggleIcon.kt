package com.torrevia.datalink.ui.screens.home

import Q.g1_2

import R4.u_2

import U.s_2

import androidx.compose.foundation.layout.c_2

import n0.N

import s.G0_2

import t0.H_2
import t0.w_2

import app.kyc.WalletInfo

/**
 * Eye icon for the balance toggle. It shows Visibility when the balance is visible and
 * VisibilityOff when it is hidden.
 */
internal class WalletToggleIcon(
    private val wallet: WalletInfo,
) : Function2<U.m_2, Int, Unit> {
    override fun invoke(composer: U.m_2, changed: Int) {
        if ((changed and 3) != 2 || !(composer as s_2).D()) {
            // Vector icons are built on first use and cached in static fields
            val icon: t0.g_2 = if (wallet.isBalanceVisible) {
                // The vector is stored in J5.a_2.k after the first build, so later calls reuse it
                // instead of rebuilding the path.
                J5.a_2.k ?: run {
                    // Viewport and default size are both 24x24, so path coordinates map one-to-one
                    // to dp units.
                    val builder = t0.e_2("Outlined.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = H_2.a
                    val brush = N(n0.q_2.b)
                    val path = G0_2()
                    path.h(12.0f, 6.0f)
                    path.c(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    path.b(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f)
                    path.j(-7.17f, -2.13f, -8.82f, -5.5f)
                    path.b(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f)
                    val nodes = path.a
                    // Relative move from (12,6) up to (12,4), where the outer outline of the eye
                    // starts.
                    nodes.add(w_2(0.0f, -2.0f))
                    path.b(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                    path.b(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    path.j(9.27f, -3.11f, 11.0f, -7.5f)
                    path.b(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    path.a()
                    // Pupil hole: the curves run from (12,9) to (12,14), giving a circle of radius
                    // 2.5 centred at (12,11.5).
                    path.h(12.0f, 9.0f)
                    path.c(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                    path.i(13.38f, 14.0f, 12.0f, 14.0f)
                    path.j(-2.5f, -1.12f, -2.5f, -2.5f)
                    path.i(10.62f, 9.0f, 12.0f, 9.0f)
                    nodes.add(w_2(0.0f, -2.0f))
                    // Outer pupil ring: from (12,7) to (12,16), radius 4.5 around the same centre.
                    path.c(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f)
                    path.i(9.52f, 16.0f, 12.0f, 16.0f)
                    path.j(4.5f, -2.02f, 4.5f, -4.5f)
                    path.i(14.48f, 7.0f, 12.0f, 7.0f)
                    path.a()
                    t0.e_2.a(builder, nodes, brush)
                    builder.b().also {
                        J5.a_2.k = it
                    }
                }
            } else {
                // The hidden-state icon has its own cache in u_2.l, separate from the
                // visible-state vector.
                u_2.l ?: run {
                    val builder = t0.e_2("Outlined.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = H_2.a
                    val brush = N(n0.q_2.b)
                    val path = G0_2()
                    path.h(12.0f, 6.0f)
                    path.c(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    path.c(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f)
                    path.g(1.41f, 1.41f)
                    path.c(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f)
                    path.b(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    path.c(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f)
                    path.g(1.65f, 1.65f)
                    path.b(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f)
                    path.a()
                    path.h(10.93f, 7.14f)
                    path.f(13.0f, 9.21f)
                    path.c(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f)
                    path.g(2.07f, 2.07f)
                    path.c(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f)
                    path.b(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f)
                    path.c(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f)
                    path.a()
                    // The diagonal slash starts at (2.01,3.87) and, with the segments that follow,
                    // crosses out the eye.
                    path.h(2.01f, 3.87f)
                    path.g(2.68f, 2.68f)
                    path.b(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f)
                    path.b(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    path.c(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f)
                    path.g(3.42f, 3.42f)
                    path.g(1.41f, -1.41f)
                    path.f(3.42f, 2.45f)
                    path.f(2.01f, 3.87f)
                    path.a()
                    path.h(9.51f, 11.37f)
                    path.g(2.61f, 2.61f)
                    path.c(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f)
                    path.c(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                    path.c(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f)
                    path.a()
                    path.h(6.11f, 7.97f)
                    path.g(1.75f, 1.75f)
                    path.c(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f)
                    path.c(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f)
                    path.c(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f)
                    path.g(0.98f, 0.98f)
                    path.c(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f)
                    path.c(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f)
                    path.c(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f)
                    path.a()
                    t0.e_2.a(builder, path.a, brush)
                    builder.b().also {
                        u_2.l = it
                    }
                }
            }
            // The tint is the colour at 75% alpha, drawn at 18 dp, so the toggle stays subordinate
            // to the balance text.
            val tint = n0.q_2.b(0.75f, n0.q_2.e)
            g1_2.a(
                icon,
                "Toggle balance",
                c_2.k(g0.o_2.a, 18f),
                tint,
                composer,
                3504,
                0,
            )
        } else {
            (composer as s_2).U()
        }
    }
}
