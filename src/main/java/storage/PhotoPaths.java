/*
 * Holds one photo directory path under external storage, computed once at class load.
 */
package storage;

import android.os.Environment;

public class PhotoPaths {
    
    public static final String PHOTO_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/skytrade/photo/";

}
