package app.messaging;

import android.os.Bundle;

import app.tasks.PendingTask;

/**
 * One message for the remote side. Its id matches the reply to it, and its task completes with
 * the reply or fails.
 */
abstract class Request<T> {
    final int id;
    final int what;
    final Bundle data;
    final TaskSource<T> taskSource = new TaskSource<>();

    Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    abstract boolean isOneWay();

    abstract void handleResponse(Bundle response);

    void complete(T result) {
        taskSource.getTask().complete(result);
    }

    void fail(IpcException e) {
        taskSource.getTask().completeExceptionally(e);
    }

    static final class TaskSource<T> {
        private final PendingTask<T> task = new PendingTask<>();

        PendingTask<T> getTask() {
            return task;
        }
    }
}
