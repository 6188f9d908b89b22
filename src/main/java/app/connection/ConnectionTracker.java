/*
 * Keeps one lazily created, shared instance that forwards service binds and unbinds to the given
 * Context. Before a bind it checks whether the intent's explicit target package is reported
 * stopped by PackageUtils, and in that case it refuses the bind. bindService labels the call with
 * the context's class name and goes through bindWithName, which always turns the stopped check on.
 * Each list field refers to the same immutable empty list, so adding to any of them throws
 * UnsupportedOperationException.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import packages.PackageUtils;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a half-built instance.
     */
    private static volatile ConnectionTracker mInstance;
    private final List<String> names = Collections.emptyList();
    private final List<String> packageNames = names;
    private final List<String> serviceNames = packageNames;
    private final List<String> callerNames = serviceNames;
    private static final Object mLock = new Object();

    private ConnectionTracker() {
    }

    public static ConnectionTracker getInstance() {
        // The unlocked check avoids taking the lock once the instance exists. The second check
        // inside the lock stops two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new ConnectionTracker();
                }

            }
        }

        return mInstance;
    }

    @SuppressLint({"UntrackedBindService"})
    private static boolean bindIfNotStopped(Context context, String name, Intent intent, ServiceConnection connection, int flags, boolean checkStopped) {
        if (checkStopped) {
            ComponentName componentName = intent.getComponent();
            boolean stopped;
            // An implicit intent has no component, so there is no package to check and the bind
            // goes ahead.
            if (componentName == null) {
                stopped = false;
            } else {
                stopped = PackageUtils.isPackageStopped(context, componentName.getPackageName());
            }

            // A stopped package yields false without calling bindService, the same result a caller
            // sees for a failed bind.
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }

        return context.bindService(intent, connection, flags);
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The label is the runtime class of the context, for example the activity subclass doing
        // the bind.
        return this.bindWithName(context, context.getClass().getName(), intent, connection, flags);
    }

    public boolean bindWithName(Context context, String name, Intent intent, ServiceConnection connection, int flags) {
        return bindIfNotStopped(context, name, intent, connection, flags, true);
    }

    public void stopTracking(Context context, ServiceConnection connection, String name, Intent intent) {
    }

    public void releaseConnection(Context context, ServiceConnection connection) {
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context context, ServiceConnection connection) {
        // Goes straight to the framework. Unbinding a connection that was never bound makes the
        // platform throw IllegalArgumentException.
        context.unbindService(connection);
    }
}
