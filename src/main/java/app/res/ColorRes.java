/*
 * Holds two int constants for colors, inlined into callers at compile time.
 */
package app.res;

public final class ColorRes {
    public static final int COLOR_PRIMARY = 2131034112;
    public static final int COLOR_SECONDARY = 2131034116;
}
