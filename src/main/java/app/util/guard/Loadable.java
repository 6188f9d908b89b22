package app.util.guard;

import com.facebook.crypto.exception.CryptoInitializationException;

/**
 * Implementations throw CryptoInitializationException when loading cannot succeed.
 */
public interface Loadable {
    void ensureLoaded() throws CryptoInitializationException;
}
