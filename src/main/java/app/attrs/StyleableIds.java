/*
 * Holds two constant int arrays shared by callers, one of two ids and one of seven.
 */
package app.attrs;

public abstract class StyleableIds {

    public static final int[] viewAttrs = {
            2130969226, 2130969661
    };

    public static final int[] textAttrs = {
            16842931, 2130969243, 2130969244, 2130969245,
            2130969294, 2130969304, 2130969305
    };
}
