@file:JvmName("ThemeBuilders")

package theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Java-callable forms of the Compose builders ThemeSurface and ThemeTypography use. Java can't call
// them itself: lightColorScheme's compiled name is mangled, and TextStyle's constructors that take
// Color and TextUnit are synthetic.

/** Color.White as the packed long Java holds. */
@JvmField
val white: Long = Color.White.value.toLong()

/**
 * material3 lightColorScheme from its 36 roles in declaration order (primary ... surfaceDim), each a
 * packed Color long; a role whose bit is set in [defaults] keeps the library's default.
 */
fun lightColorScheme(colors: LongArray, defaults: Int): ColorScheme {
    val d = lightColorScheme()
    val base = listOf(
        d.primary,
        d.onPrimary,
        d.primaryContainer,
        d.onPrimaryContainer,
        d.inversePrimary,
        d.secondary,
        d.onSecondary,
        d.secondaryContainer,
        d.onSecondaryContainer,
        d.tertiary,
        d.onTertiary,
        d.tertiaryContainer,
        d.onTertiaryContainer,
        d.background,
        d.onBackground,
        d.surface,
        d.onSurface,
        d.surfaceVariant,
        d.onSurfaceVariant,
        d.surfaceTint,
        d.inverseSurface,
        d.inverseOnSurface,
        d.error,
        d.onError,
        d.errorContainer,
        d.onErrorContainer,
        d.outline,
        d.outlineVariant,
        d.scrim,
        d.surfaceBright,
        d.surfaceContainer,
        d.surfaceContainerHigh,
        d.surfaceContainerHighest,
        d.surfaceContainerLow,
        d.surfaceContainerLowest,
        d.surfaceDim,
    )
    fun c(i: Int): Color = if (defaults and (1 shl i) != 0) base[i] else Color(colors[i].toULong())
    return lightColorScheme(
        primary = c(0),
        onPrimary = c(1),
        primaryContainer = c(2),
        onPrimaryContainer = c(3),
        inversePrimary = c(4),
        secondary = c(5),
        onSecondary = c(6),
        secondaryContainer = c(7),
        onSecondaryContainer = c(8),
        tertiary = c(9),
        onTertiary = c(10),
        tertiaryContainer = c(11),
        onTertiaryContainer = c(12),
        background = c(13),
        onBackground = c(14),
        surface = c(15),
        onSurface = c(16),
        surfaceVariant = c(17),
        onSurfaceVariant = c(18),
        surfaceTint = c(19),
        inverseSurface = c(20),
        inverseOnSurface = c(21),
        error = c(22),
        onError = c(23),
        errorContainer = c(24),
        onErrorContainer = c(25),
        outline = c(26),
        outlineVariant = c(27),
        scrim = c(28),
        surfaceBright = c(29),
        surfaceContainer = c(30),
        surfaceContainerHigh = c(31),
        surfaceContainerHighest = c(32),
        surfaceContainerLow = c(33),
        surfaceContainerLowest = c(34),
        surfaceDim = c(35),
    )
}

/** TextStyle(color, fontSize.sp, fontWeight, fontFamily); every other attribute keeps its default. */
fun textStyle(color: Long, fontSizeSp: Float, fontWeight: FontWeight?, fontFamily: FontFamily?): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = fontSizeSp.sp, fontWeight = fontWeight, fontFamily = fontFamily)
