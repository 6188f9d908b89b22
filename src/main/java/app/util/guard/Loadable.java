package app.util.guard;

/**
 * Implementations throw h0.a_2 when loading cannot succeed.
 */
public interface Loadable {
    void ensureLoaded() throws h0.a_2;
}
