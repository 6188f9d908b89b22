/*
 * Shows an advanced order list as two side-by-side RecyclerViews: a fixed code column and a
 * horizontally scrollable content area, with their vertical scrolling kept in step. `onCreate`
 * builds the adapters and filter data, `onCreateView` binds the views and attaches listeners, and
 * `processOrderListPacket` fills both adapters from one pipe- and hash-delimited payload. Three
 * spinners act as filters, each mirrored in a TextView. Choosing the second item of the first
 * spinner opens a stock search whose result returns through `onActivityResult`.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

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
import com.lorlalor.skytrade.winvest.adapter.AdvancedOrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeAdvancedOrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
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

public class FragmentAdvancedOrderList extends BaseFragment {

    public FragmentAdvancedOrderList() {
    }

    public static FragmentAdvancedOrderList newInstance() {
        return new FragmentAdvancedOrderList();
    }

    /**
     * Both adapters receive the same ContactProfile objects in the same order, so row N in the
     * code column and row N in the content area describe one order.
     */
    private CodeAdvancedOrderListRecyclerAdapter codeOrderListRecyclerAdapter;
    private AdvancedOrderListRecyclerAdapter orderListRecyclerAdapter;


    /**
     * These package-private fields are filled by the generated ViewBinder and are null outside the
     * bind/unbind window.
     */
    TextView field1;
    TextView field2;
    TextView field3;
    RecyclerView rvCode;
    RecyclerView rvContent;

    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    Spinner spinner1;
    Spinner spinner2;
    Spinner spinner3;

    private CustomSpinnerAdapter adapter1;
    private CustomSpinnerAdapter adapter2;
    private CustomSpinnerAdapter adapter3;

    /**
     * Each array is indexed by its spinner's position and also supplies the text copied into the
     * matching field view.
     */
    private String[] items_1;
    private String[] items_2;
    private String[] items_3;

    /**
     * Formats use default-locale symbols and DecimalFormat's default HALF_EVEN rounding:
     * priceFormat turns 1234567.6 into "1,234,568", indexFormat turns 1234.5 into "1,234.500", and
     * persenFormat turns 3.5 into "3.50".
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    private DialogAccount dialogAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapters are created here rather than in `onCreateView`, so their data survives when the
        // view is destroyed and rebuilt.
        codeOrderListRecyclerAdapter = new CodeAdvancedOrderListRecyclerAdapter();
        orderListRecyclerAdapter = new AdvancedOrderListRecyclerAdapter();

        items_1 = new String[] {
                "All",
                "Stock"
        };
        items_2 = new String[] {
                "All",
                "Buy",
                "Sell"
        };
        items_3 = new String[] {
                "All",
                "Open",
                "Done",
                "Withdraw",
                "Partial"
        };

        //RV
        codeOrderListRecyclerAdapter.addObjects(getDummy());
        // `getDummy` returns a new empty list, so both tables start with no rows until a packet
        // arrives.
        orderListRecyclerAdapter.addObjects(getDummy());

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_2);
        adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, as `onCreateView`
        // requires.
        View view = inflater.inflate(R.layout.fragment_advanced_order_list, container, false);

        // Binding must run before any listener setup below, because every view field is null until
        // then.
        ButterKnife.bind(this, view);

        //HSV
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The left arrow is hidden only at offset 0.
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                // This is the largest possible scroll offset. For a child 1200 px wide in an 800
                // px view it is 400, so the right arrow hides when l reaches 400.
                int scrollX = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == scrollX ? View.GONE : View.VISIBLE);
            }
        });

        //SPINNER
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recording the position lets the adapter mark the current choice in the dropdown.
                // The listener also fires once with position 0 when the spinner is first laid out.
                adapter1.setSelectedPos(position);
                field1.setText(items_1[position]);
                switch (position) {
                    case 0:
                        //All
                        break;
                    case 1:
                        //Stock
                        Intent iSearch = new Intent(getContext(), ActSearchStock.class);
                        // Request code 12 must match the case in `onActivityResult`, which writes
                        // the chosen stock into field1.
                        startActivityForResult(iSearch, 12);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Tapping the label opens the spinner's dropdown, so the TextView serves as the visible
        // face of the hidden spinner.
        field1.setOnClickListener(new View.OnClickListener() {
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
                field2.setText(items_2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setSelectedPos(position);
                field3.setText(items_3[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        field3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner3.performClick();
            }
        });

        //RV
        rvCode.setHasFixedSize(true);
        // Both lists use the same vertical layout and divider so their rows line up height for
        // height.
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeOrderListRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(orderListRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        // This runs after both adapters are attached, since the scroll listeners forward movement
        // between the two lists.
        syncScrollEvent();

        return view;
    }

    /**
     * Keeps the two lists scrolled together. When the user moves one list, its non-idle scroll
     * state triggers `scrollBy` on the other. The list moved by `scrollBy` stays idle, so its own
     * listener does not echo the movement back.
     */
    private void syncScrollEvent() {
        rvCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows touches on this list while the other is still moving, so
                // two drags cannot fight over the shared offset.
                return rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvCode.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        rvCode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The idle check skips movement that this list did not start itself, which stops
                // the two lists from driving each other in a loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx, dy);
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvCode.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so field1 keeps the "Stock" text set by the
        // spinner.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    if (data != null) {
                        // The search activity returns the chosen stock as a serialized
                        // ContactProfile under the key "stock".
                        ContactProfile stock = (ContactProfile) data.getSerializableExtra("stock");
                        field1.setText(stock.getFirstName());
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new empty list each call.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> objects = new ArrayList<ContactProfile>();

        return objects;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the destroyed view hierarchy is not held by the fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the stored flag, defaulting to false. When the flag is false, it opens the account
     * dialog and still returns false, so a caller can stop the action it was guarding.
     */
    private boolean checkIfPinEntered() {
        boolean isPinEntered = PrefStore.getBoolean("is_pin_entered", Boolean.FALSE).booleanValue();
        if (!isPinEntered) {
            showAccountDialog();
        }
        return isPinEntered;
    }

    /**
     * A fresh dialog is created on each call and replaces the previous reference.
     */
    private void showAccountDialog() {
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    /**
     * Replaces the contents of both tables with the orders in one payload. The text after "
     * _data=" is split on "|" into records, and each record is split on "#" into fields 0 to 14.
     */
    public void processOrderListPacket(final String data) {
        try {
            String dataNew = PayloadDecoder.extractValue(data, " _data=");
            String[] orderList = dataNew.split("\\|");

            // Both lists are cleared before parsing, so even an empty or failing payload removes
            // the old rows.
            codeOrderListRecyclerAdapter.clearObjects();
            orderListRecyclerAdapter.clearObjects();

            for (int i = 0; i < orderList.length; i++) {
                // Records shorter than three characters, such as empty pieces left by a trailing
                // "|", are skipped.
                if (orderList[i].length() >= 3) {
                    // bila data valid
                    String loData = orderList[i];
                    String[] orderData = loData.split("#");

                    //prepareData
                    int status = Integer.parseInt(orderData[7]);
                    String orderStatus = "";
                    if (status == 1) orderStatus = "Working";
                    else if (status == 2) orderStatus = "Rejected";
                    else if (status == 0) orderStatus = "Void";
                    else if (status == 3) orderStatus = "Sent";
                    else if (status == 4) orderStatus = "Withdraw";
                    else if (status == 11) orderStatus = "Rejected";

                    // Only the first character, upper-cased, decides the side. 'b' becomes
                    // OrderSide.BUY, 's' becomes OrderSide.SELL, and any other character is kept
                    // as is.
                    char orderSide = orderData[3].toUpperCase().charAt(0);
                    if (orderSide == 'B') orderSide = OrderSide.BUY;
                    else if (orderSide == 'S') orderSide = OrderSide.SELL;

                    String tickerCode = orderData[1];
                    String exchange = orderData[2];
                    char bestPriceType = orderData[8].charAt(0);
                    char bestPriceExchange = orderData[9].charAt(0);
                    double bestPrice = Double.parseDouble(orderData[10]);
                    String tickerDesc = orderData[4];
                    double lastPrice = Double.parseDouble(orderData[5]);
                    // The quantity is parsed as a double and then truncated, so "12.7" becomes 12.
                    long orderQty = (long) Double.parseDouble(orderData[6]);
                    String badgeName = orderData[11];
                    String badgeSite = orderData[12];
                    String realtimeDelay = orderData[13];
                    String orderDesc = orderData[14];

                    ContactProfile contact = new ContactProfile();
                    contact.setWebsite(badgeSite);
                    contact.setFirstName(tickerDesc); //bukan tickerCode,
                    // ContactProfile's generic setters carry order data into the adapters, for
                    // example the formatted last price in ward and the formatted quantity in key.
                    contact.setWard(priceFormat.format(lastPrice));
                    contact.setKey(priceFormat.format(orderQty));
                    contact.setSubtitle(orderDesc);
                    contact.setFooter(badgeName);
                    contact.setZip(exchange);
                    contact.setColor(exchange);
                    contact.setDescription(tickerCode); //bukan tickerDesc
                    contact.setAddress(orderStatus);
                    // For type 'A', exchange character 'Q' and best price 1250, the text is "Offer
                    // Q 1,250". Types other than 'B' or 'A' read "Last".
                    String bestPriTypeDesc = "Last";
                    if (bestPriceType == 'B') bestPriTypeDesc = "Bid";
                    else if (bestPriceType == 'A') bestPriTypeDesc = "Offer";
                    contact.setPhone(bestPriTypeDesc + " " + bestPriceExchange + " " + priceFormat.format(bestPrice));

                    // The row color comes from the shared MarketData instance, chosen by the order
                    // side.
                    contact.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), orderSide));
                    // Only BUY rows are active and unlocked. SELL and unrecognised sides get the
                    // opposite flags.
                    if (orderSide == OrderSide.BUY) {
                        contact.setActive(true);
                        contact.setLocked(false);
                    } else {
                        contact.setActive(false);
                        contact.setLocked(true);
                    }

                    // One object goes to both adapters, which keeps row indexes aligned for the
                    // synced scrolling.
                    codeOrderListRecyclerAdapter.addObbject(contact);
                    orderListRecyclerAdapter.addObbject(contact);
                }
            }
            // A single notify per adapter is issued after all records are added, rather than one
            // per row.
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
