package app.util.suppress;

/**
 * Suppresses an exception with another one via {@link Throwable#addSuppressed(Throwable)}.
 */

final class DirectSuppressor extends ThrowableSuppressor {

    @Override
    public final void addSuppression(Throwable exception, Throwable suppressed) {
        // Throwable.addSuppressed rejects self-suppression and null on its own.
        exception.addSuppressed(suppressed);
    }
}
