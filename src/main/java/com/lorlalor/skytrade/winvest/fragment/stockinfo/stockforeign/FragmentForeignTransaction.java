/*
 * Shows foreign buy and sell totals per stock code in two vertical lists: a code column and a
 * horizontally scrollable content column, with their scrolling kept in step. In onCreate the
 * fragment builds the spinner option arrays, the three spinner adapters and both list adapters, so
 * they outlive any single view. In onCreateView it binds the views, ties each spinner to its
 * label, drives the scroll arrows from the horizontal offset and attaches both lists.
 * processForeignActivityPacket parses a packet into rows that go into both adapters, and remembers
 * the packet so onResume can rebuild the lists.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stockforeign;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.ForeignTransactionRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

/**
 * Serves as the click listener for both lists, but onItemClicked has an empty body, so a tap on
 * either list has no effect.
 */
public class FragmentForeignTransaction extends BaseFragment implements ItemClickSupport.ItemClickedListener{
    private MaterialDialog dialogNewWatchlist;
    private MaterialDialog dialogAddWatchlist;
    private ContactProfile currentStock;

    /**
     * Labels for the three spinners, indexed by spinner position; onCreate gives each array
     * exactly two entries.
     */
    private String[] type1;
    private String[] type2;
    private String[] type3;

    private CustomSpinnerAdapter adapter1;
    private CustomSpinnerAdapter adapter2;
    private CustomSpinnerAdapter adapter3;

    private CodeRecyclerAdapter codeRecyclerAdapter;
    private ForeignTransactionRecyclerAdapter foreignTransactionRecyclerAdapter;

    /**
     * These fields are package-private so the generated binder can assign them; they are null
     * before onCreateView and again after onDestroyView.
     */
    TextView fieldType1;
    TextView fieldType2;
    TextView fieldType3;
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    Spinner spinner1;
    Spinner spinner2;
    Spinner spinner3;

    /**
     * priceFormat rounds to a whole number with grouping, so 1234567.8 becomes "1,234,568";
     * persenFormat keeps two decimals, so 5 becomes "5.00".
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Holds the most recent packet so onResume can replay it; it stays null until the first packet
     * arrives.
     */
    private String latestPacket = null;

    public FragmentForeignTransaction() {
    }

