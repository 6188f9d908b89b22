/*
 * Shows a live list of trades and a composite index header, fed by packets from the shared
 * TradeClient singleton. Creating the view binds the widgets, registers the fragment as listener
 * and subscribes to COMPOSITE. Destroying the view unbinds and undoes those steps, so the two must
 * stay paired. receivedPacket posts each packet to mHandler, where "<in " packets update the index
 * header and "<rt " packets become a new adapter row. The stop button toggles only the trade feed
 * and leaves the index subscription in place.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActRunningTradeFilter;
import com.lorlalor.skytrade.winvest.adapter.RunningTradeListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import butterknife.ButterKnife;

import android.support.v4.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class FragmentRunningTrade extends BaseFragment implements ConnectionListener, View.OnClickListener {

    public static FragmentRunningTrade newInstance() {
        return new FragmentRunningTrade();
    }

	/**
	 * Number of blank placeholder rows loaded into the adapter before any trade arrives.
	 */
	private final int MAX_ROW = 25;
	/**
	 * Index values show three decimals, prices and lots show none, and trade percentages show two.
	 */
	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    private RunningTradeListAdapter mAdapter;
    /**
     * Last parsed previous index value, so packets without a usable _p field still get a change
     * figure.
     */
    private double compositePrev = 0;
	/**
	 * True while the trade feed is paused by the stop button.
	 */
	private boolean isStop = false;

    ListView mListView;

    LinearLayout btnRefresh;

    TextView txtTitle;
	
    TextView btnStop;
	
    TextView btnSetting;

	TextView txtIhsgValue;

	TextView txtIhsgChg;

	TextView txtIhsgChgPersen;
	
    private void initializeScreen() {
	    // A failure while registering is only printed, which leaves the screen without live data.
	    try {
			TradeClient.getInstance().setListener(this);
			TradeClient.getInstance().addRtListener(this);
			TradeClient.getInstance().subscribeIn("COMPOSITE", this);

		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	private List<ContactProfile> getDummy() {
		List<ContactProfile> lst = new ArrayList<>();
		for (int i = 0; i < MAX_ROW; i++) {
			ContactProfile obj = new ContactProfile();
			lst.add(obj);
		}
		return lst;
	}

	/**
	 * Reverses initializeScreen's subscription and trade listener, then calls onClosed on the
	 * client.
	 */
	private void destroyScreen() {
		try {
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
			TradeClient.getInstance().removeRtListener(this);
			TradeClient.getInstance().onClosed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, so it outlives view re-creation while
        // the bound views do not.
        mAdapter = new RunningTradeListAdapter(getContext());
		mAdapter.addObjects(getDummy());
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_running_trade, container, false);
        // Binding must come before the calls below, which use the bound fields.
        ButterKnife.bind(this, v);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Running Trade");
        mListView.setAdapter(mAdapter);

		btnStop.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
		// The settings button is wired to the filter screen but left invisible, so users cannot
		// tap it.
		btnSetting.setVisibility(View.INVISIBLE);
		// Registration comes last, after the list has its adapter and the index views exist.
		initializeScreen();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
		destroyScreen();
    }

	@Override
    public void onClick(View v) {
        // btn_refresh also routes here but matches no case, so a refresh tap does nothing.
        switch (v.getId()) {
            case R.id.btn_stop:
                doStop();
                break;
            case R.id.btn_setting:
                navigateTo(new ActRunningTradeFilter());
                break;
        }
    }

	@Override
	public void receivedPacket(final String packet) {
		try {
			// Widget updates run on mHandler's thread, and packets with any other prefix are
			// ignored.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (packet.startsWith("<in ")) {
						processIndicesPacket(packet);
					} else if (packet.startsWith("<rt ")) {
						processRunningTradePacket(packet);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void processIndicesPacket(final String packet) {
		try {
			((ActMain) getActivity()).processCompositePacket(packet);
			double prev = 0;
			try {
				// A missing or unparseable _p leaves prev at 0, and the exception is swallowed.
				prev = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
				compositePrev = prev;
			} catch (Exception ex){}
			// fall back to the last known previous value
			if (prev == 0) prev = compositePrev;
			try {
				double last = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
				// A zero last value is treated as unchanged from prev.
				if (last == 0) last = prev;

				double chg = last - prev;
				// For example, prev 7000 and last 7070 give chg 70 and persen 1.0, shown as 70.000
				// and (1.000%) in green with the up triangle. A prev of 0 forces persen to 0
				// instead of dividing by zero.
				double persen = prev == 0 ? 0 : (100 * chg) / prev;

				txtIhsgValue.setText(indexFormat.format(last));
				txtIhsgChg.setText(indexFormat.format(chg));
				txtIhsgChgPersen.setText("(" + indexFormat.format(persen) + "%)");
				if (last > prev) {
					txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
					txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
					txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
					txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
				} else if (last < prev) {
					txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
					txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
					txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
					txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
				} else {
					txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
					txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
					txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
					txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
				}
			} catch (Exception ex){
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void processRunningTradePacket(String packet) {
		try {
			String payload = PayloadDecoder.extractValue(packet, " _s=");
			// The _s field holds pipe-separated values in the order code, time, price, lot,
			// previous price.
			String[] vals = payload.split("\\|");
			double harga = Double.parseDouble(vals[2]);
			double prev = Double.parseDouble(vals[4]);
			// For example, ABCD|09:00:01|1050|10|1000 gives chg 50 and a percentage of 5.00. Fewer
			// than five fields or a non-numeric value throws, and that trade is dropped.
			double chg = harga - prev;
			double lot = Double.parseDouble(vals[3]);
			String kode = vals[0];
			String time = vals[1];
			// ContactProfile's generic setters carry the trade columns: first name holds the code,
			// email the time, ward the price, key the lot, state the change, country the
			// percentage and level the colour.
			ContactProfile prof = new ContactProfile();
			prof.setFirstName(kode);
			prof.setEmail(time);
			prof.setWard(priceFormat.format(harga));
			prof.setKey(priceFormat.format(lot));
			prof.setState(priceFormat.format(chg));
			prof.setCountry(persenFormat.format(prev == 0 ? 0 : (100.0 * chg) / prev));

			int color = MarketData.getInstance().getPriceChangeColor(getResources(), harga, prev);
			prof.setLevel(color);

			mAdapter.addItem(prof);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void gotDisconnected() {

	}

	@Override
	public void setConnected(boolean connected) {

	}

	@Override
	public void forceLogout() {
        forceLogoutBase();
	}
	
	public void doShowTimer(String timeString) {

	}
	
	private void doRefresh() {
		
	}
	
	/**
	 * Pausing removes only the trade listener, so index packets keep updating the header, and the
	 * label names the action the next tap will take.
	 */
	private void doStop() {
		try {
			if (isStop) {
				TradeClient.getInstance().addRtListener(this);
				btnStop.setText("Stop");
			} else {
				TradeClient.getInstance().removeRtListener(this);
				btnStop.setText("Start");
			}
			// The flag flips only after the client call succeeds, because an exception skips this
			// line.
			isStop = !isStop;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void doAction(int action) {

	}
	
}
