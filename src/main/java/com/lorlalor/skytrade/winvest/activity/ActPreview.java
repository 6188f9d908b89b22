/*
 * Shows a captured image and lets the user accept it or go back. The image is read from the Base64
 * string stored in PrefStore under ktp_based64, while the image_name extra only decides whether it
 * is loaded at all; is_ktp chooses between the CaptureImageView and the plain ImageView. Next
 * closes with RESULT_OK and retake closes with no result set.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.widget.CaptureImageView;

import storage.PrefStore;

public class ActPreview extends BaseCompatActivity implements View.OnClickListener {
    ImageView imgPreview;
    Button btnRetake;
    Button btnNext;
    CaptureImageView ivKtpPreview;

    private Bitmap bitmap;
    private String imageName;
    private boolean isKtp;

    @Override
    public void onClick(View view) {
        // Retake sets no result, so the caller receives RESULT_CANCELED; any other view id returns
        // without closing.
        switch (view.getId()) {
            case R.id.btn_retake:
                break;
            case R.id.btn_next:
                if (getParent() != null) {
                    getParent().setResult(RESULT_OK);
                } else {
                    setResult(RESULT_OK);
                }
                break;
            default:
                return;
        }

        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageName = extras.getString("image_name");
            // ActPhotoKTPSelfie and ActPhotoSignature put only image_name, so is_ktp stays false
            // for them and the plain image view is used.
            isKtp = extras.getBoolean("is_ktp", false);
        }

        if (imageName != null) {
            String src = (String) PrefStore.get("ktp_based64");
            // Flag 0 is Base64.DEFAULT; the file named by imageName is not read here.
            byte[] decode = Base64.decode(src, 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }

        // If decoding yields no bitmap, both views keep the visibility set in the layout.
        if (bitmap != null) {
            if (isKtp) {
                ivKtpPreview.setImageBitmap(bitmap);
                ivKtpPreview.setVisibility(View.VISIBLE);
                imgPreview.setVisibility(View.GONE);
            } else {
                imgPreview.setImageBitmap(bitmap);
                ivKtpPreview.setVisibility(View.GONE);
                imgPreview.setVisibility(View.VISIBLE);
            }
        }

        btnRetake.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }
}
