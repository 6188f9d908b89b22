/*
 * Shows a three-column grid of 24 pin items and a period picker whose choices run from 20 to 80 in
 * steps of 10. onCreate builds the period array, the grid adapter and the spinner adapter once,
 * and onCreateView binds the layout and wires them up. Choosing a spinner entry copies its text
 * into fieldPeriod, and tapping fieldPeriod opens the spinner. Tapping a grid item passes its
 * position to the adapter, and the settings button opens a DialogPattern.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.ItemClickSupport;
import app.ui.SpacingDecoration;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.PatternRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogPattern;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.PinItem;

public class FragmentPattern extends BaseFragment implements View.OnClickListener,ItemClickSupport.ItemClickedListener {

    TextView fieldPeriod;
    ImageButton btnSetting;
    Button btnLoad;
    RecyclerView rvPattern;
    Spinner spinnerPeriod;

    private PatternRecyclerAdapter patternRecyclerAdapter;
    private DialogPattern dialogPattern;
    /**
     * Shared by the spinner adapter and the selection listener, so a spinner position indexes this
     * array directly.
     */
    private String[] periods;
    private CustomSpinnerAdapter adapter1;

    private List<PinItem> getDummy(){
        List<PinItem> itemList = new ArrayList<>();
        for (int i=0;i<24;i++){
            itemList.add(new PinItem());
        }
        return itemList;
    }
    public static FragmentPattern newInstance(){
        FragmentPattern fragmentPattern = new FragmentPattern();
        return fragmentPattern;
    }

    /**
     * Creates a dialog only when none exists or the last one is no longer showing, so repeated
     * taps cannot stack dialogs.
     */
    private void showDialog(){
        if (dialogPattern == null || !dialogPattern.isShowing()){
            dialogPattern = new DialogPattern(getContext());
            dialogPattern.show();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the settings button acts; btnLoad is routed here but matches nothing.
        if (v.getId() == R.id.btn_setting){
            showDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seven entries at indices 0 to 6. The spinner offers exactly these, so periods[position]
        // in the selection listener stays in range.
        periods = new String[7];
        periods[0] = "20";
        periods[1] = "30";
        periods[2] = "40";
        periods[3] = "50";
        periods[4] = "60";
        periods[5] = "70";
        periods[6] = "80";

        patternRecyclerAdapter = new PatternRecyclerAdapter(getContext());
        patternRecyclerAdapter.addObjects(getDummy());

        // Built in onCreate so the adapter survives view re-creation and keeps its selected
        // position.
        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, periods);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pattern,container,false);
        ButterKnife.bind(this, rootView);

        spinnerPeriod.setAdapter(adapter1);
        spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the adapter's selected entry and the visible text in step; choosing index
                // 2 sets the adapter's selection to 2 and shows "40".
                adapter1.setSelectedPos(position);
                fieldPeriod.setText(periods[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tap on to the spinner, so the text field opens the spinner's dropdown
                // as if the spinner itself were tapped.
                spinnerPeriod.performClick();
            }
        });

        btnSetting.setOnClickListener(this);
        btnLoad.setOnClickListener(this);
        rvPattern.setHasFixedSize(true);
        rvPattern.setLayoutManager(new GridLayoutManager(getContext(),3, LinearLayoutManager.VERTICAL,false));
        rvPattern.setAdapter(patternRecyclerAdapter);
        rvPattern.addItemDecoration(new SpacingDecoration(getContext(),R.dimen.space_x1));
        ItemClickSupport.attach(rvPattern).setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Hands the tapped index straight to the adapter, which decides how the item changes;
        // unlike FragmentCandle, no other views are updated.
        patternRecyclerAdapter.setObject(position);
    }
}
