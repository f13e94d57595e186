/*
 * Shows a wallet's balance as one bold white headline, or a fixed masked placeholder when the
 * caller passes visible = false; the caller supplies the visibility flag and the NumberFormat for
 * the amount.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.MaterialTheme

import androidx.compose.animation.AnimatedContentScope

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.sp

import java.text.NumberFormat

import app.kyc.WalletInfo

internal class WalletBalanceText(
    private val wallet: WalletInfo,
    private val fmt: NumberFormat,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        // The currency string is prepended with no space: if currency is "₦" and fmt yields
        // "1,250.00", the text is "₦1,250.00". The hidden text is the same for every currency and
        // balance.
        val text = if (visible) wallet.currency + fmt.format(wallet.balance) else "₦ ••••••"
        val localTypography: Typography = MaterialTheme.typography
        val style = localTypography.headlineLarge.copy(fontWeight = FontWeight.ExtraBold, letterSpacing = 0.5.sp)
        // The arguments are positional, so their order must match Text's parameter list; the nulls
        // and Unspecified values leave those settings to style.
        Text(
            text,
            Modifier,
            Color.White,
            TextUnit.Unspecified,
            null,
            null,
            null,
            TextUnit.Unspecified,
            null,
            null,
            TextUnit.Unspecified,
            TextOverflow.Clip,
            true,
            Int.MAX_VALUE,
            1,
            null,
            style,
        )
    }
}
