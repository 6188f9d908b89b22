package app.ui;

import android.graphics.Bitmap;

public class ImageUtils {
    /**
     * Scales the bitmap so that its longer side is maxSize, keeping the aspect ratio. A bitmap
     * already within maxSize is returned as it is.
     */
    public static Bitmap resize(Bitmap bitmap, float maxSize, boolean filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = maxSize / Math.max(width, height);
        if (ratio >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), filter);
    }
}
