/*
 * Holds one int constant for the app name, inlined at compile time.
 */
package app.res;

public final class StringRes {
    public static final int STRING_APP_NAME = 2131623939;
}
