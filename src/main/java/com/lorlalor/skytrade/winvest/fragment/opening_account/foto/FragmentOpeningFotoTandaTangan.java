/*
 * Shows a live camera preview with a frame overlay so the user can photograph a signature during
 * account opening, then crops the shot, stores it and shows a preview. onResume opens the camera
 * and attaches it to the preview view, and onPause detaches and releases it, so the camera is held
 * only while the fragment is resumed. The first layout pass records the frame's screen rectangle
 * and the container's size, and the picture callback later uses both to crop the decoded image.
 * Results go into fields of ActOpeningAccount. ActPreview is then shown, and an OK result from it
 * moves on to the selfie step.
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

import app.trading.MarketData;

import storage.PrefStore;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentOpeningFotoTandaTangan extends BaseFragment
		implements View.OnTouchListener, Camera.ShutterCallback, Camera.AutoFocusCallback {
	CameraPreviewSurfaceView viewCameraPreview;
	AppCompatImageView ivFrame;
	RelativeLayout bCapture;
	RelativeLayout rlContainer;
	AppCompatTextView tvInfo;
	private Camera mCamera;
	/**
	 * Camera index passed to Camera.open and to the preview view. Valid ids run from 0 to the
	 * device's camera count minus one.
	 */
	private int camId = 0;
	/**
	 * Screen rectangle of ivFrame and the right/bottom corner of rlContainer. The global layout
	 * listener fills both once, and they stay null until then. The picture callback crops with
	 * them.
	 */
	private Rect frameRect;
	private Point displaySize;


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
		// Drops any queued focusRunnable before the camera is released below.
		mHandler.removeCallbacks(this.focusRunnable);
		super.onPause();
		// The preview view is told to drop the camera before the release. It is then removed from
		// the container, and onResume adds it back.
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
		// If Camera.open failed, mCamera is still null here, so the preview view receives null.
		// The capture click also checks for null.
		viewCameraPreview.setCamera(camId, mCamera);

		if (viewCameraPreview.getParent() == null) {
			// Index 0 puts the preview first among the container's children, so it is drawn
			// beneath the frame and the buttons.
			rlContainer.addView(viewCameraPreview, 0);
		}

	}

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
		tvInfo.setText("Silahkan foto contoh tanda tangan Anda di atas kertas kosong");

		bCapture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes the measurement run only once, on the first
				// layout in which the views have real sizes.
				bCapture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				Rect bounds = new Rect();
				Rect displayBounds = new Rect();
				ivFrame.getGlobalVisibleRect(bounds);
				rlContainer.getGlobalVisibleRect(displayBounds);
				frameRect = bounds;
				// Only the right and bottom edges are kept, so the size counts from the screen
				// origin, not from the container's own top-left corner.
				displaySize = new Point(displayBounds.right, displayBounds.bottom);

			}
		});
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	private Runnable focusRunnable = this::adjustFocus;

	/**
	 * Forces auto focus mode on one fixed area and restarts the preview so the new parameters are
	 * in effect before autoFocus starts.
	 */
	private void adjustFocus() {
		if (mCamera != null) {
			mCamera.cancelAutoFocus();
			// Camera.Area rectangles use a -1000..1000 space centred on the preview, so this
			// square lies just right of and below the centre. A weight of 1000 is the highest
			// allowed.
			Rect focusRect = new Rect(0, 0, 300, 300);
			Camera.Parameters parameters = mCamera.getParameters();

			if (!parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			List<Camera.Area> areaList = new ArrayList<>();
			areaList.add(new Camera.Area(focusRect, 1000));
			parameters.setFocusAreas(areaList);

			try {
				// Any autofocus still running is cancelled again before the new parameters are
				// applied.
				mCamera.cancelAutoFocus();
				mCamera.setParameters(parameters);
				mCamera.startPreview();

				// once focused on the area, fall back to continuous focus
				mCamera.autoFocus((b, camera) -> {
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

	@Override
	public void onAutoFocus(boolean b, Camera camera) {

	}


	private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			BitmapFactory.Options options;
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The first pass reads only width and height into options, so inSampleSize can be
			// chosen before any pixels are allocated.
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = CameraHelper.calculateInSampleSize(options, 4_194_304);
			options.inJustDecodeBounds = false;
			Bitmap src = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			Bitmap bitmap;
			try {
				bitmap = CameraHelper.rotateImage(src, viewCameraPreview.getOrientation());
				// rotateImage may return its input unchanged. Recycling only when a new bitmap
				// came back keeps the result usable.
				if (src != bitmap) {
					src.recycle();
				}
			} catch (Exception | OutOfMemoryError e) {
				e.printStackTrace();
				// retry with a doubled sample size
				src.recycle();
				// Doubling the sample size halves both width and height. For example, 2 becomes 4,
				// which cuts the pixel count to a quarter for the retry.
				options.inSampleSize = options.inSampleSize * 2;
				options.inJustDecodeBounds = false;
				src = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				bitmap = CameraHelper.rotateImage(src, viewCameraPreview.getOrientation());
				if (src != bitmap) {
					src.recycle();
				}
			}

			// Maps the on-screen frame onto the rotated bitmap, using the sizes recorded at layout
			// time.
			Rect rect = CameraHelper.calculateCropRect(bitmap.getWidth(), bitmap.getHeight(), frameRect, displaySize);
			Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
			// createBitmap can return the source itself when the rectangle covers all of it, so
			// the source is recycled only if a separate copy was made.
			if (croppedBitmap != bitmap) {
				bitmap.recycle();
			}
			// The file name is IMG_ plus the capture time in yyyyMMdd_HHmmss form, formatted in
			// the device's default locale.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
			((ActOpeningAccount) getActivity()).tandaTanganFileName = "IMG_" + timeStamp + ".jpg";


			try {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// Compressed as JPEG at quality 100. The bytes go to the activity as the toHex
				// string, and to PrefStore as Base64 under the key ktp_based64.
				croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] byteArray = stream.toByteArray();
				((ActOpeningAccount) getActivity()).tandaTanganBase64 = MarketData.getInstance().toHex(byteArray);

				PrefStore.put("ktp_based64", Base64.encodeToString(byteArray, Base64.DEFAULT));

			} catch (Exception e) {
				e.printStackTrace();
			}

			// ActPreview is started with request code 29, which onActivityResult checks before
			// moving on.
			Intent intent = new Intent(getContext(), ActPreview.class);
			intent.putExtra("image_name", ((ActOpeningAccount) getActivity()).tandaTanganFileName);
			startActivityForResult(intent, 29);
			closeProgressDialog();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the preview moves on. Any other result leaves the user on the
		// camera screen.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 29) {
				// go to next fragment, it replaces the current fragment
				mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningFotoSelfieKTP())
						.addToBackStack(null).commit();
			}
		}
	}

	@Override
	public void onShutter() {
		// The shutter callback can arrive after the fragment has detached, when there is no
		// context to get the audio service from.
		if (getContext() == null) return;
		AudioManager amanager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		if (amanager != null) {
			amanager.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.b_capture:
				if (mCamera != null) {
					try {
						// This fragment acts as the shutter callback, no raw-image callback is
						// given, and the JPEG bytes go to mPicture.
						mCamera.takePicture(this, null, mPicture);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.iv_left:
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
			case R.id.tv_next:
				// Next proceeds only once a capture has stored a file name and a toHex string
				// longer than 10 characters. Otherwise a toast asks for the signature photo.
				if (getActivity() != null && ((ActOpeningAccount) getActivity()).tandaTanganFileName != null &&
						((ActOpeningAccount) getActivity()).tandaTanganBase64 != null &&
						((ActOpeningAccount) getActivity()).tandaTanganBase64.length() > 10
				) {
					// replace fragment with next fragment
					mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningFotoSelfieKTP())
							.addToBackStack(null).commit();
				} else {
					longToast("Silahkan Foto Tanda Tangan.");
				}
				break;
		}
	}
}
