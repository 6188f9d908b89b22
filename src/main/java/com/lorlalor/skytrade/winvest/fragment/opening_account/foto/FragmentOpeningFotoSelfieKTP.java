/*
 * Shows a front-camera preview behind an on-screen frame, captures a selfie with an ID card, crops
 * it to that frame and stores the result for the account-opening flow. onResume opens the camera
 * and attaches the preview view, and onPause detaches and releases both, so the camera is held
 * only while the fragment is resumed. After the first layout, onActivityCreated records the frame
 * rectangle and the container size, and the picture callback needs both for cropping. A capture
 * tap calls takePicture with this fragment as shutter callback and mPicture as JPEG callback.
 * mPicture saves the image on ActOpeningAccount and in PrefStore, then opens ActPreview; an OK
 * result from it, or the next button, moves to FragmentOpeningSubmitRegistration.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningSubmitRegistration;
import com.lorlalor.skytrade.winvest.helper.CameraHelper;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

import butterknife.ButterKnife;
import app.trading.MarketData;
import app.ui.ImageUtils;
import storage.PrefStore;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentOpeningFotoSelfieKTP extends BaseFragment implements View.OnTouchListener, Camera.ShutterCallback, Camera.AutoFocusCallback {

    CameraPreviewSurfaceView viewCameraPreview;
    AppCompatImageView ivFrame;
    RelativeLayout bCapture;
    RelativeLayout rlContainer;
    AppCompatTextView tvInfo;

    private Camera mCamera;
    /**
     * The same id goes to both Camera.open and viewCameraPreview.setCamera, so the preview always
     * matches the opened lens.
     */
    private int camId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Holds the right and bottom edges of the container's visible rect, used as the display size
     * when the crop is calculated.
     */
    private Point displaySize;
    private Rect frameRect;
    /**
     * Set on a capture tap and reset only in onResume, so further taps are ignored until the
     * fragment resumes after ActPreview closes.
     */
    private boolean isCapturing;

    public FragmentOpeningFotoSelfieKTP() {
    }

    private Runnable focusRunnable = () -> {
        adjustFocus();
    };

    /**
     * Cancels any running focus and switches to auto mode with a single focus area. It runs one
     * autofocus pass, and its callback then returns the camera to continuous-picture mode with no
     * areas. Camera.Area coordinates span -1000 to 1000, so the 300 by 300 area sits just right of
     * and below the sensor centre, with the maximum weight of 1000.
     */
    private void adjustFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            Rect rect = new Rect(0, 0, 300, 300);
            Camera.Parameters parameters = mCamera.getParameters();

            if (!parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(rect, 1000));
            parameters.setFocusAreas(focusAreas);
            // setParameters throws a RuntimeException when the driver rejects a value; the catch
            // keeps the preview running unchanged.
            try {
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                mCamera.autoFocus((success, camera) -> {
                    try {
                        if (!camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            Camera.Parameters parameters2 = camera.getParameters();
                            parameters2.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            parameters2.setFocusAreas(null);
                            camera.setParameters(parameters2);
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

    /**
     * If open fails, mCamera stays null, because onPause nulls it. Every later use checks for
     * null.
     */
    private void openCamera() {
        try {
            mCamera = Camera.open(camId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvInfo.setText("Silahkan foto diri (selfie) sambil memegang E-KTP Anda");
        // Global rectangles are only valid once the views are laid out, and the listener removes
        // itself so the values are captured once.
        bCapture.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Rect rect = new Rect();
                        Rect rectContainer = new Rect();
                        ivFrame.getGlobalVisibleRect(rect);
                        rlContainer.getGlobalVisibleRect(rectContainer);
                        frameRect = rect;
                        displaySize = new Point(rectContainer.right, rectContainer.bottom);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 29 is the request code used to start ActPreview below; any other code or result leaves
        // the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 29) {
            mFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, new FragmentOpeningSubmitRegistration())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Nothing to do here
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_foto_ktp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Removing the callback first means no focus pass can run against a camera that is about
        // to be released.
        mHandler.removeCallbacks(focusRunnable);
        super.onPause();
        // The preview drops its camera reference before release, so it never uses a released
        // Camera.
        viewCameraPreview.setCamera(-1, null);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        rlContainer.removeView(viewCameraPreview);
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        isCapturing = false;
        viewCameraPreview.setCamera(camId, mCamera);
        if (viewCameraPreview.getParent() == null) {
            // Index 0 draws the preview beneath the frame, text and buttons in the same container.
            rlContainer.addView(viewCameraPreview, 0);
        }
    }

    @Override
    public void onShutter() {
        // Plays a key-click sound as shutter feedback, skipped if the fragment is detached.
        if (getContext() == null) return;
        AudioManager amNormal = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (amNormal != null) {
            amNormal.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // data is the JPEG from takePicture, decoded and then resized with ImageUtils.resize
            // using 1280.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            bitmap = ImageUtils.resize(bitmap, 1280, false);
            Matrix matrix = new Matrix();

            // Mirror and rotate the front camera frame into portrait orientation
            Matrix mirrorMatrix = new Matrix();
            mirrorMatrix.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
            matrix.postConcat(mirrorMatrix);
            // The mirrorMatrix flip and this preScale(-1, 1) multiply out to identity, so the net
            // transform is the 270-degree rotation below.
            matrix.preScale(-1, 1);
            matrix.preRotate(270);

            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // Maps the on-screen frame into the rotated bitmap, using frameRect and displaySize
            // from the layout listener.
            Rect rectCalc
                    = CameraHelper.calculateCropRect(scaledBitmap.getWidth(), scaledBitmap.getHeight(), frameRect, displaySize);
            Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, rectCalc.left, rectCalc.top, rectCalc.width(), rectCalc.height());

            // createBitmap returns its source when the crop covers the whole image, so recycling
            // is done only for a separate copy.
            if (croppedBitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }

            // The pattern yields names like IMG_ followed by an eight-digit date, an underscore, a
            // six-digit time, and .jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            ((ActOpeningAccount) getActivity()).selfieKtpFileName = "IMG_" + timeStamp + ".jpg";
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                ((ActOpeningAccount) getActivity()).selfieBase64 = MarketData.getInstance().toHex(byteArray);
                PrefStore.putString("ktp_based64", Base64.encodeToString(byteArray, Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ActPreview receives only the file name, and its result returns through
            // onActivityResult with code 29.
            Intent intent = new Intent(getContext(), ActPreview.class);
            intent.putExtra("image_name", ((ActOpeningAccount) getActivity()).selfieKtpFileName);
            startActivityForResult(intent, 29);
            closeProgressDialog();
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed, so they pass on to other handlers.
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.b_capture:
                // The flag allows only one takePicture call per resume; with no open camera the
                // tap does nothing.
                if (mCamera != null && !isCapturing) {
                    isCapturing = true;
                    mCamera.takePicture(this, null, mPicture);
                }
                break;
            case R.id.tv_next:
                // Next proceeds only once some capture has set a file name on the activity; this
                // method never clears that name.
                if (((ActOpeningAccount) getActivity()).selfieKtpFileName != null) {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningSubmitRegistration())
                            .addToBackStack(null)
                            .commit();
                }
                break;
        }
    }
}
