package com.lorlalor.skytrade.winvest.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

public class CameraHelper {
    /**
     * The smallest power of two that brings the decoded picture (bounds taken from options) to
     * at most maxPixels pixels.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, long maxPixels) {
        int sampleSize = 1;
        while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxPixels) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Returns the input itself when degrees is a multiple of 360.
     */
    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps a rectangle given in screen coordinates, within a preview whose right and bottom edges
     * are displaySize, onto a bitmap of bitmapWidth x bitmapHeight, kept inside the bitmap.
     */
    public static Rect calculateCropRect(int bitmapWidth, int bitmapHeight, Rect frame, Point displaySize) {
        float scaleX = (float) bitmapWidth / displaySize.x;
        float scaleY = (float) bitmapHeight / displaySize.y;
        Rect rect = new Rect(Math.round(frame.left * scaleX), Math.round(frame.top * scaleY),
                Math.round(frame.right * scaleX), Math.round(frame.bottom * scaleY));
        if (!rect.intersect(0, 0, bitmapWidth, bitmapHeight)) {
            rect.set(0, 0, bitmapWidth, bitmapHeight);
        }
        return rect;
    }
}
