/*
 * Shared base for AppCompat screens: it caches the fragment manager and action bar in onCreate and
 * offers helpers for closing pages, toggling the home button, hiding the keyboard, starting
 * activities, showing toasts and showing a blocking progress dialog. Subclasses must call
 * super.onCreate before using mFragmentManager or mActionBar.
 */
package com.lorlalor.skytrade.winvest.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlalor.skytrade.winvest.activity.ActTutorial;

public class BaseCompatActivity extends AppCompatActivity {

    protected FragmentManager mFragmentManager;
    protected android.support.v7.app.ActionBar mActionBar;
    protected MaterialDialog mMaterialDialog;

    /**
     * Created on the thread that builds the activity, the main thread, so runnables posted here
     * run on the UI thread.
     */
    protected Handler mHandler = new Handler();

    @SuppressWarnings( "deprecation" )
    public void adjustHomeToolbar(boolean up) {
        getSupportActionBar().setDisplayHomeAsUpEnabled( up );
        getSupportActionBar().setHomeButtonEnabled( up );
    }

    protected void closeActivity() {
        finish();
    }

    protected void closeFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Pops one fragment off the back stack when any entry exists, otherwise finishes the activity;
     * for example, with 2 entries a call leaves 1 and the activity stays open.
     */
    protected void closePage() {
        if ( mFragmentManager.getBackStackEntryCount() > 0 ) {
            closeFragment();
        }
        else {
            closeActivity();
        }
    }

    protected void closeProgressDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that is not showing
        // stays referenced.
        if ( mMaterialDialog != null ) {
            if ( mMaterialDialog.isShowing() ) {
                mMaterialDialog.dismiss();
                mMaterialDialog = null;
            }
        }
    }

    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService( Service.INPUT_METHOD_SERVICE );
        inputManager.hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0 );
    }

    @SuppressWarnings( "deprecation" )
    public void navigateTo( Activity activity ) {
        startActivity( new Intent( this, activity.getClass() ) );
    }

    @SuppressWarnings( "deprecation" )
    public void navigateToClearTask(Activity activity) {
        Intent i = new Intent( this, activity.getClass() );
        // CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task,
        // removing the activities already in it.
        i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity( i );
    }

    @SuppressWarnings( "deprecation" )
    public void navigateToTutorial(int type) {
        startActivity( new Intent( this, ActTutorial.class ).putExtra( "type", type ) );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        mFragmentManager = getSupportFragmentManager();
        mActionBar = getSupportActionBar();
    }

    protected void shortToast(final String text) {
        // Posting through mHandler lets callers on background threads show a toast.
        mHandler.post( new Runnable() {

            @Override
            public void run() {
                Toast.makeText( getApplicationContext(), text, Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    protected void showProgressDialog() {
        mMaterialDialog = new MaterialDialog.Builder( this ).content( "Please wait..." ).progress( true, 0 ).cancelable( false ).show();
    }
}
