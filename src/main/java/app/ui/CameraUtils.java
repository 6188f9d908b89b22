package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

public class CameraUtils {

    // Return true or false if has front camera
    public static boolean hasFrontCamera(Activity activity) {
        // Reports only whether the device declares a front camera feature.
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

}
