package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.colors.ThemeColors

object FileNameGenerator {
    /** One tab of the bottom bar: its icon over its label, dark when selected. */
    @Composable
    fun NavItem(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
        val color = if (selected) ThemeColors.colorBlue else ThemeColors.colorIndigo
        Column(
            modifier = Modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = color)
            Text(label, fontSize = 11.sp, color = color)
        }
    }

    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
