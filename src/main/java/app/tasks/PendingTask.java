package app.tasks;

import java.util.concurrent.CompletableFuture;

/**
 * The result of work that finishes later: completes with its value, or exceptionally with the
 * reason it failed.
 */
public class PendingTask<T> extends CompletableFuture<T> {
}
