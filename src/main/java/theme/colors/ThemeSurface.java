package theme.colors;

import graphics.ColorValue;

import lambda.ContentLambda;

import material.ColorPalette;
import material.Palettes;
import material.ThemeHost;

import runtime.Composer;
import runtime.Composer2;
import runtime.ScopeUpdateRecord;

public abstract class ThemeSurface {

    /**
     * Arguments are positional, so their order must match Palettes.create exactly. Moving an entry
     * reassigns that color to a different role.
     */
    public static final ColorPalette colorScheme = Palettes.create(
            ThemeColors.colorGreen, ColorValue.contrast, ThemeColors.colorAmber, ThemeColors.colorBlue,
            0L, ThemeColors.colorIndigo,
            ColorValue.contrast, ThemeColors.colorAmber, ThemeColors.colorBlue, ThemeColors.colorGreen,
            ColorValue.contrast, 0L, 0L, ThemeColors.colorRed,
            ThemeColors.colorBlue, ThemeColors.colorOrange, ThemeColors.colorBlue,
            ThemeColors.colorAmber, ThemeColors.colorIndigo, 0L,
            0L, 0L, 0L, 0L, 0L, 0L,
            ThemeColors.colorAmber, ThemeColors.colorAmber, 0L, ThemeColors.colorRed,
            ThemeColors.colorRed, ThemeColors.colorRed,
            ThemeColors.colorRed, ThemeColors.colorRed, ThemeColors.colorRed,
            ThemeColors.colorOrange, 335026192, 0);

    public static void applyTheme(ContentLambda value, Composer composer, int num) {
        int i;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1138382875);
        // If the caller sent no info about value (bits 6 are zero), the value is compared here: 4
        // means changed and 2 means unchanged.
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
        // (i & 3) == 2 means value is unchanged and not forced, so the body may be skipped. For
        // example, num 0 with the same value gives i = 2.
        if ((3 & i) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Shifting left by 9 and masking with 7168 moves the value's flag bits into the slot
            // for the fourth parameter.
            ThemeHost.provide(colorScheme, null, ThemeTypography.typography, value, composer2, ((i << 9) & 7168 | 390), 2);
        }
        ScopeUpdateRecord scope = composer2.endRestartGroup();
        if (scope != null) {
            // On restart, the original num is passed back, not the computed i.
            ThemeInvoker block = new ThemeInvoker(value, num, 0);
            scope.block = block;
        }
    }
}
