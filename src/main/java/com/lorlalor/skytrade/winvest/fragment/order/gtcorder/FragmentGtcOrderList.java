/*
 * Shows a list of orders as two side-by-side vertical lists, a code column and a horizontally
 * scrollable detail column, with three spinner filters above them. onCreate builds the adapters
 * and filter options once; onCreateView binds the views, wires the spinners to their text fields,
 * and links the two lists so they scroll together. processOrderListPacket parses a text packet
 * into row objects and puts each object into both adapters, so the two lists always hold the same
 * rows in the same order. Choosing the second option of the first filter opens a stock search, and
 * onActivityResult writes the chosen stock's name back into that filter's text field.
 */
package com.lorlalor.skytrade.winvest.fragment.order.gtcorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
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

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentGtcOrderList extends BaseFragment {

    /**
     * Text labels showing the current choice of spinner1 to spinner3; tapping a label opens its
     * spinner.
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
    private CustomSpinnerAdapter adapter1, adapter2, adapter3;
    /**
     * Option labels for the three spinners, indexed by the spinner position passed to
     * onItemSelected.
     */
    private String[] items_1, items_2, items_3;

    /**
     * Both adapters are filled with the same ContactProfile instances, so row i in the code list
     * matches row i in the content list.
     */
    private CodeAdvancedOrderListRecyclerAdapter codeOrderListRecyclerAdapter;
    private AdvancedOrderListRecyclerAdapter orderListRecyclerAdapter;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Groups thousands and drops decimals, so 1500.0 is shown as "1,500". It formats both price
     * and lot in processOrderListPacket.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private DialogAccount dialogAccount;

    public static FragmentGtcOrderList newInstance() {
        return new FragmentGtcOrderList();
    }

    /**
     * Returns the stored "is_pin_entered" flag, which defaults to false when unset. When the flag
     * is false, it opens the account dialog before returning false.
     */
    private boolean checkIfPinEntered() {
        if (PrefStore.get("is_pin_entered", Boolean.FALSE).booleanValue()) {
            return true;
        } else {
            showAccountDialog();
            return false;
        }
    }

    /**
     * Returns a new empty list, so seeding the adapters in onCreate adds no rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> dummy = new ArrayList<>();
        return dummy;
    }

    /**
     * Each call builds a new DialogAccount and replaces the stored reference.
     */
    private void showAccountDialog() {
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    /**
     * Keeps the two vertical lists aligned. While one list is not idle (scroll state non-zero),
     * the other list consumes its own touches, so only one list is moved by a finger at a time.
     */
    private void syncScrollEvent() {
        rvCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvContent.getScrollState() != 0;
            }
        });
        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvCode.getScrollState() != 0;
            }
        });
        // The forwarded scrollBy leaves the receiving list idle, so its own listener skips the
        // move and the offset is not echoed back.
        rvCode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != 0) {
                    rvContent.scrollBy(dx, dy);
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != 0) {
                    rvCode.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when spinner1 starts the stock search; other codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            if (data != null) {
                ContactProfile stock = (ContactProfile) data.getSerializableExtra("stock");
                // Replaces the "Stock" text that spinner1's selection put in field1 with the
                // chosen stock's name.
                field1.setText(stock.getFirstName());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeOrderListRecyclerAdapter = new CodeAdvancedOrderListRecyclerAdapter();
        orderListRecyclerAdapter = new AdvancedOrderListRecyclerAdapter();

        items_1 = new String[2];
        items_1[0] = "All";
        items_1[1] = "Stock";

        items_2 = new String[3];
        items_2[0] = "All";
        items_2[1] = "Buy";
        items_2[2] = "Sell";

        items_3 = new String[5];
        items_3[0] = "All";
        items_3[1] = "Open";
        items_3[2] = "Done";
        items_3[3] = "Withdraw";
        items_3[4] = "Partial";

        codeOrderListRecyclerAdapter.addObjects(getDummy());
        orderListRecyclerAdapter.addObjects(getDummy());

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_2);
        adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because every listener below uses the
        // bound fields.
        View v = inflater.inflate(R.layout.fragment_gtc_order_list, container, false);

        ButterKnife.bind(this, v);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Shows each scroll arrow only while there is content in that direction. The right
                // edge is the child's width minus the viewport's width: with a child of 900 px in
                // a 600 px viewport, the right arrow hides at x == 300.
                imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);

                int maxScrollX = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(x == maxScrollX ? View.GONE : View.VISIBLE);
            }
        });

        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner also reports its first selection (position 0) after the adapter is
                // set, so field1 starts as "All". Picking position 1 ("Stock") launches the search
                // activity.
                adapter1.setSelectedPos(i);
                field1.setText(items_1[i]);
                if (i == 1) {
                    Intent intent = new Intent(getContext(), ActSearchStock.class);
                    startActivityForResult(intent, 12);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The label stands in for the spinner: a tap opens the spinner's dropdown.
        field1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.performClick();
            }
        });

        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter2.setSelectedPos(i);
                field2.setText(items_2[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter3.setSelectedPos(i);
                field3.setText(items_3[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        field3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner3.performClick();
            }
        });

        // Both lists share one vertical orientation and the same divider, so matching rows stay
        // the same height and line up while syncScrollEvent keeps the two offsets equal.
        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeOrderListRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(orderListRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        syncScrollEvent();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The adapters remain in fields for the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Expects the payload after " _data=" as rows split by '|' and columns split by '#', with at
     * least indices 1 to 12 present; index 13 is optional. Both adapters are cleared first, then
     * refilled row by row, and notified at the end. A row under 3 characters is skipped. Any other
     * exception, such as too few columns or a non-numeric price, ends the loop: rows already added
     * stay, and both adapters are still notified from the catch.
     */
    public void processOrderListPacket(String message) {
        try {
            // rows are separated by '|', columns within a row by '#'
            String data = PayloadDecoder.extractValue(message, " _data=");
            String[] rowDetails = data.split("\\|");

            codeOrderListRecyclerAdapter.clearObjects();
            orderListRecyclerAdapter.clearObjects();

            for (int i = 0; i < rowDetails.length; i++) {
                if (rowDetails[i].length() >= 3) {
                    String[] columns = rowDetails[i].split("#");
                    char side;
                    String id = columns[1];
                    String orderdate = columns[2];
                    String code = columns[4];
                    double price = Double.parseDouble(columns[5]);
                    // The lot is parsed as a double and truncated toward zero, so "200.9" becomes
                    // 200.
                    long lot = ((long) Double.parseDouble(columns[6]));
                    String clientcode = columns[9];
                    String offset = columns[10];
                    String orderid = columns[11];
                    String refcode = columns[12];
                    int statusOrder = Integer.parseInt(columns[8]);
                    // Swaps the numeric status for a label, mapping 1 to Working, 2 and 11 to
                    // Rejected, 3 to Sent, 4 to Withdraw, 5 to Matched and 0 to Void. Any other
                    // number gives an empty label.
                    switch (statusOrder) {
                        case 1:
                            columns[8] = "Working";
                            break;
                        case 2:
                            columns[8] = "Rejected";
                            break;
                        case 3:
                            columns[8] = "Sent";
                            break;
                        case 4:
                            columns[8] = "Withdraw";
                            break;
                        case 5:
                            columns[8] = "Matched";
                            break;
                        case 0:
                            columns[8] = "Void";
                            break;
                        case 11:
                            columns[8] = "Rejected";
                            break;
                        default:
                            columns[8] = "";
                    }
                    String status = columns[8];
                    // Only the first character of the side column counts, case-insensitively:
                    // "b..." maps to BUY, "s..." maps to SELL, and any other letter is kept as its
                    // upper-case char. An empty side column throws here and ends parsing.
                    switch (columns[3].toUpperCase().charAt(0)) {
                        case 'B':
                            side = OrderSide.BUY;
                            break;
                        case 'S':
                            side = OrderSide.SELL;
                            break;
                        default:
                            side = columns[3].toUpperCase().charAt(0);
                            break;
                    }
                    ContactProfile stock = new ContactProfile();
                    stock.setWebsite(offset);
                    stock.setFirstName(code);
                    stock.setWard(priceFormat.format(price));
                    stock.setKey(priceFormat.format(lot));
                    stock.setSubtitle(refcode);
                    stock.setFooter(clientcode);
                    stock.setZip(orderdate);
                    stock.setColor(orderdate);
                    stock.setDescription(id);
                    stock.setAddress(status);
                    // A missing or non-numeric column 13 leaves the position unset instead of
                    // dropping the row.
                    try {
                        stock.setPosition((int) Double.parseDouble(columns[13]));
                    } catch (Exception e) {

                    }
                    // Needs the fragment attached, since getContext supplies the resources for the
                    // side colour.
                    stock.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), side));
                    // BUY rows are marked active and unlocked; every other side, SELL included,
                    // gets the reverse.
                    if (side == OrderSide.BUY) {
                        stock.setActive(true);
                        stock.setLocked(false);
                    } else {
                        stock.setActive(false);
                        stock.setLocked(true);
                    }
                    // The same object goes into both adapters, so changing a row through one list
                    // also changes it in the other.
                    codeOrderListRecyclerAdapter.addObbject(stock);
                    orderListRecyclerAdapter.addObbject(stock);
                }
            }
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            codeOrderListRecyclerAdapter.notifyDataSetChanged();
            orderListRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
