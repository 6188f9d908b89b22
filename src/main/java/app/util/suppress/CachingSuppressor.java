package app.util.suppress;

import java.util.List;

/**
 * An alternative to {@link DirectSuppressor} which maintains a list of suppressed exceptions
 * as the cache instead of calling {@link Throwable#addSuppressed(Throwable)}.
 */
final class CachingSuppressor extends ThrowableSuppressor {

    private final ThrowableCache cache = new ThrowableCache();

    @Override
    public final void addSuppression(Throwable exception, Throwable suppressed) {
        // Checked before the null test, so when both arguments are null an
        // IllegalArgumentException is thrown instead of an NPE.
        if (suppressed == exception) {
            throw new IllegalArgumentException(
                    "Self suppression is not allowed.", suppressed);
        }

        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }

        // A null exception fails here with the NPE from WeakThrowableKey.
        List<Throwable> suppressedList = cache.getSuppressedList(exception, true);
        suppressedList.add(suppressed);
    }
}
