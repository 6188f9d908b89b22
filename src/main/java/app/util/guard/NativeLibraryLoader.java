/*
 * Loads the native libraries listed in libraries at most once per instance and reports a failure
 * as CryptoInitializationException. Both methods synchronize on the instance, so concurrent
 * callers wait for the one load attempt, and later calls get the cached result without retrying.
 */
package app.util.guard;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.ArrayList;

public class NativeLibraryLoader implements Loadable {

    private static final ArrayList<String> libraries = new ArrayList<String>() {
        {
            add("conceal");
        }
    };

    private boolean firstAttempt = true;
    private boolean loaded = false;
    private volatile UnsatisfiedLinkError loadError = null;


    private synchronized boolean loadLibraries() {
        // After the first attempt the result is fixed: a failure stays false, and loadError keeps
        // the first error for every later exception.
        if (!firstAttempt) {
            return loaded;
        }

        try {
            for (String library : libraries) {
                System.loadLibrary(library);
            }
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loadError = e;
            loaded = false;
        }

        firstAttempt = false;
        return loaded;
    }


    @Override
    public synchronized void ensureLoaded() throws CryptoInitializationException {
        if (!loadLibraries()) {
            // loadError is the UnsatisfiedLinkError from the first attempt, passed as the
            // exception's cause.
            throw new CryptoInitializationException(loadError);
        }
    }

}
