package theme.colors;

import graphics.ColorFactory;

public abstract class ThemeColors {

    /**
     * ARGB values are passed as long because they exceed Integer.MAX_VALUE. For example,
     * 4294637812 is greater than 2147483647.
     */
    public static final long colorRed = ColorFactory.fromArgb(4294637812L);
    public static final long colorOrange = ColorFactory.fromArgb(4294308072L);
    public static final long colorAmber = ColorFactory.fromArgb(4293449156L);
    public static final long colorGreen = ColorFactory.fromArgb(4291078274L);
    public static final long colorBlue = ColorFactory.fromArgb(4279899924L);
    public static final long colorIndigo = ColorFactory.fromArgb(4287398520L);

    /**
     * Getters return the shared constants computed once when the class loads.
     */
    public static long getColorGreen() {
        return colorGreen;
    }

    public static long getColorAmber() {
        return colorAmber;
    }

    public static long getColorOrange() {
        return colorOrange;
    }

    public static long getColorBlue() {
        return colorBlue;
    }

    public static long getColorIndigo() {
        return colorIndigo;
    }

    public static long getColorRed() {
        return colorRed;
    }
}
