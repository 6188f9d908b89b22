package app.util.suppress;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak key which refers to a certain <code>Throwable</code>.
 * When the <code>Throwable</code> is cleared, the key will be appended to
 * a given reference queue and removable from the map containing this key.
 */
final class WeakThrowableKey extends WeakReference<Throwable>{

    /**
     * Cached so hashCode stays the same after the referent is cleared, which lets the map still
     * locate and remove the key.
     */
    private final int identityHash;

    /**
     * Constructs a new weak key for <code>Throwable</code>.
     * <p>If the <code>referent</code> param is <code>null</code>, a <code>NullPointerException</code> will be thrown.
     *
     * @param referent the <code>Throwable</code> to refer to
     * @param queue the reference queue which this key will be appended to when the
     *              referent is cleared.
     * @throws NullPointerException if the <code>referent</code> param is <code>null</code>.
     */
    public WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        // The super call must come first, so the null check runs only afterwards. The exception
        // still aborts construction.
        super(referent, queue);

        if (referent == null) {
            // We don't allow referent=null because it'll make confusion such as:
            // If <code>get()</code> returns null, you cannot tell whether this instance
            // has been cleared or not.
            throw new NullPointerException("The referent cannot be null");
        }

        // Caches the system's identity hash-code for further referring.
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires an exact class match, so subclasses are never equal.
        if (obj == null || obj.getClass() != WeakThrowableKey.class)
            return false;
        if (this == obj)
            return true;

        WeakThrowableKey key = (WeakThrowableKey) obj;
        // Compares referents by identity, not equals(), so distinct throwables with equal contents
        // are separate keys.
        return (identityHash == key.identityHash && get() == key.get());
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
