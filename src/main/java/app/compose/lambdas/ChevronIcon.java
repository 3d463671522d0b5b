package app.compose.lambdas;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material.icons.filled.ChevronRightKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import theme.colors.ThemeColors;

import kotlin.jvm.functions.Function2;

public final class ChevronIcon implements Function2 {
    public static final ChevronIcon previous;
    public static final ChevronIcon next;
    public final int index;
    static {
        // Two shared instances; index 0 draws the previous chevron and any other index draws the
        // next one.
        previous = new ChevronIcon(0);
        next = new ChevronIcon(1);
    }

    public ChevronIcon(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: 
                Composer composer = (Composer)obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The left chevron vector is the material-icons one, which the library builds on
                // first use (24 by 24, a chevron pointing left) and caches for every later
                // composition.
                ImageVector formHelper = ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE);
                // The "Previous" text is the icon's accessibility description.
                ComposeCalls.icon(formHelper, "Previous", ComposeCalls.size(Modifier.Companion, 14), ThemeColors.getColorIndigo(), composer, 3504);
                return Unit.INSTANCE;
            default: 
        }
        Composer composer = (Composer)obj;
        // Same skip rule as the previous icon: low bits equal to 2 with skipping allowed means
        // nothing needs redrawing.
        if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The right icon comes from the material-icons getter on every call that is not skipped.
        ComposeCalls.icon(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), "Next", ComposeCalls.size(Modifier.Companion, 14), ThemeColors.getColorIndigo(), composer, 3504);
        return Unit.INSTANCE;
    }
}
