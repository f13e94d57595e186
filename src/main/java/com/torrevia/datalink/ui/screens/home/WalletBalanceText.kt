package com.torrevia.datalink.ui.screens.home

import Q.R3_2
import Q.Y3_2
import Q.Z3_2

import Q0.P_2

import U.d1_2
import U.s_2

import U0.x_2

import androidx.datastore.preferences.protobuf.V_2

import d1.t_2

import java.text.NumberFormat

import app.kyc.WalletInfo

internal class WalletBalanceText(
    private val wallet: WalletInfo,
    private val fmt: NumberFormat,
) : Function4<r.i, Boolean, U.m_2, Int, Unit> {
    override fun invoke(scope: r.i, visible: Boolean, composer: U.m_2, changed: Int) {
        // When hidden, the text is a fixed mask, so its length never reveals the size of the
        // balance.
        val text = if (visible) V_2.k(wallet.currency, fmt.format(wallet.balance)) else "₦ ••••••"
        val localTypography: d1_2 = Z3_2.a
        // The style copies the theme typography entry and overrides only a few fields, so the rest
        // follows the theme.
        val style = P_2.a(((composer as s_2).j(localTypography) as Y3_2).d, 0L, 0L, x_2.n, null, t_2.i(0.5), 0, 0L, null, null, 16777083)
        R3_2.b(
            text,
            null,
            n0.q_2.e,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            384,
            0,
            65530,
        )
    }
}
