package app.util.suppress;

/**
 * Suppresses an exception with another one to build a comprehensive exception chain.
 */
abstract class ThrowableSuppressor {

    /**
     * Records suppressed against exception. Subclasses differ in where that record is kept.
     */
    public abstract void addSuppression(Throwable exception, Throwable suppressed);

    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

}
