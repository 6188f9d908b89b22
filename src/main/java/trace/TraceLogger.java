package trace;

import android.os.SystemClock;
import android.util.Log;

/**
 * Timing trace for the chart loading steps: each call logs the time passed since the previous one.
 */
public class TraceLogger {

    private static final String TAG = "TraceLogger";
    private static TraceLogger instance;

    private long last = SystemClock.elapsedRealtime();

    public static synchronized TraceLogger getInstance() {
        if (instance == null) {
            instance = new TraceLogger();
        }
        return instance;
    }

    public synchronized void mark() {
        long now = SystemClock.elapsedRealtime();
        Log.d(TAG, "+" + (now - last) + " ms");
        last = now;
    }

    public void log() {
        mark();
    }
}
