/*
 * Process-wide client that wraps bundles in requests, feeds them into a RequestQueue and returns
 * each request's pending task. getInstance lazily creates one instance with a single-threaded
 * scheduled executor and the application context. Request ids come from a synchronized counter
 * that starts at 1. When the current queue refuses a request, it is replaced with a fresh queue,
 * which takes the request instead.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import app.tasks.PendingTask;

/**
 * Client for IPC (inter-process communications)
 */

public final class MessengerIpcClient {
    final Context context;
    final ScheduledExecutorService executor;
    @GuardedBy("this")
    private RequestQueue queue = new RequestQueue(this);
    @GuardedBy("this")
    private int nextMessageId = 1;
    @GuardedBy("MessengerIpcClient.class")
    private static MessengerIpcClient instance;

    private MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // The application context is kept so that the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }
    
    /**
     * Sends a request; the returned task completes with the "data" bundle of the response.
     */
    public final PendingTask<Bundle> sendRequest(int what, Bundle data) {
        return enqueue(new BundleRequest(nextId(), 1, data));
    }

    /**
     * Sends a one-way request; the returned task completes when the request is acknowledged.
     */
    public final PendingTask<Void> sendOneWay(int what, Bundle data) {
        return enqueue(new OneWayRequest(nextId(), 2, data));
    }

    private final synchronized <T> PendingTask<T> enqueue(Request<T> request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            String valueOf = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(
                    9 + valueOf.length())
                    .append("Queueing ")
                    .append(valueOf)
                    .toString());
        }

        if (!this.queue.enqueue(request)) {
            this.queue = new RequestQueue(this);
            this.queue.enqueue(request);
        }

        return request.taskSource.getTask();
    }

    private final synchronized int nextId() {
        // Post-increment means the first call returns 1 and the next returns 2; the int wraps
        // after Integer.MAX_VALUE.
        return nextMessageId++;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; the context
     * argument of later calls is ignored.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context,
                    Executors.newSingleThreadScheduledExecutor());
        }

        return instance;
    }
}
