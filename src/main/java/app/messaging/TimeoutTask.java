package app.messaging;

/**
 * Tarefa que aplica o tempo limite de uma requisição.
 */
final class TimeoutTask implements Runnable {
    private final RequestQueue client;
    private final Request request;

    TimeoutTask(RequestQueue queue, Request request) {
        this.client = queue;
        this.request = request;
    }

    @Override
    public final void run() {
        // Fires once per request, 30 seconds after dequeue; only the id reaches the queue.
        this.client.timeoutRequest(this.request.id);
    }
}
