/*
 * Takes a photo of the front page of the user's savings book with the device camera, crops it to
 * the on-screen frame and keeps the result on the hosting ActOpeningAccount before opening a
 * preview. The camera is opened and attached to the preview view in onResume, then detached and
 * released in onPause, where the view is also removed. The camera is therefore held only while the
 * fragment is resumed. Frame and container bounds, measured after the first layout, feed the crop
 * in the picture callback. A confirmed preview, or next once a file name exists, moves on to
 * FragmentOpeningFotoTandaTangan.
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

import app.trading.MarketData;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.activity.ActPreview;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.CameraHelper;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

import storage.PrefStore;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentOpeningFotoBukuTabungan extends BaseFragment implements View.OnTouchListener, Camera.ShutterCallback, Camera.AutoFocusCallback {
    /**
     * Index passed to Camera.open and to the preview view; 0 is the first camera the device
     * reports.
     */
    private int camId = 0;
    private Camera mCamera;
    /**
     * onPause removes any pending post of this runnable from mHandler before the camera is
     * released.
     */
    private Runnable focusRunnable = this::adjustFocus;
    /**
     * Window coordinates of the frame image, set once after the first layout; it is null until
     * then, and the crop depends on it.
     */
    private Rect frameRect;
    /**
     * Holds the container's right and bottom edges in window coordinates rather than its width and
     * height.
     */
    private Point displaySize;

    // photo
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        // Turns the JPEG bytes from takePicture into a downsampled, upright and cropped bitmap,
        // stores it on the activity and opens the preview. Each intermediate bitmap is recycled
        // once it has been replaced.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this decode only fills options with the image size and
            // allocates no pixels, so the sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // calculate sampleSize to decrease image resolutions.
            options.inSampleSize = CameraHelper.calculateInSampleSize(options, 4194304);
            options.inJustDecodeBounds = false;

            Bitmap bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            Bitmap bitmap2;
            try {
                bitmap2 = CameraHelper.rotateImage(bitmap1, viewCameraPreview.getOrientation());
                // rotateImage may hand back the same bitmap, so the original is recycled only when
                // a new one was made, and bitmap2 stays valid.
                if (bitmap1 != bitmap2) {
                    bitmap1.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // try again
                bitmap1.recycle();
                // Doubling the sample size halves each side again: 2 becomes 4, and the retry
                // decodes a quarter of the earlier pixels.
                options.inSampleSize *= 2;
                options.inJustDecodeBounds = false;
                bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                bitmap2 = CameraHelper.rotateImage(bitmap1, viewCameraPreview.getOrientation());
                if (bitmap1 != bitmap2) {
                    bitmap1.recycle();
                }
            }

            // crop rect to select only the visible picture.
            Rect cropRect = CameraHelper.calculateCropRect(bitmap2.getWidth(), bitmap2.getHeight(), frameRect, displaySize);
            // createBitmap can return its source unchanged, so bitmap2 is recycled only when a
            // distinct cropped copy came back.
            Bitmap bitmap3 = Bitmap.createBitmap(bitmap2, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            if (bitmap3 != bitmap2) {
                bitmap2.recycle();
            }

            // The name is IMG_ plus the capture time to the second, so two captures in the same
            // second share a name. Setting the name on the activity is also what lets next
            // advance.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String date = simpleDateFormat.format(new Date());
            // savings book file name
            ((ActOpeningAccount) getActivity()).bukuTabunganFileName = "IMG_" + date + ".jpg";

            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 is the JPEG maximum. The same bytes are kept as hex text on the
                // activity through MarketData's toHex and as Base64 in PrefStore.
                bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] array = bos.toByteArray();
                String stringHex = MarketData.getInstance().toHex(array);
                ((ActOpeningAccount) getActivity()).tabunganBase64 = stringHex;

                PrefStore.putString("ktp_based64", Base64.encodeToString(array, Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the file name goes to the preview, as the image_name extra. Request code 29 is
            // the one onActivityResult checks.
            Intent intent = new Intent(getContext(), ActPreview.class);
            intent.putExtra("image_name", ((ActOpeningAccount) getActivity()).bukuTabunganFileName);
            // 29: preview request
            startActivityForResult(intent, 29);
            closeProgressDialog();
        }

    };

    CameraPreviewSurfaceView viewCameraPreview;
    AppCompatImageView ivFrame;
    RelativeLayout bCapture;
    RelativeLayout rlContainer;
    AppCompatTextView tvInfo;

    public FragmentOpeningFotoBukuTabungan() {
        // Required empty public constructor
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

    /**
     * Runs one autofocus pass on a fixed area in AUTO mode. The callback then returns the camera
     * to continuous-picture focus with no areas. Nothing happens when no camera is open.
     */
    private void adjustFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            // Focus areas use the camera's -1000 to 1000 space with (0,0) at the centre of the
            // view. A centre of 150,150 gives the rect 0,0 to 300,300, a square just right of and
            // below the centre, and 1000 is the highest area weight.
            int centerX = 150;
            int centerY = 150;
            Rect touchRect = new Rect((centerX - 150), (centerY - 150), (centerX + 150), (centerY + 150));
            Camera.Parameters parameters = mCamera.getParameters();
            if (!parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            List<Camera.Area> areaList = new ArrayList<>();
            Camera.Area area = new Camera.Area(touchRect, 1000);
            areaList.add(area);
            parameters.setFocusAreas(areaList);
            // setParameters throws a RuntimeException when the camera rejects a value, so the
            // whole sequence sits in the try and a failure is only logged.
            try {
                mCamera.cancelAutoFocus();
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                mCamera.autoFocus((success, camera) -> {
                    try {
                        String focusMode = camera.getParameters().getFocusMode();
                        if (!focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            Camera.Parameters parameters1 = camera.getParameters();
                            parameters1.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            parameters1.setFocusAreas(null);
                            camera.setParameters(parameters1);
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

    @Override
    public void onPause() {
        // Pending focus work is dropped first, and the preview view is handed no camera before the
        // release, so the order matters.
        mHandler.removeCallbacks(focusRunnable);
        super.onPause();
        viewCameraPreview.setCamera(-1, null);
        if (mCamera != null) {
            mCamera.release();
        }
        mCamera = null;
        rlContainer.removeView(viewCameraPreview);
    }

    private void openCamera() {
        try {
            // If open fails, the error is logged and mCamera stays null after onPause, so the null
            // checks in capture and focus skip their work.
            mCamera = Camera.open(camId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        viewCameraPreview.setCamera(camId, mCamera);
        // onPause removed the view, so it is added back here at index 0, beneath the container's
        // other children. It is added only when it has no parent, so it is never added twice.
        if (viewCameraPreview.getParent() == null) {
            rlContainer.addView(viewCameraPreview, 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvInfo.setText("Silahkan foto halaman depan Buku Tabungan Anda");

        // The frame and container have no bounds until they are laid out. They are read in the
        // first global layout pass, and the listener removes itself so this happens once.
        bCapture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect frameRect = new Rect();
                Rect containerRect = new Rect();
                ivFrame.getGlobalVisibleRect(frameRect);
                rlContainer.getGlobalVisibleRect(containerRect);
                FragmentOpeningFotoBukuTabungan.this.frameRect = frameRect;
                FragmentOpeningFotoBukuTabungan.this.displaySize = new Point(containerRect.right, containerRect.bottom);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed preview for request 29 advances; any other result leaves the camera
        // screen up for another shot.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 29:
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningFotoTandaTangan())
                            .addToBackStack(null)
                            .commit();
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onShutter() {
        // Passing this as the shutter callback makes takePicture call here at capture time to play
        // a key click. Both the context and the audio service may be null, so each is checked
        // first.
        if (getContext() != null) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Next advances only after a picture has set the file name on the activity.
                if (getActivity() != null && ((ActOpeningAccount) getActivity()).bukuTabunganFileName != null) {
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningFotoTandaTangan())
                            .addToBackStack(null)
                            .commit();
                }
                break;
            case R.id.b_capture:
                if (mCamera != null) {
                    try {
                        // takePicture throws a RuntimeException when it cannot capture; the error
                        // is logged and the tap is ignored.
                        mCamera.takePicture(FragmentOpeningFotoBukuTabungan.this, null, mPicture);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
