package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The requests of one connection to the remote service: those waiting to be sent and those sent
 * and waiting for a reply. State 0 waits for the service, 2 is connected (MessageSendLoop sends),
 * 3 is closed and takes no more requests.
 */
final class RequestQueue implements ServiceConnection {
    final MessengerIpcClient client;
    final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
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

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        connection = new Messenger(service);
        state = 2;
        client.executor.execute(new MessageSendLoop(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fail(2, "Service disconnected");
    }

    /** Closes the connection once nothing is waiting to be sent or for a reply. */
    synchronized void onQueueEmpty() {
        if (state == 2 && pendingRequests.isEmpty() && requestsInFlight.size() == 0) {
            close();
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
        close();
    }

    synchronized void timeoutRequest(int id) {
        Request<?> request = requestsInFlight.get(id);
        if (request != null) {
            requestsInFlight.remove(id);
            request.fail(new IpcException(3, "Timed out waiting for response"));
            onQueueEmpty();
        }
    }

    /** A reply carries the request's id in arg1; one whose request is gone is dropped. */
    private boolean onReply(Message reply) {
        Request<?> request;
        synchronized (this) {
            request = requestsInFlight.get(reply.arg1);
            if (request == null) {
                return true;
            }
            requestsInFlight.remove(reply.arg1);
            onQueueEmpty();
        }
        request.handleResponse(reply.getData());
        return true;
    }

    private void close() {
        if (state == 2) {
            client.context.unbindService(this);
        }
        state = 3;
    }
}
