/*
 * Captures a photo with the back camera for a signature and shows it for confirmation. onCreate
 * opens the camera and puts a CameraPreview into previewLayout; a touch on the preview posts a
 * refocus, and the capture button calls takePicture with this activity for the shutter sound and
 * mPicture for the JPEG. mPicture turns the shot 90 degrees, saves it under PhotoPaths.PHOTO_DIR
 * and opens ActPreview with request code 29; RESULT_OK from there returns the file name to the
 * caller and closes this activity. The camera is released on pause and reopened on resume.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import app.ui.CameraPreview;
import app.ui.ImageUtils;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import storage.PhotoPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActPhotoSignature extends BaseCompatActivity implements View.OnClickListener, View.OnTouchListener,
        Camera.ShutterCallback, Camera.AutoFocusCallback {
    FrameLayout previewLayout;
    ImageView btnCapture;
    private Camera mCamera;
    private CameraPreview mPreview;
    /**
     * Never reassigned, since this screen has no control to switch lenses.
     */
    private int camId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Last saved file name, passed to ActPreview and returned in onActivityResult.
     */
    private String filename;

    /**
     * Posted from onTouch and removed in onPause.
     */
    private Runnable focusRunnable = new Runnable() {

        @Override
        public void run() {
            adjustFocus();
        }
    };

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // data is the JPEG from takePicture; 1280 is the size handed to ImageUtils.resize.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
            bitmap = ImageUtils.resize(bitmap, 1280.0f, false);

            Matrix mat = new Matrix();
            // A fixed 90-degree turn; a w x h bitmap comes out h x w, for example 1280x960 becomes
            // 960x1280.
            mat.setRotate(90);
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    mat, false);

            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String format = s.format(new Date());
            // Names have one-second resolution, so a second shot within the same second overwrites
            // the first file.
            filename = "IMG_" + format + ".jpg";
            File pictureFileDir = new File(PhotoPaths.PHOTO_DIR);

            if (!pictureFileDir.exists()) {
                pictureFileDir.mkdirs();
            }

            File photoFile = new File(pictureFileDir, filename);
            // On a write failure the exception is printed, the preview restarts and ActPreview is
            // not opened.
            OutputStream fout = null;
            try {
                fout = new FileOutputStream(photoFile);
                // The boolean from compress is not checked here, so ActPreview opens whenever no
                // IOException occurred.
                bmp2.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
                fout.close();
                bmp2.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                mPreview.startPreview(mCamera);
                closeProgressDialog();
                return;
            } finally {
                // Repeats the close for the case where compress or flush threw before the close in
                // the try block.
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Request code 29 matches the check in onActivityResult.
            Intent intent = new Intent(ActPhotoSignature.this, ActPreview.class);
            intent.putExtra("image_name", filename);
            startActivityForResult(intent, 29);

            // The preview stops after takePicture and is restarted here.
            mPreview.startPreview(mCamera);

            closeProgressDialog();
        }
    };

    /**
     * Runs one autofocus on a fixed area and then returns to continuous focus. With Camera.Area
     * coordinates from -1000 to 1000, Rect(0,0,300,300) is a square just right of and below the
     * centre at the highest weight 1000, whatever point was touched.
     */
    private void adjustFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            Rect focusRect = new Rect(0, 0, 300, 300);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getFocusMode() != "auto")
                parameters.setFocusMode("auto");
            List<Camera.Area> focusList = new ArrayList<>();
            Camera.Area focusArea = new Camera.Area(focusRect, 1000);
            focusList.add(focusArea);
            parameters.setFocusAreas(focusList);
            try {
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                // After the focus attempt, successful or not, continuous-picture mode is restored
                // and the areas cleared.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        try {
                            if (camera.getParameters().getFocusMode() != "continuous-picture") {
                                Camera.Parameters params = camera.getParameters();
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                                params.setFocusAreas(null);
                                camera.setParameters(params);
                                camera.startPreview();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Camera.open throws if the camera is absent or busy; the error is logged and null returned,
     * which onClick guards against.
     */
    private static Camera getCameraInstance(int camId){
        Camera c = null;
        try {
            c = Camera.open(camId); // attempt to get a Camera instance
        }
        catch (Exception e){
            Log.e("camera instance", e.getMessage());
        }
        return c; // returns null if camera is unavailable
    }


    /**
     * Setting mCamera to null is what makes onResume reopen the camera.
     */
    private void releaseCamera(){
        if (mCamera != null){
            mCamera.release();      // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK comes only from ActPreview's next button; retake closes it without a result,
        // so this screen stays open for another shot.
        if (resultCode == RESULT_OK && requestCode == 29) {
            Intent i = new Intent();
            i.putExtra("image_name", filename);

            // Inside a parent activity the result must go to the parent to reach the caller.
            if (getParent() != null) {
                getParent().setResult(RESULT_OK, i);
            } else {
                setResult(RESULT_OK, i);
            }

            closeActivity();
        }
    }

    /**
     * Empty; adjustFocus uses its own callback.
     */
    @Override
    public void onAutoFocus(boolean b, Camera camera) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_capture:
                // A tap without a camera does nothing and opens no progress dialog.
                if (mCamera == null) {
                    break;
                }
                showProgressDialog();
                mCamera.takePicture(this, null, mPicture);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_signature);
        ButterKnife.bind(this);

        // The back camera is opened here, and a null result still gets a CameraPreview.
        mCamera = getCameraInstance(camId);
        mPreview = new CameraPreview(this, mCamera);

        btnCapture.setOnClickListener(this);
        previewLayout.setOnTouchListener(this);

        previewLayout.addView(mPreview);
    }

    @Override
    public void onPause(){
        mHandler.removeCallbacks(focusRunnable);
        super.onPause();
        // Frees the camera for other apps while paused.
        releaseCamera();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Skips reopening when the camera from onCreate is still held.
        if(mCamera == null){
            mCamera = getCameraInstance(camId);
            mPreview.startPreview(mCamera);
        }
    }


    @Override
    public void onShutter() {
        // Plays the system key click as the shutter sound when takePicture reaches the shutter.
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(view.getId()) {
            case R.id.camera_preview:
                // Removing first keeps repeated touches to one pending refocus; returning false
                // leaves the touch unconsumed.
                mHandler.removeCallbacks(focusRunnable);
                mHandler.post(focusRunnable);
                break;
        }

        return false;
    }
}
