package app.about;

import base.UnitValue;

import colors.ColorKt2;

import forms.FormComposables;

import functions.ComposeFunction;

import icons.FormHelper;

import material.IconDrawing;

import app.profile.ProfileUi;

import runtime.UiComposer;
import runtime.UiComposerImpl;

import theme.colors.ThemeColors;

import ui.ArrangementHolder;

/**
 * One class serves four composable bodies, chosen by kind. Each draws an icon or skips. Kinds 0
 * and 2 draw the same icon, and so do 1 and 3, so changing one case leaves its twin as it was.
 */
public final class ComposeLambda implements ComposeFunction {

    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances referenced by ButtonLambdas and IconLambdas; each holds a fixed kind.
     */
    public static final ComposeLambda first = new ComposeLambda(0);
    public static final ComposeLambda second = new ComposeLambda(1);
    public static final ComposeLambda third = new ComposeLambda(2);
    public static final ComposeLambda fourth = new ComposeLambda(3);

    @Override
    public final Object invoke(Object invoke1, Object invoke2) {
        UiComposer $composer = (UiComposer) invoke1;
        int $changed = ((Number) invoke2).intValue();
        UiComposerImpl composerImpl;
        switch (kind) {
            case 0:
                // The group is skipped only when the low two bits of $changed equal 2 and the
                // composer reports skipping. Otherwise the icon is emitted again.
                if (($changed & 3) == 2 && (composerImpl = (UiComposerImpl) $composer).isSkipping()) {
                    composerImpl.skipGroup();
                } else {
                    // Edit icon tinted with colorIndigo, using a modifier built from
                    // ArrangementHolder.base and 16.
                    FormHelper formHelper = ProfileUi.editIcon();
                    long colorIndigo = ThemeColors.colorIndigo;
                    IconDrawing.icon(
                            formHelper,
                            null,
                            androidx.compose.foundation.layout.d_2.n(ArrangementHolder.base, 16),
                            colorIndigo,
                            $composer,
                            3504
                    );
                }
                return UnitValue.VALUE;
            case 1:
                if (($changed & 3) == 2 && (composerImpl = (UiComposerImpl) $composer).isSkipping()) {
                    composerImpl.skipGroup();
                } else {
                    // FormComposables icon tinted with a fixed colour constant.
                    FormHelper formHelper = FormComposables.icon();
                    long color = ColorKt2.of(4292423717L);
                    IconDrawing.icon(
                            formHelper,
                            null,
                            androidx.compose.foundation.layout.d_2.n(ArrangementHolder.base, 16),
                            color,
                            $composer,
                            3504
                    );
                }
                return UnitValue.VALUE;
            case 2:
                if (($changed & 3) == 2 && (composerImpl = (UiComposerImpl) $composer).isSkipping()) {
                    composerImpl.skipGroup();
                } else {
                    FormHelper formHelper = ProfileUi.editIcon();
                    long colorIndigo = ThemeColors.colorIndigo;
                    IconDrawing.icon(
                            formHelper,
                            null,
                            androidx.compose.foundation.layout.d_2.n(ArrangementHolder.base, 16),
                            colorIndigo,
                            $composer,
                            3504
                    );
                }
                return UnitValue.VALUE;
            // Any kind other than 0, 1 or 2 ends up here, not just 3.
            default:
                if (($changed & 3) == 2 && (composerImpl = (UiComposerImpl) $composer).isSkipping()) {
                    composerImpl.skipGroup();
                } else {
                    FormHelper formHelper = FormComposables.icon();
                    long color = ColorKt2.of(4292423717L);
                    IconDrawing.icon(
                            formHelper,
                            null,
                            androidx.compose.foundation.layout.d_2.n(ArrangementHolder.base, 16),
                            color,
                            $composer,
                            3504
                    );
                }
                return UnitValue.VALUE;
        }
    }
}
