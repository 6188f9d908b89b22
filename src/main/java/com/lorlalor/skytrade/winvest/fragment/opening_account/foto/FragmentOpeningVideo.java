/*
 * Records a video through the device's camera app during account opening, loads the file into
 * memory and passes it on. The record button builds a file path and a FileProvider URI, stores
 * both on ActOpeningAccount and launches the capture intent. onActivityResult reads that same
 * stored file back, keeps its toHex form in videoBase64 and moves to the submit-registration
 * screen. For this to work, the file path must stay on the activity between the two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningSubmitRegistration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.trading.MarketData;

import storage.PhotoPaths;

public class FragmentOpeningVideo extends BaseFragment {
    /**
     * Request code shared by startActivityForResult and the check in onActivityResult.
     */
    private static final int VIDEO_CAPTURE = 101;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // Start the video capture activity when the record button is clicked
    private void startRecording() {
        try {
            if (getActivity() != null) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                //create folder
                File myDir = new File(PhotoPaths.PHOTO_DIR);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                ((ActOpeningAccount) getActivity()).videoMediaFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/VID_SEL_" + timeStamp + ".mp4");

                Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); // Action for video capture

                if (getContext() != null) {
                    ((ActOpeningAccount) getActivity()).videoUri = FileProvider.getUriForFile(getContext(),
                            "com.lorlalor.skytrade.winvest.provider",
                            ((ActOpeningAccount) getActivity()).videoMediaFile);
                    // An EXTRA_VIDEO_QUALITY of 1 asks for high quality; 0 would ask for low.
                    intentVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, ((ActOpeningAccount) getActivity()).videoUri);

                    startActivityForResult(intentVideo, VIDEO_CAPTURE);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a path the provider does not cover, is only printed, and no
            // camera app is launched.
            e.printStackTrace();
        }
    }

    private static byte[] loadFile(File file) {
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // The buffer is sized from the file length up front, so an empty file gives an empty
            // array.
            long length = file.length();
            byte[] bytes = new byte[(int)length];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than requested, so the loop continues from offset until
            // the buffer is full or read returns -1 at the end of the stream.
            while (offset < bytes.length && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {
                offset += numRead;
            }
            // A buffer left short here raises an IOException, and the catch turns that into a null
            // return.
            if (offset < bytes.length) {
                throw new IOException("Could not completely read file " + file.getName());
            }
            is.close();
            return bytes;
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (is != null) {
                try { is.close(); } catch (IOException ignored) { }
            }
        }
        // Reached only after a failure, so callers get null instead of an exception.
        return null;
    }

    // resolves a content URI to its file path
    public String getRealPathFromURIAgus(Uri contentURI) {
        String result = null;
        try {
            // Asks the content resolver for the DATA column of the first row. result stays null if
            // there is no activity, no row, or any exception.
            String[] proj = { MediaStore.Images.Media.DATA };

            if (getActivity() != null) {
                Cursor cursor = getActivity().getContentResolver().query(contentURI, proj, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        result = cursor.getString(column_index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            System.out.println("Activity Result");
            if (requestCode == VIDEO_CAPTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    // Returns without navigating if the activity is gone or startRecording never
                    // stored a file.
                    if (getActivity() == null || ((ActOpeningAccount) getActivity()).videoMediaFile == null) return;

                    try {
                        // Any failure while loading or converting is printed and videoBase64 keeps
                        // its old value, but the navigation below still happens.
                        byte[] bytes = loadFile(((ActOpeningAccount) getActivity()).videoMediaFile);

                        ((ActOpeningAccount) getActivity()).videoBase64 = MarketData.getInstance().toHex(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Posting to mHandler runs the fragment transaction after onActivityResult has
                    // returned, not inside it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // replace current opening video fragment with next fragment
                            mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningSubmitRegistration()).addToBackStack(null).commit();
                        }
                    });
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancel and other non-OK codes get different toasts, and neither one moves
                    // on.
                    shortToast("Video recording cancelled.");
                } else {
                    shortToast("Failed to record video");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // go back to the previous screen
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // replace current opening Video fragment with next fragment
                if(getActivity() != null && ((ActOpeningAccount) getActivity()).tandaTanganFileName != null){
                    mFragmentManager.beginTransaction().replace(R.id.fl_content, new FragmentOpeningFotoSelfieKTP())
                            .addToBackStack(null).commit();
                }
                break;
            case R.id.b_record:
                // start video recording
                startRecording();
                break;
        }
    }
}
