/*
 * Throttles calls per key by the last allowed time held in a shared map. The method is
 * synchronized, so the check and the update act as one step. Unseen keys pass and are recorded.
 */
package app.trading;

import java.util.concurrent.ConcurrentHashMap;

public final class RequestThrottle {
    private static ConcurrentHashMap lastRequestTimes = new ConcurrentHashMap<>();

    // Allows a request for the same key at most once every 3 seconds
    public static synchronized boolean allowRequest(String key) {
        long currentTime = System.currentTimeMillis();
        boolean allowed = true;
        try {
            long lastRequestTime = ((Long)lastRequestTimes.get(key)).longValue();
            // A call exactly 3000 ms later is still refused.
            if (currentTime - lastRequestTime <= 3000L) {
                allowed = false;
            }
        } catch (Exception exception) {
            allowed = true;
        }

        if (allowed) {
            // Refused calls leave the stored time unchanged.
            lastRequestTimes.put(key, Long.valueOf(currentTime));
        }

        return allowed;
    }
}
