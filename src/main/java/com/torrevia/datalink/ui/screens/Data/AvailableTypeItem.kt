package com.torrevia.datalink.ui.screens.Data

import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * Single chip for one of [BuyDataUiState.availableTypes].
 * Chip is selected when its type equals [BuyDataUiState.selectedType].
 *
 * @property viewModel updates selected type.
 * @property uiState current state (available types, selection).
 */
internal class AvailableTypeItem(
    private val viewModel: BuyDataViewModel,
    private val uiState: State<BuyDataUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside availableTypes, so the item count must come from the same
        // list.
        val type = uiState.value.availableTypes[index]
        // Compares the type strings, so duplicate entries in availableTypes would all show as
        // selected.
        val isSelected = uiState.value.selectedType == type
        // Keyed on type as well as viewModel, so a reused item never selects the previous type.
        val onClick = remember(viewModel, type) { { selectType(viewModel, type) } }
        val text = @Composable { Text(text = type, fontSize = 11.sp) }
        val shape = RoundedCornerShape(8.dp)
        val filterChipDefaults = FilterChipDefaults
        val theme = MaterialTheme
        val selectedContainerColor = theme.colorScheme.primary
        val selectedLabelColor = theme.colorScheme.onPrimary
        val containerColor = theme.colorScheme.surfaceVariant.copy(0.5f)
        val unspecified = Color.Unspecified
        // Unspecified colors (16L) fall back to the cached default chip colors.
        val colors = filterChipDefaults.filterChipColors(
            containerColor = containerColor,
            labelColor = unspecified,
            selectedContainerColor = selectedContainerColor,
            selectedLabelColor = selectedLabelColor
        )
        // Arguments are positional: selection, click handler and label come first, and shape and
        // colors take the eighth and ninth places; Modifier, true and nulls fill the rest.
        FilterChip(
            isSelected,
            onClick,
            text,
            Modifier,
            true,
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
