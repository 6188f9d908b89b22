/*
 * Interface for token and topic operations. getToken yields a token string, while deleteToken,
 * subscribe and unsubscribe yield tasks with no value. Each call takes a project number, and appId
 * in getToken and authorizedEntity in deleteToken may be null.
 */
package app.messaging;

import javax.annotation.Nullable;

import app.tasks.PendingTask;

public interface MessengerApi {
    boolean isSupported();

    boolean isEnabled();

    PendingTask<String> getToken(String projectNumber,
                           @Nullable
                           String appId,
                           String authorizedEntity,
                           String scope);

    PendingTask<Void> deleteToken(String projectNumber,
                            @Nullable
                            String authorizedEntity);

    PendingTask<Void> subscribe(String projectNumber,
                          String authorizedEntity,
                          String topic);

    PendingTask<Void> unsubscribe(String projectNumber,
                            String authorizedEntity,
                            String topic);
}
