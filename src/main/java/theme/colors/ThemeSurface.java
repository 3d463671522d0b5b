/*
 * Wraps content in MaterialTheme with a fixed light color scheme and the app typography, as a
 * restartable Compose group that can skip when its content is unchanged and re-registers itself
 * through ThemeInvoker for recomposition.
 */
package theme.colors;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

public abstract class ThemeSurface {

    /**
     * Arguments are positional, so their order must match lightColorScheme's roles exactly. Moving an entry
     * reassigns that color to a different role.
     */
    public static final ColorScheme colorScheme = ThemeBuilders.lightColorScheme(new long[] {
            ThemeColors.getColorGreen(), ThemeBuilders.white, ThemeColors.getColorAmber(), ThemeColors.getColorBlue(),
            0L, ThemeColors.getColorIndigo(),
            ThemeBuilders.white, ThemeColors.getColorAmber(), ThemeColors.getColorBlue(), ThemeColors.getColorGreen(),
            ThemeBuilders.white, 0L, 0L, ThemeColors.getColorRed(),
            ThemeColors.getColorBlue(), ThemeColors.getColorOrange(), ThemeColors.getColorBlue(),
            ThemeColors.getColorAmber(), ThemeColors.getColorIndigo(), 0L,
            0L, 0L, 0L, 0L, 0L, 0L,
            ThemeColors.getColorAmber(), ThemeColors.getColorAmber(), 0L, ThemeColors.getColorRed(),
            ThemeColors.getColorRed(), ThemeColors.getColorRed(),
            ThemeColors.getColorRed(), ThemeColors.getColorRed(), ThemeColors.getColorRed(),
            ThemeColors.getColorOrange()}, 335026192);

    public static void applyTheme(Function2 value, Composer composer, int num) {
        int i;
        Composer composer2 = composer;
        composer2.startRestartGroup(1138382875);
        // When the caller gives no change bits for content (num & 6 is 0), they are computed here:
        // 4 if the composer saw content change, 2 if not.
        if ((num & 6) == 0) {
            if (composer2.changed(value)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= num;
        } else {
            i = num;
        }
        // Skipping needs the low two bits to equal 2: unchanged content gives i = 2 and may skip,
        // while changed content gives 4, whose low bits are 0, so MaterialTheme runs.
        if ((3 & i) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The content flags are shifted nine bits left and masked with 7168 to sit at
            // MaterialTheme's fourth argument, then ORed with the fixed 390.
            MaterialThemeKt.MaterialTheme(colorScheme, null, ThemeTypography.typography, value, composer2, ((i << 9) & 7168 | 390), 2);
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original num, not the computed i, so a recomposition
            // starts the flag check again.
            ThemeInvoker block = new ThemeInvoker(value, num, 0);
            scope.updateScope(block);
        }
    }
}
