/*
 * Drains a RequestQueue's pending requests and sends each one over the queue's connection as an
 * Android Message. Under the queue's lock, it checks the queue state, takes the next request,
 * records it as in flight by id and schedules its timeout. The actual send happens outside the
 * lock. The loop returns when the state is no longer 2, or when the queue is empty, in which case
 * onQueueEmpty is called first.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

final class MessageSendLoop implements Runnable {
    private final RequestQueue client;

    MessageSendLoop(RequestQueue client) {
        this.client = client;
    }

    @Override
    public final void run() {
        RequestQueue queue = client;

        while (true) {
            final Request request;
            synchronized (queue) {
                // The state is rechecked on each iteration, so a change made by another thread
                // stops the loop before the next send.
                if (queue.state != 2) {
                    return;
                }

                if (queue.pendingRequests.isEmpty()) {
                    queue.onQueueEmpty();
                    return;
                }

                request = queue.pendingRequests.poll();
                // The request is recorded by id before sending so that the timeout task, which
                // looks requests up by id, can find it.
                queue.requestsInFlight.put(request.id, request);

                // Agendar o tempo limite da requisição (30 segundos).
                queue.client.executor.schedule(new TimeoutTask(queue, request), 30, TimeUnit.SECONDS);
            }

            if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                String valueOf = String.valueOf(request);

                Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 8).append("Sending ").append(valueOf).toString());
            }
                // Enviar requisição
                Context context = queue.client.context;
                Messenger messenger = queue.messenger;
                Message message = Message.obtain();
                message.what = request.what;
                message.arg1 = request.id;
                message.replyTo = messenger;
                Bundle bundle = new Bundle();
                bundle.putBoolean("oneWay", request.isOneWay());
                bundle.putString("pkg", context.getPackageName());
                bundle.putBundle("data", request.data);
                message.setData(bundle);
                try {
                    queue.connection.send(message);
                } catch (RemoteException e) {
                    queue.fail(2, e.getMessage());
                }
            }
    }

}
