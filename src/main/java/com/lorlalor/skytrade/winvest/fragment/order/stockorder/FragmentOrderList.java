/*
 * Shows an order list screen with three spinner filters, each mirrored by a text label, above two
 * vertical lists: a code column and a horizontally scrollable content column whose scrolling is
 * linked. onCreate builds the adapters and filter arrays once. onCreateView binds views through
 * Butter Knife and wires the listeners, and onDestroyView unbinds them. processOrderListPacket
 * decodes a '|'-separated packet of '#'-separated records and puts the same row object into both
 * list adapters. Choosing the second entry of the first filter opens a stock search, and its
 * result, returned under request code 12, sets the first label.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CodeOrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.OrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;

public class FragmentOrderList extends BaseFragment {

    /**
     * Set by the generated binder in onCreateView and nulled by unbind in onDestroyView, so these
     * fields are only usable between those two calls.
     */
    TextView field1 ;
    TextView field2 ;
    TextView field3 ;
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    Spinner spinner1;
    Spinner spinner2;
    Spinner spinner3;


    private CustomSpinnerAdapter adapter1, adapter2, adapter3;
    /**
     * indexFormat turns 1234.5 into "1,234.500", priceFormat turns 1234567.6 into "1,234,568", and
     * persenFormat keeps two decimals.
     */
    private DecimalFormat indexFormat   = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat   = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat   = new DecimalFormat("###,###,##0.00");
    private CodeOrderListRecyclerAdapter codeOrderListRecyclerAdapter;
    private OrderListRecyclerAdapter orderListRecyclerAdapter;
    /**
     * A spinner's selected position indexes the matching array, so each array must be the same one
     * its adapter was built from.
     */
    private String[] items_1;
    private String[] items_2;
    private String[] items_3;

    private DialogAccount dialogAccount;

    public static FragmentOrderList newInstance() {
        return new FragmentOrderList();
    }

    /**
     * Reads the is_pin_entered preference, which defaults to false when unset. When it is false,
     * this shows the account dialog and returns false; otherwise it returns true.
     */
    private boolean checkIfPinEntered() {
        boolean isPinEntered = ((PrefStore.getBoolean("is_pin_entered", false)));
        if (!isPinEntered) {
            showAccountDialog();
            return false;
        } else {
            return true;
        }
    }

    private void showAccountDialog(){
        dialogAccount= new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    /**
     * Returns a new empty list, so both adapters start with no rows until a packet arrives.
     */
    private List<ContactProfile> getDummy(){
        List<ContactProfile> contactProfileList= new ArrayList<>();
        return contactProfileList;
    }

    // Keeps the code list and the content list scrolling together.
    private void syncScrollEvent(){
        // Returning true consumes the touch, so a touch on the code list is ignored while the
        // content list is still moving. The content list's listener mirrors this, so the two lists
        // are not driven at once.
        rvCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvCode.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        // Only a list whose own scroll state is not idle forwards dx and dy. A list moved purely
        // by scrollBy therefore does not push the movement back to the list that sent it.
        rvCode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx,dy);
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvCode.scrollBy(dx,dy);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 12 matches the stock search started from the first spinner. The result
        // needs OK status and a non-null intent, and its "stock" extra is cast to ContactProfile,
        // whose first name replaces the "Stock" label set on selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 12 && data != null) {
            ContactProfile contactProfile = (ContactProfile) data.getSerializableExtra("stock");
            field1.setText(contactProfile.getFirstName());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the same adapters and arrays are reused
        // when the view is destroyed and rebuilt.
        codeOrderListRecyclerAdapter = new CodeOrderListRecyclerAdapter();
        orderListRecyclerAdapter = new OrderListRecyclerAdapter();
        items_1 = new String[]{"All", "Stock"};
        items_2 = new String[]{"All", "Buy", "Sell"};
        items_3 = new String[]{"All", "Open", "Done", "Withdraw", "Partial"};

        codeOrderListRecyclerAdapter.addObjects(getDummy());

        orderListRecyclerAdapter.addObjects(getDummy());

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_2);
        adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_3);
    }

    @Override
    public View onCreateView(final LayoutInflater aInflater, final ViewGroup aContainer, final Bundle aSavedInstanceState) {

        //###############################
        //# Inisialisasi root-view :    #
        //###############################

        final View rootView = aInflater.inflate(R.layout.fragment_order_list, aContainer, false);

        //#########################################
        //# Binding elemen dengan model elemen :    #
        //#########################################

        ButterKnife.bind(this, rootView);


        //#######################
        //# seluruh method disini :     #
        //#######################
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Here you can now change visibilities on your left and right arrow
                  if(l == 0){
                      imgScrollLeft.setVisibility(View.GONE);
                  } else {
                      imgScrollLeft.setVisibility(View.VISIBLE);
                  }
                  // ss is the largest scroll offset, the child width minus the viewport width. For
                  // example, 1200 - 800 = 400, so the right arrow hides only when l is exactly
                  // 400.
                  int ss = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                  if (l == ss){
                      imgScrollRight.setVisibility(View.GONE);
                  } else {
                      imgScrollRight.setVisibility(View.VISIBLE);
                  }
            }
        });

        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes items_1, the array given to adapter1, so the label text and the
                // adapter highlight stay on the same entry.
                adapter1.setSelectedPos(position);
                field1.setText(items_1[position]);
                // Position 1 is "Stock" in items_1. Choosing it starts the search activity, and
                // onActivityResult later replaces the label.
                if(position == 1){
                    Intent iSearchStock = new Intent(getContext(), ActSearchStock.class);
                    startActivityForResult(iSearchStock, 12);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                //You can assign a default value to your TextView here.
            }
        });
        field1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the label opens the spinner's dropdown, so the label stands in for the
                // spinner on screen.
                spinner1.performClick();
            }
        });

        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPos(position);
                field2.setText(items_2[position]);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                //You can assign a default value to your TextView here.
            }
        });
        field2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner2.performClick();
            }
        });

        spinner3.setAdapter(adapter3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectedPos(position);
                field3.setText(items_3[position]);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                //You can assign a default value to your TextView here.
            }
        });
        field3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner3.performClick();
            }
        });

        //untuk recycleView code
        rvCode.setHasFixedSize(true);
        // Each list gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvCode.setLayoutManager(mLayoutManager);
        rvCode.setAdapter(codeOrderListRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        //RecycleView untuk content
        rvContent.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManagerAks = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManagerAks);
        rvContent.setAdapter(orderListRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));
        syncScrollEvent();

        //#####################
        //# Return rootView :   #
        //#####################

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the eleven view fields from the destroyed layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses an order list packet and refills both list adapters.
     */
    public void processOrderListPacket(String packet) {
        try {
            // Takes the value that follows " _data=" and splits it on '|' into records. The '|' is
            // escaped because split takes a regular expression.
            String pks=PayloadDecoder.extractValue(packet, " _data=");
            String[] items=pks.split("\\|");
            // Both adapters are cleared first, so each packet replaces the whole list rather than
            // adding to it.
            codeOrderListRecyclerAdapter.clearObjects();
            orderListRecyclerAdapter.clearObjects();
            for (int a=0; a<items.length; a++) {
                // Records shorter than 3 characters are skipped; for example, an item "ab" between
                // two separators adds no row.
                if (items[a].length() >= 3) {
                    String[] fields=items[a].split("#");



                    // Index 17 is the highest field read, so a record needs at least 18
                    // '#'-separated fields. A shorter record, or an empty field 9, throws and ends
                    // parsing in the catch block.
                    char orderSide= fields[9].charAt(0);
                    String stockCode = fields[5];
                    double locPrice = Double.parseDouble(fields[6]);
                    // Counts are parsed as double and then cast to long, which truncates toward
                    // zero: "10.0" gives 10 and "12.9" gives 12.
                    long locLot = (long)Double.parseDouble(fields[16]);
                    double locAvg = Double.parseDouble(fields[17]);
                    long locVol =(long)Double.parseDouble(fields[8]);
                    long locVal =(long)Double.parseDouble(fields[7]);
                    String value = MarketData.getInstance().getOrderTypeName(fields[3]);

                    String orderNo = fields[12];
                    String ww = fields[2];
                    String xd = fields[9];
                    // side is the first character of field 4. It picks the row colour from
                    // MarketData and sets the active and locked flags below.
                    char side= fields[4].charAt(0);

                    ContactProfile contactProfile = new ContactProfile();
                    contactProfile.setFirstName(stockCode);
                    contactProfile.setWard(priceFormat.format(locPrice));
                    contactProfile.setSubtitle(priceFormat.format(locAvg));
                    contactProfile.setKey(priceFormat.format(locLot));
                    contactProfile.setIcon(priceFormat.format(locVol));
                    contactProfile.setColor(priceFormat.format(locVal));


                    contactProfile.setDescription(value);

                    contactProfile.setFooter(orderNo);
                    contactProfile.setPhone(ww);
                    contactProfile.setAddress(xd);
                    contactProfile.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), side));
                    // Buy rows are active and unlocked; any other side character, not only sell,
                    // makes the row inactive and locked.
                    if(side == OrderSide.BUY) {
                        contactProfile.setActive(true);
                        contactProfile.setLocked(false);
                    } else {
                        contactProfile.setActive(false);
                        contactProfile.setLocked(true);
                    }

                    // The same ContactProfile instance goes into both adapters, so the two columns
                    // hold the same rows in the same order, which the linked scrolling needs to
                    // keep rows aligned.
                    codeOrderListRecyclerAdapter.addObbject(contactProfile);

                    orderListRecyclerAdapter.addObbject(contactProfile);
                }
            }
            // One notify per adapter after the loop redraws each list once with the full set.
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();


        } catch(Exception e) {
            // A short record or a non-numeric field stops the loop at that record. The exception
            // is printed, and rows added before it stay in the adapters and are shown.
            e.printStackTrace();
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
