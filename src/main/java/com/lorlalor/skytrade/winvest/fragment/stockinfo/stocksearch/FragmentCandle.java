/*
 * Shows a three-column grid of toggle items and five check boxes; each checked box paints its
 * matching image green, and an unchecked box paints it grey. The adapter and its 24 items are
 * built once in onCreate, then attached to a fresh grid each time onCreateView binds the layout.
 * Tapping a grid item resets the adapter, marks that item and rewrites the check boxes. Those
 * setChecked calls feed back through onCheckedChanged to recolor the images, and the settings
 * button opens a DialogCandle.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.ui.ItemClickSupport;
import app.ui.SpacingDecoration;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CandleRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogCandle;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.ToggleItem;

/**
 * Serves as the single listener for button clicks, grid item taps and check box changes, and tells
 * the sources apart by view id.
 */
public class FragmentCandle extends BaseFragment implements View.OnClickListener,ItemClickSupport.ItemClickedListener ,CompoundButton.OnCheckedChangeListener{

    /**
     * Set by the view binder in onCreateView and cleared in onDestroyView, so it is null while the
     * fragment has no view.
     */
    ImageButton btnSetting;
    Button btnLoad;
    CheckBox cb1;
    CheckBox cb2;
    CheckBox cb3;
    CheckBox cb4;
    CheckBox cb5;
    RecyclerView rvCandle;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;

    /**
     * Kept so that showDialog can tell whether a dialog is already on screen.
     */
    private DialogCandle dialogCandle;
    private CandleRecyclerAdapter candleRecyclerAdapter;
    /**
     * Index of the last tapped grid item, or -1 until the first tap after onCreate.
     */
    private int currentPosition;

    /**
     * Builds 24 default ToggleItem objects, which fill eight rows of the three-column grid.
     */
    private List<ToggleItem> getDummy(){
        List<ToggleItem> items = new ArrayList<>();
        for (int i=0;i<24;i++){
            items.add(new ToggleItem());
        }
        return items;
    }

    public static FragmentCandle newInstance(){
        FragmentCandle fragmentCandle = new FragmentCandle();
        return fragmentCandle;
    }

    /**
     * Opens a new dialog only when none exists or the previous one has been dismissed, so a second
     * tap while one is visible does nothing.
     */
    private void showDialog(){
        if (dialogCandle == null || !dialogCandle.isShowing()){
            dialogCandle = new DialogCandle(getContext());
            dialogCandle.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Compares ids so that cbN drives only imgN; a change from any other compound button
        // matches no branch and changes nothing.
        if (buttonView.getId() == cb1.getId()){
            if (isChecked){
                img1.setBackgroundColor(getResources().getColor(R.color.green));
            }else{
                img1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            }
        } else if (buttonView.getId() == cb2.getId()){
            if (isChecked){
                img2.setBackgroundColor(getResources().getColor(R.color.green));
            }else{
                img2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            }
        }else if (buttonView.getId() == cb3.getId()){
            if (isChecked){
                img3.setBackgroundColor(getResources().getColor(R.color.green));
            }else{
                img3.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            }
        }else if (buttonView.getId() == cb4.getId()){
            if (isChecked){
                img4.setBackgroundColor(getResources().getColor(R.color.green));
            }else{
                img4.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            }
        }else if (buttonView.getId() == cb5.getId()){
            if (isChecked){
                img5.setBackgroundColor(getResources().getColor(R.color.green));
            }else{
                img5.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the settings button triggers an action; clicks from btnLoad and the five images
        // reach this method but match nothing.
        if (v.getId() == R.id.btn_setting){
            showDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView so the adapter and its items outlive view
        // destruction and are reattached when the view is rebuilt.
        candleRecyclerAdapter = new CandleRecyclerAdapter(getContext());
        candleRecyclerAdapter.addObjects(getDummy());
        currentPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_candle,container,false);
        // Must come before the listener wiring below, because the fields are null until binding.
        ButterKnife.bind(this, rootView);
        btnSetting.setOnClickListener(this);
        btnLoad.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);

        rvCandle.setHasFixedSize(true);
        // Three columns, vertical scrolling, not reversed.
        rvCandle.setLayoutManager(new GridLayoutManager(getContext(),3, LinearLayoutManager.VERTICAL,false));
        rvCandle.setAdapter(candleRecyclerAdapter);
        rvCandle.addItemDecoration(new SpacingDecoration(getContext(),R.dimen.space_x1));
        ItemClickSupport.attach(rvCandle).setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, while the adapter keeps its state for the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        currentPosition = position;
        if (candleRecyclerAdapter != null){
            // Clears every item and then marks only the tapped one, so at most one item is marked
            // at a time.
            candleRecyclerAdapter.resetAll();
            candleRecyclerAdapter.setItem(position);
            // Unchecking all boxes first makes each setChecked(true) below a real state change, so
            // onCheckedChanged repaints the images even when the same item is tapped twice.
            cb1.setChecked(false);
            cb2.setChecked(false);
            cb3.setChecked(false);
            cb4.setChecked(false);
            cb5.setChecked(false);
            // Position 3 checks only cb5, position 10 checks cb4 and cb5, and position 20 checks
            // cb3, cb4 and cb5. Inside this branch the position is at least 7, so cb3 is checked
            // only from position 15 up.
            if (position >= 7){
                if (position <= 6 || position >= 15){
                    cb3.setChecked(true);
                }

                cb4.setChecked(true);
            }
            cb5.setChecked(true);
        }
    }
}
