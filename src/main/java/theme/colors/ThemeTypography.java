package theme.colors;

import app.textstyle.TextStyleSpec;

import font.FontStyleValue;
import font.FontValues;
import font.FontWeightValue;

import material.TypeScale;

import units.TextUnits;

public abstract class ThemeTypography {

    public static final TypeScale typography;

    static {
        FontWeightValue weight = FontValues.heading;
        FontStyleValue style = FontStyleValue.regular;
        long size = TextUnits.sp(28);
        long blue = ThemeColors.colorBlue;
        // Every style uses colorBlue except bodySmall and label, which use colorIndigo. Headings
        // step down 28, 24, 20 and 18 sp.
        TextStyleSpec heading1 = new TextStyleSpec(blue, size, style, null, weight, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec heading2 = new TextStyleSpec(blue, TextUnits.sp(24), style, null, weight, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec heading3 = new TextStyleSpec(blue, TextUnits.sp(20), style, null, weight, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec heading4 = new TextStyleSpec(blue, TextUnits.sp(18), style, null, weight, null, 0L, null, 0, 0L, 16777176);
        // bodyMediumBold, button, caption and label use the emphasis style, and all other styles
        // use regular.
        FontStyleValue bodyBold = FontStyleValue.emphasis;
        TextStyleSpec bodyMediumBold = new TextStyleSpec(blue, TextUnits.sp(16), bodyBold, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec medium = new TextStyleSpec(blue, TextUnits.sp(14), style, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec body = new TextStyleSpec(blue, TextUnits.sp(13), style, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec bodySmall = new TextStyleSpec(ThemeColors.colorIndigo, TextUnits.sp(12), style, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec button = new TextStyleSpec(blue, TextUnits.sp(14), bodyBold, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec caption = new TextStyleSpec(blue, TextUnits.sp(12), bodyBold, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        TextStyleSpec label = new TextStyleSpec(ThemeColors.colorIndigo, TextUnits.sp(10), bodyBold, null, FontValues.body, null, 0L, null, 0, 0L, 16777176);
        // Argument order decides each style's role in the TypeScale, so reordering swaps roles
        // between styles.
        typography = new TypeScale(heading1, heading2, heading3, heading4, bodyMediumBold, medium, body, bodySmall, button, caption, label, 294);
    }
}
