package storage;

import android.Manifest;

/**
 * Asked for before the account-opening photos: the camera, audio for the recording, and storage
 * for the files under PhotoPaths.
 */
public class RequiredPermissions {
    public static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
