package com.lorlalor.skytrade.winvest.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * Camera preview of the photo steps. The owner opens the camera, hands it in with setCamera in
 * onResume, and hands in (-1, null) in onPause before releasing it. The preview runs while both a
 * camera and a surface are there.
 */
public class CameraPreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    private int cameraId = -1;
    private Camera camera;
    private boolean hasSurface;

    public CameraPreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Stops the preview on the camera held so far (it is not released here), then starts it on the
     * new one if the surface already exists.
     */
    public void setCamera(int cameraId, Camera camera) {
        stopPreview();
        this.cameraId = cameraId;
        this.camera = camera;
        startPreview();
    }

    /**
     * Degrees a picture from the current camera must be turned to stand upright on this display:
     * 90 for a usual back camera held in portrait, 270 for a front one. 0 without a camera.
     */
    public int getOrientation() {
        if (cameraId < 0) return 0;

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayDegrees();

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private int getDisplayDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    private void startPreview() {
        if (camera == null || !hasSurface) return;

        try {
            int orientation = getOrientation();
            // The front camera's preview is mirrored, so its display turn goes the other way.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - orientation) % 360 : orientation);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "startPreview: ", e);
        }
    }

    private void stopPreview() {
        if (camera == null) return;

        try {
            camera.stopPreview();
        } catch (Exception e) {
            // no preview to stop
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        stopPreview();
    }
}
