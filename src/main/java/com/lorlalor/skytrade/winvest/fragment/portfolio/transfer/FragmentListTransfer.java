/*
 * Lists fund-withdrawal requests in a ListView backed by a TransferListAdapter that starts empty.
 * doRefresh asks TradeClient for the requests of the current token over the last month.
 * processFundWithdrawalListPacket then replaces the adapter's contents with the records in the
 * reply. The adapter is created in onCreate and attached to the list in onCreateView, so it
 * outlives view recreation.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.TransferListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.LabelSet;

public class FragmentListTransfer extends BaseFragment implements View.OnClickListener {

    private TransferListAdapter mAdapter;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Locale.US keeps the sent dates in ASCII digits.
     */
    private SimpleDateFormat sendFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    ListView mListView;


    public FragmentListTransfer() {
    }

    public static FragmentListTransfer newInstance() {
        FragmentListTransfer fragment = new FragmentListTransfer();
        return fragment;
    }

    public void doRefresh() {
        try {
            String p = MarketData.getInstance().getToken();

            Calendar date1 = Calendar.getInstance();
            // The range runs from the same moment one calendar month back up to now, and both ends
            // are sent as dd/MM/yyyy.
            date1.add(Calendar.MONTH, -1);
            Calendar date2 = Calendar.getInstance();
            String start = sendFormat.format(date1.getTime());
            String end = sendFormat.format(date2.getTime());
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().requestFundWithdrawalList(listener, p, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new TransferListAdapter(getContext());
        mAdapter.addObjects(getDummy());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_transfer, container, false);
        ButterKnife.bind(this, rootView);
        mListView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private List<LabelSet> getDummy() {
        List<LabelSet> list = new ArrayList<>();
        return list;
    }

    /**
     * Clears the adapter first, then turns each '|' record of the _data value into one row. A
     * record needs at least 8 '#' fields; a shorter record throws, the catch ends the loop, and
     * notifyDataSetChanged is skipped for the rows already added.
     */
    public void processFundWithdrawalListPacket(String message) {
        try {
            mAdapter.clearObjects();

            String _data_ = PayloadDecoder.extractValue(message, " _data=");

            String allRecord[] = _data_.split("\\|");
            for (int i = 0; i < allRecord.length; i++) {
                // Records shorter than 5 characters, such as an empty piece between two '|', are
                // skipped.
                if (allRecord[i].length() < 5)
                    continue;

                String parts[] = allRecord[i].split("#");
                String rd = parts[0];
                String data1 = parts[1];
                String sto = parts[2];
                String offer = parts[3];
                String bid = parts[4];

                String apst = parts[7];
                int apsti = Integer.parseInt(apst);
                // Field 7 must parse as an integer; MarketData maps it to the status text that
                // fills the tertiary slot.
                String approval = MarketData.getInstance().getApprovalStatus(apsti);

                LabelSet labelSet = new LabelSet();
                // Fields 0, 2 and 4 fill the primary, secondary and quaternary slots.
                labelSet.setPrimary(rd);
                labelSet.setQuaternary(bid);
                labelSet.setSecondary(sto);
                labelSet.setTertiary(approval);

                mAdapter.addObject(labelSet);
            }

            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
