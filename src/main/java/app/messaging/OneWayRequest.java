/*
 * Request with no result. A response whose "ack" boolean is true completes it with null, and any
 * other response fails it with IpcException code 4.
 */
package app.messaging;

import android.os.Bundle;

/**
 * A request without a result
 */

final class OneWayRequest extends Request<Void> {
    OneWayRequest(int i, int i2, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new IpcException(4, "Invalid response to one way request"));
        }
    }

    @Override
    final boolean isOneWay() {
        return true;
    }
}
