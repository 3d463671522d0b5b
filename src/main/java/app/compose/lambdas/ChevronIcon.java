package app.compose.lambdas;

import base.UnitValue;

import material.IconComposables;

import runtime.Composer;
import runtime.ComposerImpl;

import java.util.ArrayList;

import paint.ColorValue;
import paint.SolidBrush;

import graphics.ClosePath;
import graphics.FormHelper;
import graphics.LineTo;
import graphics.MoveTo;
import graphics.RelativeLineTo;
import graphics.VectorBuilder;
import graphics.VectorDefaults;

import ui.ArrangementHolder;

import cache.ServerAddress;

import maps.loader.MapsSupport;

import theme.colors.ThemeColors;

import callbacks.ComposeFunction;

public final class ChevronIcon implements ComposeFunction {
    public static final ChevronIcon previous;
    public static final ChevronIcon next;
    public final int index;
    static {
        // Two shared instances; index 0 draws the previous chevron and any other index draws the
        // next one.
        previous = new ChevronIcon(0);
        next = new ChevronIcon(1);
    }

    public ChevronIcon(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: 
                Composer composer = (Composer)obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // The left chevron vector is kept in a static field, so it is built on first use
                // and reused by every later composition.
                FormHelper formHelper = ServerAddress.chevronLeftIcon;
                // Builds the left chevron vector once and caches it
                if (formHelper == null) {
                    // The vector uses a 24 by 24 size and viewport, so the path coordinates below
                    // are in that 24-unit space.
                    VectorBuilder builder = new VectorBuilder("Filled.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush brush = new SolidBrush(ColorValue.DEFAULT);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new MoveTo(15.41f, 7.41f));
                    list.add(new LineTo(14.0f, 6.0f));
                    // Starting from (14, 6), the relative steps go to (8, 12), then (14, 18), then
                    // (15.41, 16.59), forming a chevron that points left.
                    list.add(new RelativeLineTo(-6.0f, 6.0f));
                    list.add(new RelativeLineTo(6.0f, 6.0f));
                    list.add(new RelativeLineTo(1.41f, -1.41f));
                    list.add(new LineTo(10.83f, 12.0f));
                    list.add(ClosePath.INSTANCE);
                    VectorBuilder.addPath(builder, list, 0, brush);
                    formHelper = builder.build();
                    ServerAddress.chevronLeftIcon = formHelper;
                }
                // The "Previous" text is the icon's accessibility description.
                IconComposables.icon(formHelper, "Previous", androidx.compose.foundation.layout.d_2.n(ArrangementHolder.INSTANCE, 14), ThemeColors.colorIndigo, composer, 3504);
                return UnitValue.INSTANCE;
            default: 
        }
        Composer composer = (Composer)obj;
        // Same skip rule as the previous icon: low bits equal to 2 with skipping allowed means
        // nothing needs redrawing.
        if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Unlike the left chevron, the right icon comes from MapsSupport on every call that is not
        // skipped.
        IconComposables.icon(MapsSupport.buildChevronRightIcon(), "Next", androidx.compose.foundation.layout.d_2.n(ArrangementHolder.INSTANCE, 14), ThemeColors.colorIndigo, composer, 3504);
        return UnitValue.INSTANCE;
    }
}
