/*
 * Shows a live back-camera preview behind a KTP frame overlay, takes a picture, crops it to the
 * frame and passes the result to the hosting opening-account activity before opening a preview
 * screen. After the first layout, onActivityCreated records the frame and container rectangles.
 * onResume opens the camera and attaches the preview view, and onPause releases the camera and
 * detaches the view. Capture calls takePicture with this fragment as shutter callback and mPicture
 * as JPEG callback, which decodes, rotates, crops and stores the image, then starts ActPreview for
 * a result. A RESULT_OK reply, or next once a file name exists, moves on to the NPWP photo
 * fragment.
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
import android.hardware.Camera.CameraInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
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

import app.trading.MarketData;
import storage.PrefStore;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentOpeningFotoKTP extends BaseFragment implements
        View.OnTouchListener,
        Camera.ShutterCallback,
        Camera.AutoFocusCallback {

  CameraPreviewSurfaceView viewCameraPreview;
  RelativeLayout bCapture;
  RelativeLayout rlContainer;
  AppCompatImageView ivKtpFrame;

  private Camera mCamera;
  private int camId = CameraInfo.CAMERA_FACING_BACK;

  /**
   * Set once by the layout listener in onActivityCreated and read by the picture callback to place
   * the on-screen frame onto the captured bitmap.
   */
  private Rect frameRect;
  private Point displaySize;

  /**
   * Left empty; adjustFocus passes its own lambda to autoFocus instead of this callback.
   */
  @Override
  public void onAutoFocus(boolean success, Camera camera) {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_opening_foto_ktp, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 29 is the request code the picture callback uses to start ActPreview, so only a confirmed
    // preview advances; addToBackStack lets back return to this camera screen.
    if (resultCode == Activity.RESULT_OK && requestCode == 29) {
      mFragmentManager.beginTransaction()
              .replace(R.id.fl_content, new FragmentOpeningFotoNPWP())
              .addToBackStack(null)
              .commit();
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    ivKtpFrame.setVisibility(View.VISIBLE);

    // Need to get the size after view render to their layout
    bCapture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing the listener first makes this run once, so later layout passes never overwrite
        // the rectangles.
        bCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Rect rectFrame = new Rect();
        Rect rectContainer = new Rect();

        ivKtpFrame.getGlobalVisibleRect(rectFrame);
        rlContainer.getGlobalVisibleRect(rectContainer);

        frameRect = rectFrame;
        // Uses the container's right and bottom edges in global coordinates, e.g. a container
        // spanning (0,0)-(1080,1920) gives a 1080x1920 point.
        displaySize = new Point(rectContainer.right, rectContainer.bottom);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    openCamera();
    // If Camera.open threw, mCamera is null here and the preview view is handed null.
    viewCameraPreview.setCamera(camId, mCamera);

    // onPause removes the preview view, so it is re-added at index 0, drawn beneath the frame
    // overlay and the other children.
    if (viewCameraPreview.getParent() == null) {
      rlContainer.addView(viewCameraPreview, 0);
    }
  }

  @Override
  public void onPause() {
    mHandler.removeCallbacks(focusRunnable);

    super.onPause();

    // Detach the preview before release; nulling mCamera afterwards makes the capture and focus
    // paths skip their work.
    viewCameraPreview.setCamera(-1, null);
    if (mCamera != null) {
      mCamera.release();
    }
    mCamera = null;
    rlContainer.removeView(viewCameraPreview);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    ButterKnife.unbind(this);
  }

  @Override
  public void onShutter() {
    Context context = getContext();

    if (context != null) {
      AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

      if (amanager != null) {
        // Plays a key click as shutter feedback; with no attached context nothing plays.
        amanager.playSoundEffect(AudioManager.FX_KEY_CLICK);
      }
    }
  }

  private Runnable focusRunnable = () -> adjustFocus();

  private void adjustFocus() {
    if (mCamera != null) {
      mCamera.cancelAutoFocus();
      // Camera focus areas use a -1000..1000 space centred at 0,0, so this fixed square lies just
      // right of and below the centre, at the maximum weight 1000.
      Rect focusRect = new Rect(0, 0, 300, 300);
      Camera.Parameters parameters = mCamera.getParameters();

      if (!parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }

      List<Camera.Area> mylist = new ArrayList<>();
      mylist.add(new Camera.Area(focusRect, 1000));
      parameters.setFocusAreas(mylist);

      try {
        mCamera.cancelAutoFocus();
        mCamera.setParameters(parameters);
        mCamera.startPreview();

        // After one autofocus pass, switch back to continuous-picture mode with no areas so the
        // preview keeps refocusing by itself; the catch keeps a parameter failure from crashing.
        mCamera.autoFocus((success, camera) -> {
          try {
            if (!camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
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

  private void openCamera() {
    try {
      // On failure mCamera keeps its old value, which is null after onPause.
      mCamera = Camera.open(camId);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
      Bitmap originalBitmap, rotatedBitmap;

      // Decode bounds first to pick the sample size
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The bounds-only pass fills the width and height without allocating pixels, so
      // calculateInSampleSize can choose a sample size against the given limit before the real
      // decode.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(data, 0, data.length, options);
      options.inSampleSize = CameraHelper.calculateInSampleSize(options, 4_194_304L);
      options.inJustDecodeBounds = false;

      originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

      try {
        rotatedBitmap = CameraHelper.rotateImage(originalBitmap, viewCameraPreview.getOrientation());

        // rotateImage may hand back the same bitmap, so the original is recycled only when a
        // distinct one was returned.
        if (originalBitmap != rotatedBitmap) {
          originalBitmap.recycle();
        }
      } catch (Exception | OutOfMemoryError e) {
        // Retry with double the sample size
        e.printStackTrace();

        originalBitmap.recycle();
        // Retry once at a coarser sample: a size of 2 becomes 4, halving each dimension and
        // quartering the pixel count.
        options.inSampleSize = options.inSampleSize * 2;
        options.inJustDecodeBounds = false;
        originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        rotatedBitmap = CameraHelper.rotateImage(originalBitmap, viewCameraPreview.getOrientation());

        if (originalBitmap != rotatedBitmap) {
          originalBitmap.recycle();
        }
      }

      // Crop to the frame area
      Rect rect = CameraHelper.calculateCropRect(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), frameRect, displaySize);
      // The rectangle from calculateCropRect, derived from the bitmap size, the on-screen frame
      // and the container extent, selects the region copied out.
      Bitmap croppedBitmap = Bitmap.createBitmap(rotatedBitmap, rect.left, rect.top, rect.width(), rect.height());

      // createBitmap may return the source itself when the region covers all of it, so only a
      // distinct source is recycled.
      if (croppedBitmap != rotatedBitmap) {
        rotatedBitmap.recycle();
      }

      // The timestamped name also serves as the marker that tv_next checks to allow moving on.
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      ((ActOpeningAccount) getActivity()).ktpFileName = "IMG_" + timeStamp + ".jpg";

      try {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG ignores the quality value; the same bytes go through MarketData's toHex into the
        // activity and Base64 into PrefStore under ktp_based64.
        croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        ((ActOpeningAccount) getActivity()).ktpBase64 = MarketData.getInstance().toHex(byteArray);
        PrefStore.putString("ktp_based64", Base64.encodeToString(byteArray, Base64.DEFAULT));
      } catch (Exception e) {
        e.printStackTrace();
      }

      Intent intent = new Intent(getContext(), ActPreview.class);
      intent.putExtra("image_name", ((ActOpeningAccount) getActivity()).ktpFileName);
      intent.putExtra("is_ktp", true);
      // Matched by the request code check in onActivityResult.
      startActivityForResult(intent, 29);

      // Always close the dialog
      closeProgressDialog();
    }
  };

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        if (getActivity() != null) {
          getActivity().onBackPressed();
        }

        break;

      case R.id.b_capture:
        if (mCamera != null) {
          try {
            // this triggers onShutter's click, the raw callback is null, and mPicture gets the
            // JPEG bytes; takePicture throws a RuntimeException when the preview is not running,
            // hence the catch.
            mCamera.takePicture(this, null, mPicture);
          } catch (RuntimeException e) {
            e.printStackTrace();
          }
        }

        break;

      case R.id.tv_next:
        // Next advances only after the picture callback has set ktpFileName on the activity.
        if (getActivity() != null && ((ActOpeningAccount) getActivity()).ktpFileName != null) {
          mFragmentManager.beginTransaction()
                  .replace(R.id.fl_content, new FragmentOpeningFotoNPWP())
                  .addToBackStack(null)
                  .commit();
        }

        break;
    }
  }

}