    /**
     * Returns a new empty list, so the addObjects calls in onCreate start both adapters with no
     * rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> objectList = new ArrayList<>();
        return objectList;
    }

    public static FragmentForeignTransaction newInstance(){
        return new FragmentForeignTransaction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type1 = new String[2];
        type1[0] = "Regular";
        type1[1] = "All";

        type2 = new String[2];
        type2[0] = "Buy";
        type2[1] = "Sell";

        type3 = new String[2];
        type3[0] = "Value(T)";
        type3[1] = "Volume";

        // Falls back to the market's default stock code and its name only when no stock has been
        // set.
        if(currentStock == null){
            String code = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, name);
        }

        // getContext is used here in onCreate, so the adapters exist before any view does and can
        // be reattached each time the view is recreated.
        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type2);
        adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type3);

        codeRecyclerAdapter = new CodeRecyclerAdapter();
        foreignTransactionRecyclerAdapter = new ForeignTransactionRecyclerAdapter();

        codeRecyclerAdapter.addObjects(getDummy());
        foreignTransactionRecyclerAdapter.addObjects(getDummy());

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_stock_foreign_transaction, container, false);
        ButterKnife.bind(this, view);

        // The position indexes type1, which backs adapter1, so the label always shows the chosen
        // option. Spinner also reports its initial selection, which sets the label to the first
        // entry.
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectedPos(position);
                fieldType1.setText(type1[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the text label opens the spinner's dropdown, so the label acts as the visible
        // control.
        fieldType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.performClick();
            }
        });

        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPos(position);
                fieldType2.setText(type2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner2.performClick();
            }
        });

        spinner3.setAdapter(adapter3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectedPos(position);
                fieldType3.setText(type3[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner3.performClick();
            }
        });

        // l is the new horizontal offset. The maximum offset is the child's width minus the
        // viewport, for example 900 - 600 = 300, so the left arrow hides at 0 and the right arrow
        // hides at exactly 300. Visibility only changes when a scroll happens.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int maxScrollX = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == maxScrollX ? View.GONE : View.VISIBLE);
            }
        });

        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(
                rvCode.getContext(),
                DividerItemDecoration.VERTICAL));
        // The same listener serves both lists, so a click handler cannot tell them apart except by
        // the parent argument.
        ItemClickSupport.attach(rvCode).setOnItemClickListener(this);

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(foreignTransactionRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(
                rvContent.getContext(),
                DividerItemDecoration.VERTICAL));
        // Both lists must stay the same length for the synced scrolling to line up;
        // processForeignActivityPacket keeps them equal by adding each row to both adapters.
        ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

        // Keep the code list and the content list scrolling together
        ScrollSync.syncScrolling(rvCode, rvContent);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the adapters survive, and processForeignActivityPacket only
        // touches adapters, so it can still run while no view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows from the saved packet, so data that arrived while the fragment was
        // paused is shown again.
        if(latestPacket != null) processForeignActivityPacket(latestPacket);
    }

    /**
     * Clears both adapters and takes the text after " _data=" from the packet. It splits that text
     * on '|' into rows and each row on '#' into fields. Example row
     * "ABCD#x#100#250000#5000000#80#150000#3000000" gives buy value 2,500, sell value 1,500, net
     * 1,000, buy volume 5.00, sell volume 3.00 and net volume 2.00.
     */
    public void processForeignActivityPacket(String packet){
        try {
            // The packet is saved before parsing, so even a packet that fails is replayed on
            // resume.
            latestPacket = packet;
            codeRecyclerAdapter.clearObjects();
            foreignTransactionRecyclerAdapter.clearObjects();
            // If no value comes back, the split below throws; the outer catch still notifies the
            // adapters, so the just-cleared lists show as empty.
            String _data = PayloadDecoder.extractValue(packet, " _data=");

            String[] array = _data.split("\\|");
            for(int i=0; i<array.length ; i++){
                // Rows of three characters or fewer, such as an empty piece after a trailing '|',
                // are skipped without parsing.
                if(array[i].length() > 3){
                    // Field 0 is the code and fields 2 to 7 are numbers; field 1 is not read.
                    // Fewer than eight fields, or a non-numeric field, skips that row.
                    try {
                        String[] nilai = array[i].split("#");

                        double nBuyLot = Double.parseDouble(nilai[2]);
                        double nBuyValue = Double.parseDouble(nilai[3])/100;
                        // The divisor is 100*10000 = 1,000,000, computed in int without overflow,
                        // so a raw value of 5000000 becomes 5.0.
                        double nBuyVol = Double.parseDouble(nilai[4])/(100*10000);
                        double nSellLot = Double.parseDouble(nilai[5]);
                        double nSellValue = Double.parseDouble(nilai[6])/100;
                        double nSellVol = Double.parseDouble(nilai[7])/(100*10000);

                        // Computed strings are stored in the profile's setters as they stand: buy,
                        // sell and net values go to icon, color and key; buy, sell and net volumes
                        // go to prefix, suffix and province.
                        ContactProfile contactProfile = new ContactProfile();
                        contactProfile.setFirstName(nilai[0]);
                        contactProfile.setIcon(priceFormat.format(nBuyValue));
                        contactProfile.setColor(priceFormat.format(nSellValue));
                        contactProfile.setKey(priceFormat.format(nBuyValue - nSellValue));
                        contactProfile.setPrefix(persenFormat.format(nBuyVol));
                        contactProfile.setSuffix(persenFormat.format(nSellVol));
                        contactProfile.setProvince(persenFormat.format(nBuyVol - nSellVol));

                        // The same object goes to both adapters in the same order, so row i of the
                        // code list always matches row i of the content list.
                        codeRecyclerAdapter.addObject(contactProfile);
                        foreignTransactionRecyclerAdapter.addObject(contactProfile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Notifying once after the loop redraws each list a single time per packet, not once
            // per row.
            codeRecyclerAdapter.notifyDataSetChanged();
            foreignTransactionRecyclerAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            codeRecyclerAdapter.notifyDataSetChanged();
            foreignTransactionRecyclerAdapter.notifyDataSetChanged();
        }

    }

}
