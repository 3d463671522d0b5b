/*
 * Builds one Material3 Typography at class load from eleven custom text styles plus library
 * defaults, all in blue except the two indigo small styles.
 */
package theme.colors;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class ThemeTypography {

    public static final Typography typography;

    static {
        // Headings use a serif family and the other styles the default one.
        FontFamily weight = FontFamily.Companion.getSerif();
        // weight holds the serif FontFamily and style the normal FontWeight; the four headings use
        // both at sizes 28, 24, 20 and 18.
        FontWeight style = FontWeight.Companion.getNormal();
        float size = 28f;
        long blue = ThemeColors.getColorBlue();
        TextStyle heading1 = ThemeBuilders.textStyle(blue, size, style, weight);
        TextStyle heading2 = ThemeBuilders.textStyle(blue, 24f, style, weight);
        TextStyle heading3 = ThemeBuilders.textStyle(blue, 20f, style, weight);
        TextStyle heading4 = ThemeBuilders.textStyle(blue, 18f, style, weight);
        // Medium weight marks the 16, the 14 button, the 12 caption and the 10 label styles; the
        // rest keep normal weight.
        FontWeight bodyBold = FontWeight.Companion.getMedium();
        TextStyle bodyMediumBold = ThemeBuilders.textStyle(blue, 16f, bodyBold, FontFamily.Companion.getDefault());
        TextStyle medium = ThemeBuilders.textStyle(blue, 14f, style, FontFamily.Companion.getDefault());
        TextStyle body = ThemeBuilders.textStyle(blue, 13f, style, FontFamily.Companion.getDefault());
        TextStyle bodySmall = ThemeBuilders.textStyle(ThemeColors.getColorIndigo(), 12f, style, FontFamily.Companion.getDefault());
        TextStyle button = ThemeBuilders.textStyle(blue, 14f, bodyBold, FontFamily.Companion.getDefault());
        TextStyle caption = ThemeBuilders.textStyle(blue, 12f, bodyBold, FontFamily.Companion.getDefault());
        TextStyle label = ThemeBuilders.textStyle(ThemeColors.getColorIndigo(), 10f, bodyBold, FontFamily.Companion.getDefault());
        // Argument order decides each style's role in the TypeScale, so reordering swaps roles
        // between styles.
        // The library's defaults fill the four roles left out (displayMedium, displaySmall,
        // headlineSmall, titleSmall).
        Typography defaults = new Typography();
        // Mapped by position: heading1 is displayLarge, heading2 and heading3 are headlineLarge
        // and headlineMedium, heading4 and bodyMediumBold are titleLarge and titleMedium, medium,
        // body and bodySmall fill the body roles, and button, caption and label fill the label
        // roles.
        typography = new Typography(heading1, defaults.getDisplayMedium(), defaults.getDisplaySmall(), heading2, heading3, defaults.getHeadlineSmall(), heading4, bodyMediumBold, defaults.getTitleSmall(), medium, body, bodySmall, button, caption, label);
    }
}
