package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The requests of one connection to the remote service: those waiting to be sent and those sent
 * and waiting for a reply. State 0 waits for the service, 2 is connected (MessageSendLoop sends),
 * 3 is closed and takes no more requests.
 */
final class RequestQueue {
    final MessengerIpcClient client;
    final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()));
    final Queue<Request<?>> pendingRequests = new ArrayDeque<>();
    final SparseArray<Request<?>> requestsInFlight = new SparseArray<>();
    int state;
    Messenger connection;

    RequestQueue(MessengerIpcClient client) {
        this.client = client;
    }

    synchronized boolean enqueue(Request<?> request) {
        if (state == 3) {
            return false;
        }
        pendingRequests.add(request);
        if (state == 2) {
            client.executor.execute(new MessageSendLoop(this));
        }
        return true;
    }

    /** Closes the connection once nothing is waiting to be sent or for a reply. */
    synchronized void onQueueEmpty() {
        if (state == 2 && pendingRequests.isEmpty() && requestsInFlight.size() == 0) {
            state = 3;
        }
    }

    /** Fails every waiting and sent request with the code and closes the queue. */
    synchronized void fail(int code, String message) {
        IpcException e = new IpcException(code, message);
        for (Request<?> request : pendingRequests) {
            request.fail(e);
        }
        pendingRequests.clear();
        for (int i = 0; i < requestsInFlight.size(); i++) {
            requestsInFlight.valueAt(i).fail(e);
        }
        requestsInFlight.clear();
        state = 3;
    }

    synchronized void timeoutRequest(int id) {
        Request<?> request = requestsInFlight.get(id);
        if (request != null) {
            requestsInFlight.remove(id);
            request.fail(new IpcException(3, "Timed out waiting for response"));
            onQueueEmpty();
        }
    }
}
