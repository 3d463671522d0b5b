/*
 * A Compose Function2 that re-invokes a themed composable for a composer and flag pair, choosing
 * the target by kind: kind 0 restarts ThemeSurface.applyTheme, and other kinds forward content,
 * changed, composer and flags to library theme functions.
 */
package theme.colors;

import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.utils.ThemingKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemeInvoker implements Function2 {

    public final int kind;
    public final Function2 content;
    public final int changed;

    /**
     * The second argument is stored as changed and the third as kind.
     */
    public ThemeInvoker(Function2 content, int i, int s) {
        this.kind = s;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composable, Object y) {
        int kind = this.kind;
        Composer composer = (Composer) composable;
        Integer flags = (Integer) y;
        switch (kind) {
            case 0:
                // Kind 0 ignores the incoming flags and reuses changed, ORed with 1 and passed
                // through updateChangedFlags.
                ThemeSurface.applyTheme(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                return ColorKt.a(this.content, this.changed, composer, flags);
            case 2:
                return StripeThemeKt.c(this.content, this.changed, composer, flags);
            default:
                return ThemingKt.a(this.content, this.changed, composer, flags);
        }
    }
}
