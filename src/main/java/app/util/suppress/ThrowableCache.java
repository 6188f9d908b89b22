package app.util.suppress;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps each throwable, weakly and by identity, to its suppressed list, so an entry goes away once
 * its throwable is collected.
 */
final class ThrowableCache {

    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    /**
     * A concurrency level of 10 is only a sizing hint for the expected number of concurrent
     * writers.
     */
    private final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> suppressedExceptions =
            new ConcurrentHashMap<>(16, 0.75f, 10);

    /**
     * Retrieves the list of suppressed exceptions from "cache".
     * If no list is stored for the specified <code>Throwable</code>, a new one
     * is created and registered.
     *
     * @param throwable The <code>Throwable</code> to be traced.
     * @param createIfAbsent Not used; a list is always created when absent.
     *
     * @return The list of suppressed exceptions.
     */
    public final List<Throwable> getSuppressedList(
            Throwable throwable, boolean createIfAbsent) {
        // Cleans up first.
        Reference<? extends Throwable> reference;
        // Each polled reference is the stored key itself, so remove finds it through the identity
        // check in equals.
        while ((reference = referenceQueue.poll()) != null) {
            suppressedExceptions.remove(reference);
        }

        // A probe key with no queue, so it is never enqueued after this lookup.
        WeakThrowableKey key = new WeakThrowableKey(throwable, null);
        List<Throwable> suppressed = suppressedExceptions.get(key);

        if (suppressed != null) {
            // The suppressed list is already there so return it directly.
            return suppressed;
        }

        // No list is found so create a new one.
        // It's dropped in case some other thread registered one first (see below).
        Vector<Throwable> created = new Vector<>(2);

        // putIfAbsent keeps registration atomic. Vector's synchronized methods let several threads
        // append to the returned list.
        suppressed = suppressedExceptions.putIfAbsent(
                new WeakThrowableKey(throwable, referenceQueue), created);

        if (suppressed == null) {
            // Uses the new vector only if the new entry is successfully registered.
            return created;
        } else {
            // Another thread registered a list first, so that one is used.
            return suppressed;
        }
    }
}
