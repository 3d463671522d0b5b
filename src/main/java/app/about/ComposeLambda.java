package app.about;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import theme.colors.ThemeColors;

/**
 * Four composable bodies, chosen by kind, that each draw one 16-size Filled icon through
 * ComposeBridge.icon, or skip drawing when Compose says nothing changed. Kinds 0 and 2 draw the
 * Edit icon tinted with ThemeColors' indigo. Kind 1 and the default draw the Delete icon with a
 * fixed colour. ButtonLambdas wraps kinds 0 and 1, and IconLambdas wraps kinds 2 and 3, so the two
 * holders show the same pair of icons under different lambda keys. The four shared instances below
 * are the ones those holders pass on.
 */
public final class ComposeLambda implements Function2 {

    /**
     * Chooses the switch branch in invoke; only 0, 1 and 2 have their own cases, and every other
     * value draws the delete icon.
     */
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    public static final ComposeLambda first = new ComposeLambda(0);
    public static final ComposeLambda second = new ComposeLambda(1);
    public static final ComposeLambda third = new ComposeLambda(2);
    public static final ComposeLambda fourth = new ComposeLambda(3);

    @Override
    public final Object invoke(Object invoke1, Object invoke2) {
        Composer $composer = (Composer) invoke1;
        int $changed = ((Number) invoke2).intValue();
        Composer composerImpl;
        switch (kind) {
            case 0:
                // The body is skipped only when the low two bits of the mask equal 2 and the
                // composer reports skipping. For example, $changed 6 gives 6 & 3 = 2, so the last
                // drawn icon is kept; $changed 1 gives 1 and the icon is drawn again.
                if (($changed & 3) == 2 && (composerImpl = $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Edit icon tinted with colorIndigo, 16dp in size.
                    ImageVector formHelper = EditKt.getEdit(Icons.Filled.INSTANCE);
                    long colorIndigo = ThemeColors.getColorIndigo();
                    ComposeBridge.icon(
                            formHelper,
                            null,
                            16,
                            colorIndigo,
                            $composer,
                            0
                    );
                }
                // Each branch returns Unit, because Function2 must return an Object even though
                // these bodies only emit UI.
                return kotlin.Unit.INSTANCE;
            case 1:
                if (($changed & 3) == 2 && (composerImpl = $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Delete icon tinted with a fixed colour constant.
                    ImageVector formHelper = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    long color = ColorKt.Color(4292423717L);
                    ComposeBridge.icon(
                            formHelper,
                            null,
                            16,
                            color,
                            $composer,
                            0
                    );
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (($changed & 3) == 2 && (composerImpl = $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This branch is the same as case 0, so changing the edit icon or its tint
                    // means changing both branches.
                    ImageVector formHelper = EditKt.getEdit(Icons.Filled.INSTANCE);
                    long colorIndigo = ThemeColors.getColorIndigo();
                    ComposeBridge.icon(
                            formHelper,
                            null,
                            16,
                            colorIndigo,
                            $composer,
                            0
                    );
                }
                return kotlin.Unit.INSTANCE;
            // Catches kind 3 and any value above 3 or below 0, so an unexpected kind draws the
            // delete icon instead of failing.
            default:
                if (($changed & 3) == 2 && (composerImpl = $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This branch is the same as case 1, so a change to the delete icon or its
                    // colour has to be made here too.
                    ImageVector formHelper = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    long color = ColorKt.Color(4292423717L);
                    ComposeBridge.icon(
                            formHelper,
                            null,
                            16,
                            color,
                            $composer,
                            0
                    );
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
