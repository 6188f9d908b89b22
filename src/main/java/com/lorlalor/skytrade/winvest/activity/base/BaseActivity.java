/*
 * Base for screens built on a two-sided sliding menu: onCreate places FragmentLeftMenu behind the
 * content and FragmentRightMenu as the secondary menu, styles the menu and hooks its open and
 * close events. Opening the menu makes the right-menu fragment register its recent-view stock
 * updates and closing it unregisters them, both looked up through mFragmentManager by container
 * id. Activity results are passed on to the left and content fragments, the home button toggles
 * the menu, and showExitDialog asks for confirmation before logging out of TradeClient and ending
 * the process.
 */
package com.lorlalor.skytrade.winvest.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.FragmentLeftMenu;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import app.trading.TradeClient;

public class BaseActivity extends SlidingFragmentActivity {

    /**
     * Set in onCreate before any helper uses it; the open, close and result handlers all rely on
     * it.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Holds the left menu fragment, either freshly created or, after recreation, the one the
     * framework restored into frame_left.
     */
    private FragmentLeftMenu mFragmentLeftMenu;

    @SuppressWarnings( "deprecation" )
    private void doCloseSlidingMenu() {
        try {
            // A missing fragment or one of another type raises an exception that is caught and
            // printed, so closing the menu does not crash the activity.
            FragmentRightMenu fr = (FragmentRightMenu) mFragmentManager.findFragmentById( R.id.frame_right );
            fr.doUnregisterRecentViewStock();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doExit() {
        try {
            // Logs out first, then finishes the activity and calls System.exit(0), which ends the
            // whole process; any exception along the way is only printed.
            TradeClient.getInstance().logout();

            finish();
            System.exit( 0 );
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings( "deprecation" )
    private void doOpenSlidingMenu() {
        try {
            FragmentRightMenu fr = (FragmentRightMenu) mFragmentManager.findFragmentById( R.id.frame_right );
            fr.doRegisterRecentViewStock();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );

        // Forward the result to the left menu and content fragments
        mFragmentManager.findFragmentById( R.id.frame_left ).onActivityResult( requestCode, resultCode, data );
        mFragmentManager.findFragmentById( R.id.frame_content ).onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setSlidingActionBarEnabled( false );

        mFragmentManager = getSupportFragmentManager();

        setBehindContentView( R.layout.view_left_menu );
        // Only a fresh start creates the left menu fragment; after recreation the fragment manager
        // has already restored it into frame_left, so it is looked up instead of being added
        // twice.
        if ( savedInstanceState == null ) {
            mFragmentManager.beginTransaction().replace( R.id.frame_left, mFragmentLeftMenu = new FragmentLeftMenu() ).commit();
        }
        else {
            mFragmentLeftMenu = (FragmentLeftMenu) mFragmentManager.findFragmentById( R.id.frame_left );
        }

        // customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setShadowWidthRes( R.dimen.shadow_width );
        try {
            sm.setShadowDrawable( R.drawable.shadow );
        }
        catch (Exception e) {
        }

        sm.setBehindOffsetRes( R.dimen.slidingmenu_offset );
        sm.setFadeDegree( .35f );
        sm.setTouchModeAbove( 2 );
        sm.setMode( 2 );
        sm.setSecondaryMenu( R.layout.view_right_menu );
        sm.setSecondaryShadowDrawable( R.drawable.shadow_right );
        sm.setOnClosedListener( new SlidingMenu.OnClosedListener() {

            @Override
            public void onClosed() {
                System.out.println( "Close Sliding Menu" );
                doCloseSlidingMenu();
            }
        } );
        sm.setOnOpenedListener( new SlidingMenu.OnOpenedListener() {

            @Override
            public void onOpened() {
                System.out.println( "Open Sliding Menu" );
                doOpenSlidingMenu();
            }

        } );

        // The right menu fragment is replaced on every onCreate, including after recreation,
        // unlike the left one.
        mFragmentManager.beginTransaction().replace( R.id.frame_right, new FragmentRightMenu() ).commit();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // toggle opens the sliding menu when it is closed and closes it when it is open.
                toggle();
                return true;
        }

        return super.onOptionsItemSelected( item );
    }

    public void showExitDialog() {
        try {
            final MaterialDialog mDialog;

            // The custom view is inflated into the dialog before the lookups below, and all four
            // ids come from dialog_template; any failure is caught and printed, and then no dialog
            // appears.
            mDialog = new MaterialDialog.Builder( this ).customView( R.layout.dialog_template, true ).build();

            TextView txtTitle = (TextView) mDialog.findViewById( R.id.txt_title );
            TextView txtDescription = (TextView) mDialog.findViewById( R.id.txt_description );
            Button btnCancel = (Button) mDialog.findViewById( R.id.btn_cancel );
            Button btnConfirm = (Button) mDialog.findViewById( R.id.btn_confirm );

            txtTitle.setText( "Exit Winvest ?" );
            txtDescription.setText( "Do you want to Close Winvest ?" );
            btnCancel.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    mDialog.dismiss();
                }
            } );
            btnConfirm.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    doExit();
                }
            } );

            mDialog.show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
