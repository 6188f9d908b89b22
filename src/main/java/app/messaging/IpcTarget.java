package app.messaging;

import android.content.Intent;

/**
 * Receives the intents that IntentDispatchTask hands on.
 */
interface IpcTarget {
    void handleIntent(Intent intent);

    void finishIntent(Intent intent);
}
