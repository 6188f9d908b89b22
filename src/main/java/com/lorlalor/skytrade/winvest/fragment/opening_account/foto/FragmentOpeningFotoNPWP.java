/*
 * Shows a back-camera preview behind a framing overlay and captures a photo of the NPWP card.
 * onResume opens the camera and attaches it to the preview, and onPause releases it. A global
 * layout pass records the on-screen frame and container size. The JPEG callback decodes and
 * rotates the picture, crops it to that frame, stores the result on ActOpeningAccount and in
 * PrefStore, and then opens ActPreview. An OK result from the preview, the next button and the
 * no-NPWP button each replace this screen with the savings-book photo fragment.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.activity.ActPreview;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.CameraHelper;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

import storage.PrefStore;

import app.trading.MarketData;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentOpeningFotoNPWP extends BaseFragment implements View.OnTouchListener, Camera.ShutterCallback,
        Camera.AutoFocusCallback {
    /**
     * These view fields are set by the generated ViewBinder during onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, so they are only usable between those calls.
     */
    CameraPreviewSurfaceView viewCameraPreview;
    RelativeLayout bCapture;
    RelativeLayout rlContainer;
    AppCompatTextView tvInfo;
    RelativeLayout bTidakAda;
    AppCompatImageView ivKtpFrame;

    /**
     * mCamera is opened in onResume and released and nulled in onPause. It stays null if
     * Camera.open throws, which is why each use checks it.
     */
    private Camera mCamera;
    private int camId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Point displaySize;

    /**
     * frameRect and displaySize stay null until the first global layout has run. The picture
     * callback needs both to map the on-screen frame onto the photo.
     */
    private Rect frameRect;

    /**
     * onPause removes any pending post of this runnable from mHandler, so it cannot run after the
     * camera is released.
     */
    private Runnable focusRunnable = () -> adjustFocus();

    /**
     * Forces a single autofocus pass on a fixed 300 by 300 area at the origin of the camera's
     * focus coordinates, not on a touched point. Once the pass completes, the callback returns the
     * camera to continuous-picture focus with no focus areas.
     */
    private void adjustFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            Rect touchRect = new Rect(
                    (0),
                    (0),
                    (0 + 300),
                    (0 + 300));
            Camera.Parameters parameters = mCamera.getParameters();
            if (!parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO); // set the focus mode
            }
            //set touch focus area
            List<Camera.Area> areaList = new ArrayList<>();
            // 1000 is the highest weight the Camera API accepts for an area.
            Camera.Area focusArea = new Camera.Area(touchRect, 1000);
            areaList.add(focusArea);
            parameters.setFocusAreas(areaList);
            // set focus area
            try {
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                // Runs after the focus attempt whether or not it succeeded. Clearing the areas
                // with null lets the driver choose its own focus area again.
                mCamera.autoFocus((success, camera) -> {
                    try {
                        if (!camera.getParameters()
                                .getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            Camera.Parameters params = camera.getParameters();
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            params.setFocusAreas(null);
                            camera.setParameters(params);
                            camera.startPreview();
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The first decode sets only inJustDecodeBounds, so it fills in the image size without
            // allocating pixels. calculateInSampleSize then picks a downscale from that size
            // before the real decode.
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bmOptions);

            int sampleSize = bmOptions.inSampleSize = CameraHelper.calculateInSampleSize(bmOptions, 4096 * 1024);
            bmOptions.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bmOptions);
            Bitmap bitmapRotated;
            try {
                bitmapRotated = CameraHelper.rotateImage(bitmap, viewCameraPreview.getOrientation());
                if (bitmap != bitmapRotated) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap.recycle();

                // Fallback when rotation throws, for example from running out of memory: the
                // sample size is doubled, say from 2 to 4, which quarters the pixel count before
                // decoding and rotating again. This second attempt has no catch, so a repeated
                // failure propagates.
                bmOptions.inSampleSize = sampleSize * 2;
                bmOptions.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bmOptions);
                bitmapRotated = CameraHelper.rotateImage(bitmap, viewCameraPreview.getOrientation());
                if (bitmap != bitmapRotated) {
                    bitmap.recycle();
                }
            }

            // The crop rectangle comes from the frame's on-screen rect and the container size,
            // applied to the rotated bitmap's dimensions.
            Rect cropRect = CameraHelper.calculateCropRect(
                    bitmapRotated.getWidth(), bitmapRotated.getHeight(),
                    frameRect, displaySize);
            Bitmap selectedBitmap = Bitmap.createBitmap(bitmapRotated, cropRect.left, cropRect.top,
                    cropRect.width(), cropRect.height());
            // createBitmap can return its source unchanged when the crop covers the whole image,
            // so the source is recycled only when a new bitmap was made.
            if (selectedBitmap != bitmapRotated) {
                bitmapRotated.recycle();
            }

            // The name takes the form IMG_ plus the yyyyMMdd_HHmmss time and .jpg. ActPreview
            // receives this name as the image_name extra.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            ((ActOpeningAccount) getActivity()).npwpFileName = "IMG_" + timeStamp + ".jpg";

            // conver to string base 64
            try {
                // The cropped image is compressed to JPEG at quality 100. The same bytes are
                // stored as hex on the activity and as Base64 in PrefStore.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                MarketData.getInstance();
                String hex = MarketData.toHex(byteArray);
                ((ActOpeningAccount) getActivity()).npwpBase64 = hex;
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                PrefStore.put("ktp_based64", encoded);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Request code 29 is the value that onActivityResult matches to move on after the
            // preview.
            Intent intent = new Intent(getContext(), ActPreview.class);
            intent.putExtra("image_name", ((ActOpeningAccount) getActivity()).npwpFileName);
            intent.putExtra("is_ktp", true);
            startActivityForResult(intent, 29);

            closeProgressDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_foto_ktp, container, false);
        // Runs the generated ViewBinder, filling the view fields and click listeners that
        // onActivityCreated and onResume rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set info text
        tvInfo.setText("Silahkan foto NPWP Anda");

        // show bTidakAda
        bTidakAda.setVisibility(View.VISIBLE);

        // show ivKtpFrame
        ivKtpFrame.setVisibility(View.VISIBLE);

        // set measurement of camera area and ktp frame
        bCapture.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the frame and
                        // container are measured once, after layout has given them real bounds.
                        bCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Rect rect = new Rect();
                        Rect rectContainer = new Rect();
                        ivKtpFrame.getGlobalVisibleRect(rect);
                        rlContainer.getGlobalVisibleRect(rectContainer);

                        frameRect = rect;
                        // Only right and bottom are kept. For a container whose visible rect spans
                        // 0 to 1080 by 0 to 1920, displaySize becomes (1080, 1920).
                        displaySize = new Point(rectContainer.right, rectContainer.bottom);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        openCamera();
        // If openCamera failed, the preview receives a null camera.
        viewCameraPreview.setCamera(camId, mCamera);

        // view camera preview
        if (viewCameraPreview.getParent() == null)
            rlContainer.addView(viewCameraPreview, 0);
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacks(focusRunnable);

        super.onPause();
        // The preview is handed -1 and null before the camera is released. Nulling mCamera makes
        // capture clicks and adjustFocus skip it until onResume reopens it.
        viewCameraPreview.setCamera(-1, null);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }

        rlContainer.removeView(viewCameraPreview);
    }

    @SuppressWarnings("deprecation")
    private void openCamera() {
        try {
            mCamera = Camera.open(camId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b_capture:
                if (mCamera != null) {
                    try {
                        // This fragment is passed as the shutter callback so a click sound plays.
                        // No raw callback is given, and mPicture receives the JPEG. A
                        // RuntimeException from the camera is caught, so a failed capture leaves
                        // the screen as it was.
                        mCamera.takePicture(this, null, mPicture);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.b_tidak_ada: {
                // Skipping the NPWP goes to the same savings-book screen as next. Adding to the
                // back stack lets back return here.
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningFotoBukuTabungan())
                        .addToBackStack(null)
                        .commit();
                break;
            }
            case R.id.iv_left:
                // getActivity is null once the fragment is detached, so the back press is only
                // forwarded while it is attached.
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                mFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new FragmentOpeningFotoBukuTabungan())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onShutter() {
        if (getContext() != null) {
            // Plays the standard key-click effect as shutter feedback. Both the context and the
            // service lookup are checked for null first.
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled preview leaves the user on this screen to retake the photo. Only an OK
        // result for request code 29 advances.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 29:
                    // pindah ke buku rekening
                    mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningFotoBukuTabungan())
                            .addToBackStack(null)
                            .commit();
                    break;
            }
        }
    }
}
