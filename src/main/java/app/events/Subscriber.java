package app.events;

/**
 * Receives the events of type T that it is subscribed to through EventRegistry.
 */
public interface Subscriber<T> {
}
