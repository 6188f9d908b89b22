/*
 * Holds three int constants for drawables, inlined into callers at compile time.
 */
package app.res;

public final class DrawableRes {
    public static final int DRAWABLE_BACKGROUND = 2131689795;
    public static final int DRAWABLE_BORDER = 2131689807;
    public static final int DRAWABLE_ICON = 2131689702;
}
