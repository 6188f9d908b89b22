/*
 * Lets the user edit a list of menu items and save it to preferences. The int extra type chooses
 * the list: 1 loads stock_price_menu and 2 loads my_portfolio_menu, and each falls back to a
 * built-in default list when nothing is stored. Tapping a row calls setObject on the adapter, and
 * the select-all and default buttons reload the built-in list. Done writes the adapter's list back
 * under the same key and returns RESULT_OK.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.CustomMenuListAdapter;

import butterknife.ButterKnife;
import storage.PrefStore;

import java.util.List;

import model.MenuItem2;

public class ActMenuSetting extends BaseCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ListView mListView;
    TextView btnSelectAll;
    Button btnDefault;
    LinearLayout btnClose;
    TextView txtTitle;
    TextView btnDone;

    private CustomMenuListAdapter mAdapter;
    /**
     * Stays 0 when the intent has no extras or no type extra. For 0 or any value other than 1 or
     * 2, the list stays empty and Done saves nothing.
     */
    private int type;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		     super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_stock_price_setting);
        ButterKnife.bind(this);

        btnClose.setOnClickListener(this);
        txtTitle.setText("Setting");
        btnDone.setOnClickListener(this);
        btnDone.setText("Done");
        btnSelectAll.setOnClickListener(this);
        btnDefault.setOnClickListener(this);
        mAdapter = new CustomMenuListAdapter(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getInt("type");
        }
        List<MenuItem2> menus;
        if(type == 1){
            menus = (List<MenuItem2>)PrefStore.getObject("stock_price_menu");
            if(menus != null){
                mAdapter.addObjects(menus);
            }else{
                mAdapter.addObjects(MenuItem2.marketMenuItems());
            }
        }else if(type == 2){
            menus = (List<MenuItem2>)PrefStore.getObject("my_portfolio_menu");
            if(menus != null){
                mAdapter.addObjects(menus);
            }else{
                mAdapter.addObjects(MenuItem2.mainMenuItems());
            }

        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
	  }

    /**
     * Passes the tapped position to the adapter; what setObject changes is decided by
     * CustomMenuListAdapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mAdapter.setObject(i);
    }

    /**
     * Clears the adapter before adding the default items, so they replace the current list rather
     * than being appended to it. For a type other than 1 or 2, the list ends up empty.
     */
    private void selectAll(){
        mAdapter.clearObjects();
        if(type == 1){
            mAdapter.addObjects(MenuItem2.marketMenuItems());
        }else if(type == 2){
            mAdapter.addObjects(MenuItem2.mainMenuItems());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // There is no break here, so after colouring the label this case continues into
            // btn_default and also calls selectAll.
            case R.id.btn_select_all:{
                btnSelectAll.setTextColor(getResources().getColor(R.color.azure));
            }
            case R.id.btn_default:{
                selectAll();
            }break;
            case R.id.btn_refresh:{
                closeActivity();
            }break;
            case R.id.btn_edit:{
                if(type == 1){
                    List<MenuItem2> menus = mAdapter.getObjects();
                    PrefStore.putObject("stock_price_menu", menus);
                }else if(type == 2){
                    List<MenuItem2> menus = mAdapter.getObjects();
                    PrefStore.putObject("my_portfolio_menu", menus);
                }

                // When the activity is embedded in a parent activity, the result is set on the
                // parent; otherwise it is set on this activity.
                if(getParent() != null){
                    getParent().setResult(RESULT_OK);
                }else{
                    setResult(RESULT_OK);
                }

                closeActivity();
                break;
            }
        }
    }


}
