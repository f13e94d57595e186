package com.torrevia.datalink.ui.screens.Data

import Q.K2_2
import Q.R3_2
import Q.b1_2
import Q.i0_2
import Q.l0_2
import F.e_2
import T.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import d1.t_2
import n0.q_2

/**
 * Single chip for one of [BuyDataUiState.availableTypes].
 * Chip is selected when its type equals [BuyDataUiState.selectedType].
 *
 * @property viewModel updates selected type.
 * @property uiState current state (available types, selection).
 */
private class AvailableTypeItem(
    private val viewModel: BuyDataViewModel,
    private val uiState: State<BuyDataUiState>
) : @Composable (scope: LazyItemScope, index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside availableTypes, so the item count must come from the same
        // list.
        val type = uiState.value.availableTypes[index]
        // Compares the type strings, so duplicate entries in availableTypes would all show as
        // selected.
        val isSelected = uiState.value.selectedType == type
        // Keyed on type as well as viewModel, so a reused item never selects the previous type.
        val onClick = remember(viewModel, type) { { selectType(viewModel, type) } }
        val text = @Composable { R3_2.b(text = type, fontSize = t_2.j(11)) }
        val shape = e_2.a(8)
        val filterChipElevation = b1_2.a
        val colorSchemeLocal = l0_2.a
        val selectedContainerColor = colorSchemeLocal.current.a
        val selectedLabelColor = colorSchemeLocal.current.b
        val containerColor = q_2.b(0.5f, colorSchemeLocal.current.r)
        val unspecified = q_2.i
        val scheme = colorSchemeLocal.current
        var defaults = scheme.P
        // Default colors are built only while scheme.P is null and are then stored there, so later
        // chips and recompositions reuse the same instance.
        if (defaults == null) {
            val transparent = q_2.h
            defaults = K2_2(
                transparent,
                l0_2.c(scheme, i.m),
                l0_2.c(scheme, i.p),
                l0_2.c(scheme, i.p),
                transparent,
                q_2.b(0.38f, l0_2.c(scheme, 18)),
                q_2.b(i.h, l0_2.c(scheme, i.n)),
                q_2.b(i.h, l0_2.c(scheme, i.n)),
                l0_2.c(scheme, i.j),
                q_2.b(i.d, l0_2.c(scheme, i.i)),
                l0_2.c(scheme, i.l),
                l0_2.c(scheme, i.o),
                l0_2.c(scheme, i.o)
            )
            scheme.P = defaults
        }
        // Unspecified colors (16L) fall back to the cached default chip colors.
        val colors = K2_2(
            if (containerColor == 16L) defaults.a else containerColor,
            if (unspecified != 16L) unspecified else defaults.b,
            if (unspecified != 16L) unspecified else defaults.c,
            if (unspecified != 16L) unspecified else defaults.d,
            if (unspecified != 16L) unspecified else defaults.e,
            if (unspecified != 16L) unspecified else defaults.f,
            if (unspecified != 16L) unspecified else defaults.g,
            if (unspecified != 16L) unspecified else defaults.h,
            if (selectedContainerColor == 16L) defaults.i else selectedContainerColor,
            if (unspecified != 16L) unspecified else defaults.j,
            if (selectedLabelColor == 16L) defaults.k else selectedLabelColor,
            if (unspecified != 16L) unspecified else defaults.l,
            if (unspecified == 16L) defaults.m else unspecified
        )
        // Arguments are positional: selection, click handler and label come first, and shape and
        // colors take the eighth and ninth places; nulls and false fill the rest.
        i0_2.b(
            isSelected,
            onClick,
            text,
            null,
            false,
            null,
            null,
            shape,
            colors,
            null,
            null,
            null
        )
    }

    companion object {
        fun selectType(viewModel: BuyDataViewModel, type: String) {
            viewModel.onTypeSelected(type)
        }
    }
}
