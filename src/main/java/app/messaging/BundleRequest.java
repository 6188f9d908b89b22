/*
 * Request that expects a reply and completes with the reply's nested "data" bundle.
 */
package app.messaging;

import android.os.Bundle;

/**
 * A request with a bundle
 */

final class BundleRequest extends Request<Bundle> {
    BundleRequest(int i, int i2, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override
    final boolean isOneWay() {
        return false;
    }

    @Override
    final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        // A missing entry completes with an empty bundle rather than null.
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        complete(bundle2);
    }
}
