/*
 * Hosts the tutorial screen: it locks the activity to portrait, reads the integer "type" extra
 * sent by navigateToTutorial and adds a FragmentTutorial built from that value into the
 * frame_tutorial container.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.fragment.FragmentTutorial;

public class ActTutorial extends BaseCompatActivity {

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mFragmentManager is set in BaseCompatActivity.onCreate, so this call must come before
        // the transaction at the end.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_tutorial );

        ButterKnife.bind( this );

        try {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }
        catch (Exception e) {
        }

        // When the intent has no extras, type keeps its default of 0, and getInt also returns 0
        // when the key is missing.
        Bundle extras = getIntent().getExtras();

        if ( extras != null ) {
            type = extras.getInt( "type" );
        }



        mFragmentManager.beginTransaction().add( R.id.frame_tutorial, FragmentTutorial.newInstance( type ) ).commit();
    }
}
