/*
 * Draws one option from a list of name and icon pairs as a tappable 48dp tile, with the current
 * choice kept by name in a shared MutableState.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.colors.ThemeColors

class SelectableOptionList(
    private val options: List<Pair<String, ImageVector>>,
    private val selection: MutableState<String>,
    ) {
/**
 * A tile counts as selected when its name equals selection.value, so two options with the same
 * name would both highlight. index must lie within options, or the lookup throws.
 */
@Composable
        fun OptionItem(index: Int, ) {
            val (name, icon) = options[index]
            val isSelected = name == selection.value

            // Tapping writes this name into selection, which recomposes every tile that reads it.
            // The selected tile gets a faint green background and a green icon, and the others get
            // amber with an indigo icon.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isSelected) ThemeColors.colorGreen.copy(alpha = 0.2f) else ThemeColors.colorAmber)
                    .clickable { selection.value = name },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    icon,
                    contentDescription = name,
                    modifier = Modifier.size(24.dp),
                    tint = if (isSelected) ThemeColors.colorGreen else ThemeColors.colorIndigo,
                )
            }
        }

}
