/*
 * Runs a camera screen that crops each photo to an on-screen frame overlay and saves the result as
 * a JPEG. onResume opens camera camId and hands it to the preview view; onPause releases it and
 * detaches the preview. A one-shot layout listener records the frame's and the container's
 * on-screen bounds. Tapping capture takes a picture. The picture callback downsamples and rotates
 * the image, crops it with calculateCropRect, writes IMG_<timestamp>.jpg into PhotoPaths.PHOTO_DIR
 * and opens ActPreview with request code 29. When ActPreview returns RESULT_OK, the file name is
 * passed back as the "image_name" result and the screen closes.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

import butterknife.ButterKnife;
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

public class ActPhotoKTP extends BaseCompatActivity implements View.OnClickListener, View.OnTouchListener, Camera.ShutterCallback, Camera.AutoFocusCallback{

    CameraPreviewSurfaceView viewCameraPreview;
    ImageView btnCapture;
    ImageView ivFrame;
    RelativeLayout rlContainer;

    /**
     * Null until openCamera succeeds, and null again after onPause; onClick and adjustFocus both
     * check it before use.
     */
    private Camera mCamera;
    /**
     * Index passed to Camera.open and to the preview view; 0 selects the camera the device lists
     * first.
     */
    private int camId = 0;

    /**
     * Runs adjustFocus. onPause removes any pending copy from mHandler before the camera is
     * released.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            adjustFocus();
        }
    };

    /**
     * Both are null until the first layout pass runs the listener in onCreate; mPicture reads them
     * to crop the photo.
     */
    private Rect frameRect;
    private Point displaySize;
    /**
     * Pixel budget for calculateInSampleSize: 4 × 1024 × 1024 = 4,194,304 pixels.
     */
    private static final long MP = 1024L * 1024L * 4L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_ktp);
        ButterKnife.bind(this);

        btnCapture.setOnClickListener(this);
        btnCapture.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first, so the bounds are captured only once, from the
                        // first layout pass.
                        btnCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        Rect frameRect = new Rect();
                        Rect displayRect = new Rect();

                        // Both rects are in screen coordinates. displaySize takes the container's
                        // right and bottom edges, that is its extent measured from the screen
                        // origin, as its width and height.
                        ivFrame.getGlobalVisibleRect(frameRect);
                        rlContainer.getGlobalVisibleRect(displayRect);

                        ActPhotoKTP.this.frameRect = frameRect;
                        ActPhotoKTP.this.displaySize = new Point(displayRect.right, displayRect.bottom);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_capture:
                // With no open camera, for example after Camera.open failed, the tap does nothing.
                if(mCamera == null)
                    break;
                // The dialog shown here is closed at the end of mPicture, on both the save-failure
                // path and the success path.
                showProgressDialog();
                // Arguments are the shutter, raw and JPEG callbacks: this activity plays the
                // shutter sound, no raw data is requested, and mPicture receives the JPEG bytes.
                mCamera.takePicture(this, null, mPicture);
                break;
        }
    }

    @Override
    public void onShutter() {
        // Plays the key-click effect as the shutter sound, and skips it if the audio service is
        // unavailable.
        AudioManager mgr = (AudioManager) getSystemService(AUDIO_SERVICE);
        if(mgr!=null){
            mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from ActPreview, which mPicture starts with request code 29, finishes
        // this screen; any other result leaves the camera screen open.
        if(resultCode != RESULT_OK)
            return;

        if(requestCode != 29)
            return;

        Intent i = new Intent();
        // filename is the name set by the most recent capture in mPicture.
        i.putExtra("image_name", filename);

        // When this activity sits inside a parent activity, the result is set on the parent.
        if(getParent() != null)
            getParent().setResult(RESULT_OK, i);
        else
            this.setResult(RESULT_OK, i);

        closeActivity();
    }

    /**
     * Written by mPicture just before ActPreview is launched, and read back in onActivityResult.
     */
    private String filename;

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the image dimensions into opts and allocates no pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);

            // Uses those dimensions to pick a power-of-two reduction that fits within MP.
            int sample = calculateInSampleSize(opts, MP);
            opts.inSampleSize = sample;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            Bitmap temp;
            try{
                temp = rotateImage(bitmap, viewCameraPreview.getOrientation());
                // createBitmap can hand back the source itself, so the source is recycled only
                // when a new bitmap came back.
                if(bitmap!=temp){
                    bitmap.recycle();
                }
                bitmap = temp;
            }catch(Exception | OutOfMemoryError ex){
                ex.printStackTrace();
                bitmap.recycle();
                opts.inSampleSize = sample * 2;
                opts.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                temp = rotateImage(bitmap, viewCameraPreview.getOrientation());
                if(bitmap!=temp){
                    bitmap.recycle();
                }
                bitmap = temp;
            }

            // Crop the bitmap according to frame's rectangle
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Depends on frameRect and displaySize from the layout listener. The rect goes
            // straight to createBitmap, which throws if the rect runs past the bitmap's edges.
            Rect cropRect = calculateCropRect(width, height, frameRect, displaySize);
            temp = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            if(temp!=bitmap)
                bitmap.recycle();
            bitmap = temp;

            // Names have one-second resolution; two captures in the same second get the same name,
            // and the later write replaces the earlier file.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

            String timestamp = sdf.format(new Date());

            filename = "IMG_" + timestamp + ".jpg";

            File imgDir = new File(PhotoPaths.PHOTO_DIR);
            // The mkdirs result is not checked. If the directory cannot be made, the
            // FileOutputStream below throws and saved stays false.
            if(!imgDir.exists())
                imgDir.mkdirs();

            File photo = new File(imgDir, filename);

            OutputStream out = null;
            boolean saved = false;
            try {
                out = new FileOutputStream(photo);
                // Writes at JPEG quality 90. compress returns false when encoding fails, which
                // leads to the retry path below.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                // Nulling out after a successful close stops the finally block from closing the
                // stream twice. The finally block recycles the bitmap on every path, since it is
                // not used after writing.
                out = null;
            } catch(IOException e){
                saved = false;
                e.printStackTrace();
            } finally {
                if(out != null){
                    try{
                        out.close();
                    }catch(IOException ignored){
                    }
                }
                bitmap.recycle();
            }
            if(!saved){
                // takePicture stops the preview, so it is restarted here to let the user shoot
                // again on this screen.
                camera.startPreview();
                closeProgressDialog();
                return;
            }
            Intent intentPreview = new Intent(ActPhotoKTP.this, ActPreview.class);
            intentPreview.putExtra("image_name", filename);
            intentPreview.putExtra("is_ktp", true);
            // Request code 29 is the value onActivityResult checks; "is_ktp" is passed to
            // ActPreview as true.
            startActivityForResult(intentPreview, 29);


            closeProgressDialog();
        }
    };

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Doubles the sample size until the downsampled pixel count fits the budget, so the result is
     * always a power of two. Example: for 4000×3000 = 12,000,000 pixels, a size of 2 gives
     * 2000×1500 = 3,000,000 ≤ 4,194,304, so 2 is returned. A zero dimension gives 0 pixels and
     * returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, long pixels) {
        // Raw height and width of image
        float w1, h1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if(height>width){
            w1 = height;
            h1 = width;
        }else{
            w1 = width;
            h1 = height;
        }

        float px;
        int inSampleSize = 1;

        px = w1/inSampleSize * (h1/inSampleSize);

        while (px / pixels> 1) {
            inSampleSize *= 2;
            px = w1/inSampleSize * (h1/inSampleSize);
        }

        return inSampleSize;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getId();
        // Returning false leaves the touch event to other handlers.
        return false;
    }

    // Scales the on-screen frame rectangle to the bitmap's dimensions
    public static Rect calculateCropRect(int srcWidth, int srcHeight, Rect frameRect, Point displaySize){
        int displayWidth = displaySize.x;
        int displayHeight = displaySize.y;

        float widthRatio = (float)srcWidth/(float)displayWidth;
        float heightRatio = (float)srcHeight/(float)displayHeight;

        return new Rect(
                (int)(frameRect.left * widthRatio),
                (int)(frameRect.top * heightRatio),
                (int)(frameRect.right * widthRatio),
                (int)(frameRect.bottom * heightRatio)
        );
    }

    /**
     * Switches to auto focus on a single area, waits for that focus to finish, and then returns to
     * continuous-picture focus with no areas. Any RuntimeException from setParameters or the focus
     * calls is caught and logged.
     */
    private void adjustFocus() {
        if(mCamera!=null) {
            mCamera.cancelAutoFocus();
            // Focus areas use camera coordinates from -1000 to 1000 with (0,0) at the centre. This
            // rect therefore spans 15% of each axis, starting at the centre and running toward the
            // lower right; the weight of 1000 is the maximum.
            Rect rect = new Rect(0, 0, 300, 300);
            Camera.Parameters parameter = mCamera.getParameters();
            if(!parameter.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)){
                parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            List<Camera.Area> mylist = new ArrayList<Camera.Area>();
            mylist.add(new Camera.Area(rect, 1000));
            parameter.setFocusAreas(mylist);

            try {
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameter);
                mCamera.startPreview();
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        try{
                            // Runs whether or not focusing succeeded, and changes parameters only
                            // if the camera is not already in continuous-picture mode.
                            if(!camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                Camera.Parameters parameters = camera.getParameters();
                                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                                parameters.setFocusAreas(null);
                                camera.setParameters(parameters);
                                camera.startPreview();
                            }
                        }catch(RuntimeException e){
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
     * The true flag turns on bilinear filtering. Callers compare the result with the input,
     * because createBitmap may return the input unchanged.
     */
    public static Bitmap rotateImage(Bitmap b, float angle){
        Matrix m = new Matrix();
        m.postRotate(angle);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    private void openCamera(){
        try{
            // If opening fails, for example because another app holds the camera, mCamera stays
            // null and onResume still passes that null to the preview.
            mCamera = Camera.open(camId);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The camera is reopened on every resume because onPause releases it.
        super.onResume();

        openCamera();

        viewCameraPreview.setCamera(camId, mCamera);
        if(viewCameraPreview.getParent() == null){
            // Index 0 puts the preview beneath the frame overlay and the capture button. The
            // preview is re-added only when onPause has detached it.
            rlContainer.addView(viewCameraPreview, 0);
        }
    }

    @Override
    public void onPause() {
        // Removes pending focus work first, so adjustFocus cannot run against a released camera.
        mHandler.removeCallbacks(focusRunnable);
        super.onPause();

        // Detaches the camera from the preview view before it is released, then releases it so the
        // camera is free for other apps.
        viewCameraPreview.setCamera(-1, null);

        if(mCamera != null){
            mCamera.release();
            mCamera = null;
        }

        rlContainer.removeView(viewCameraPreview);
    }
}
