/*
 * Collects a username and password for account opening, checks them, stores them on the hosting
 * ActOpeningAccount, then moves to the ID photo step once camera and record audio permissions are
 * granted. Next runs doNext, which either navigates at once or calls checkingCameraPermission.
 * That method reports granted permissions straight to onCameraPermissionResult and requests the
 * rest with code 20, whose answers return through onRequestPermissionsResult to the same method.
 * The permission flags are state shared by these calls, and navigateToCaptureKtp clears them
 * whenever it leaves.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import android.support.v4.content.ContextCompat;

import storage.RequiredPermissions;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.foto.FragmentOpeningFotoKTP;

import java.util.ArrayList;
import java.util.List;

public class FragmentOpeningCreateUsernamePassword extends BaseFragment
{
    /**
     * Assigned by the generated view binder after inflation and set back to null on unbind, so
     * they are usable only between onCreateView and onDestroyView.
     */
    AppCompatEditText etUsername;
    AppCompatEditText etPassword;
    AppCompatImageView ivPasswordToggle;
    AppCompatEditText etRetypePassword;
    AppCompatImageView ivRetypePasswordToggle;

    /**
     * True while the matching field shows plain text; each flag must change together with its
     * field's input type and icon.
     */
    private boolean passwordVisible = false, retypePasswordVisible = false;

    /**
     * Set from permission results; only the camera and record audio flags decide whether
     * navigation happens.
     */
    private boolean isCameraValid = false;
    private boolean isReadExternalValid = false;
    private boolean isWriteExternalValid = false;
    private boolean isRecordAudioValid = false;

    private static final int STORAGE_PERMISSION_CODE = 23;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_create_username_password, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Starts both password fields masked and makes the flags agree, since the view is rebuilt when
     * this screen returns from the back stack.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordVisible = false;
        retypePasswordVisible = false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            // Each toggle flips between a masked password input type and plain text, showing the
            // green arrow when masked and the yellow arrow when visible.
            case R.id.iv_password_toggle:
                if (passwordVisible) {
                    passwordVisible = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    ivPasswordToggle.setImageDrawable(getResources().getDrawable(R.drawable.arrow_green));
                } else {
                    passwordVisible = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);

                    ivPasswordToggle.setImageDrawable(getResources().getDrawable(R.drawable.arrow_yellow));
                }
                // Changing the input type moves the cursor, so it is put back after the last
                // character.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.iv_retype_password_toggle:
                if (retypePasswordVisible) {
                    retypePasswordVisible = false;
                    etRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    ivRetypePasswordToggle.setImageDrawable(getResources().getDrawable(R.drawable.arrow_green));
                } else {
                    retypePasswordVisible = true;
                    etRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT);

                    ivRetypePasswordToggle.setImageDrawable(getResources().getDrawable(R.drawable.arrow_yellow));
                }
                etRetypePassword.setSelection(etRetypePassword.getText().length());
                break;
            case R.id.tv_next:
                doNext();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the username "abcd" fails
     * before the password is looked at, a five character password fails the length check, and
     * "secret1" against "Secret1" fails because equals is case sensitive. Any exception is printed
     * and the screen stays put.
     */
    private void doNext(){
        try{
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            String retypePassword = etRetypePassword.getText().toString();

            if(username.length() < 5){
                longToast("Username min length 5.");
                return;
            }

            if(password.length() < 6){
                longToast("Password min length 6.");
                return;
            }

            if(!password.equals(retypePassword)){
                longToast("Retype password is not the same.");
                return;
            }

            ((ActOpeningAccount)getActivity()).username = username;
            ((ActOpeningAccount)getActivity()).password = password;

            // The username and password are already stored on the activity here, even if the
            // permissions are then refused.
            if(isCameraValid && isRecordAudioValid){
                navigateToCaptureKtp();
            }else{
                checkingCameraPermission();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clearing every flag before leaving means a later Next on this screen runs the permission
     * check again instead of relying on earlier results.
     */
    private void navigateToCaptureKtp(){
        isCameraValid = isReadExternalValid = isWriteExternalValid = isRecordAudioValid = false;

        mFragmentManager
                .beginTransaction().replace(R.id.fl_content, new FragmentOpeningFotoKTP()).addToBackStack(null).commit();
    }

    /**
     * Only answers to request code 20 are handled; each permission is passed on with whether it
     * was granted, and empty arrays, as after a cancelled request, do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 20){
            for(int i=0; i<permissions.length; i++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    onCameraPermissionResult(permissions[i], true);
                }else{
                    onCameraPermissionResult(permissions[i], false);
                }
            }
        }
    }

    /**
     * Records a camera or record audio result and shows a dialog when it was refused; other
     * permission names only reach the final check. Without a context nothing is recorded, but the
     * final check still runs.
     */
    private void onCameraPermissionResult(String permission, boolean status){
        if(getContext() != null) {
            if(permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                isCameraValid = status;
                if(!status){
                    new MaterialDialog.Builder(getContext())
                            .content("Camera permission is needed to continue the process")
                            .positiveText("OK")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }else if(permission.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
                isRecordAudioValid = status;
                if(!status){
                    new MaterialDialog.Builder(getContext())
                            .content("Record audio permission is needed to continue the process")
                            .positiveText("OK")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        }

        // Runs for each permission in a batch, so navigation happens on the call that completes
        // the pair, and the reset inside navigateToCaptureKtp keeps later calls in the same batch
        // from navigating again.
        if(isCameraValid && isRecordAudioValid){
            navigateToCaptureKtp();
        }

    }

    /**
     * Does nothing when the fragment is detached. An already granted permission goes straight to
     * onCameraPermissionResult, which can navigate during this loop; only the missing ones are
     * requested, and none when all are granted.
     */
    private void checkingCameraPermission() {
        if(getContext() != null && getActivity() != null){
            String[] all_permission_codes = RequiredPermissions.permissions;

            // Granted permissions are reported right away, the rest are requested together
            List<String> permissions = new ArrayList<>();
            for (String permission_code : all_permission_codes) {
                if (ContextCompat.checkSelfPermission(getContext(), permission_code) == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionResult(permission_code,true);
                } else {
                    permissions.add(permission_code);
                }
            }

            if(permissions.size() > 0) {
                String[] reqPermissions = permissions.toArray(new String[permissions.size()]);
                requestPermissions(reqPermissions, 20);
            }
        }
    }
}
