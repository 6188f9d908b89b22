/*
 * Precondition helpers: checkIo throws IOException and checkState throws IllegalStateException
 * with the given message when the condition is false, and do nothing otherwise.
 */
package app.util.guard;

import java.io.IOException;

public class Checks {

    public static void checkIo(boolean condition, String message) throws IOException {
        if (!condition) {
            throw new IOException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

}
