/*
 * Declares a way to register a subscriber for one event class; the wildcard also admits
 * subscribers typed to a supertype of it.
 */
package app.events;

public interface EventRegistry {
    <T> void subscribe(Class<T> event, Subscriber<? super T> subscriber);
}
