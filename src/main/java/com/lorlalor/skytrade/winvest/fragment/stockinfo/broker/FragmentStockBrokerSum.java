/*
 * Shows broker rows parsed from a text packet, with four tabs that pick the order: buy value, sell
 * value, or the net field descending or ascending. processStockSummaryPacket saves the packet,
 * rebuilds the adapter's rows and calls doSort, which dispatches on currentTab to one of three
 * comparator sorts. onResume replays the saved packet so a recreated view is filled again. After
 * setup, only adjustTab changes currentTab: it restyles the tabs and re-sorts. The tab views must
 * be bound before adjustTab or resetTabBg run.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.broker;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.StockBrokerSumListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class FragmentStockBrokerSum extends BaseFragment implements View.OnClickListener {
	
	TextView tabBuy;
	TextView tabSell;
	TextView tabNetBuy;
	TextView tabNetSell;
	ListView mListView;
	
	private static final int TAB_BUY = 0;
	private static final int TAB_SELL = 1;
	private static final int TAB_NET_BUY = 2;
	private static final int TAB_NET_SELL = 3;
	/**
	 * -1 means no tab is chosen yet. Values 0 to 3 match the TAB_ constants.
	 */
	private int currentTab;
	private StockBrokerSumListAdapter mAdapter;
	/**
	 * Null until the first packet arrives. It is kept so that onResume can rebuild the list after
	 * the view is recreated.
	 */
	private String latestBrokerRankingPacket = null;
	
	private java.text.DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	/**
	 * Formats whole numbers with grouping. It also supplies the grouping separator that the
	 * comparators strip out before parsing.
	 */
	private java.text.DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private java.text.DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
	
	/**
	 * Choosing the current tab again does nothing. Otherwise every tab is reset, the chosen one is
	 * highlighted and the list is re-sorted.
	 */
	private void adjustTab(int which) {
		if (currentTab != which) {
			currentTab = which;
			resetTabBg();
			if (currentTab == TAB_BUY) {
				tabBuy.setBackgroundColor(getResources().getColor(R.color.color_3));
				tabBuy.setTextColor(getResources().getColor(android.R.color.white));
			}
			else if (currentTab == TAB_SELL) {
				tabSell.setBackgroundColor(getResources().getColor(R.color.color_3));
				tabSell.setTextColor(getResources().getColor(android.R.color.white));
			}
			else if (currentTab == TAB_NET_BUY) {
				tabNetBuy.setBackgroundColor(getResources().getColor(R.color.color_3));
				tabNetBuy.setTextColor(getResources().getColor(android.R.color.white));
			}
			else if (currentTab == TAB_NET_SELL) {
				tabNetSell.setBackgroundColor(getResources().getColor(R.color.color_3));
				tabNetSell.setTextColor(getResources().getColor(android.R.color.white));
			}
			else {
				// For an unknown value, all tabs stay unhighlighted and no sort runs, yet
				// currentTab already holds that value.
				return;
			}
			doSort();
		}
	}
	
	/**
	 * Always empty, so the adapter starts with no rows.
	 */
	private List<ContactProfile> getDummy() {
		List<ContactProfile> results = new ArrayList<>();
		return results;
	}
	
	public static FragmentStockBrokerSum newInstance() {
		FragmentStockBrokerSum fragment = new FragmentStockBrokerSum();
		return fragment;
	}
	
	private void resetTabBg() {
		tabBuy.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		tabBuy.setTextColor(getResources().getColor(R.color.color_text_2));
		tabSell.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		tabSell.setTextColor(getResources().getColor(R.color.color_text_2));
		tabNetBuy.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		tabNetBuy.setTextColor(getResources().getColor(R.color.color_text_2));
		tabNetSell.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		tabNetSell.setTextColor(getResources().getColor(R.color.color_text_2));
	}
	
	/**
	 * Net-buy sorts the net field descending and net-sell ascending. When currentTab is -1 or
	 * unknown, nothing is sorted and the adapter is not notified.
	 */
	public void doSort() {
		try {
			if (currentTab == TAB_BUY) {
				sortBuy(false);
			}
			else if (currentTab == TAB_SELL) {
				sortSell(false);
			}
			else if (currentTab == TAB_NET_BUY) {
				sortNett(false);
			}
			else if (currentTab == TAB_NET_SELL) {
				sortNett(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tab_buy:
				adjustTab(TAB_BUY);
				break;
			case R.id.tab_sell:
				adjustTab(TAB_SELL);
				break;
			case R.id.tab_net_buy:
				adjustTab(TAB_NET_BUY);
				break;
			case R.id.tab_net_sell:
				adjustTab(TAB_NET_SELL);
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built here rather than in onCreateView, so its rows survive view
		// recreation and are reattached by setAdapter.
		mAdapter = new StockBrokerSumListAdapter(getContext());
		mAdapter.addObjects(getDummy());
		currentTab = -1;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_stock_broker_sum, container, false);
		ButterKnife.bind(this, rootView);
		// Must follow ButterKnife.bind, since it styles the bound tab views.
		currentTab = -1;
		// currentTab was just reset, so this call is never a no-op. Every new view therefore opens
		// on Buy, even if another tab was chosen before.
		adjustTab(TAB_BUY);
		tabBuy.setOnClickListener(this);
		tabSell.setOnClickListener(this);
		tabNetBuy.setOnClickListener(this);
		tabNetSell.setOnClickListener(this);
		mListView.setAdapter(mAdapter);
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (null != latestBrokerRankingPacket) {
			// Replaying re-parses the whole packet, which rebuilds rows and re-sorts under the
			// current tab.
			processStockSummaryPacket(latestBrokerRankingPacket);
		}
	}
	
	/**
	 * Parses the payload after " _data=" into one row per packet line. A bad row throws, which
	 * stops parsing there. Rows already added stay in the adapter, unsorted, and the catch block
	 * refreshes the list.
	 */
	public void processStockSummaryPacket(String packet) {
		try {
			// Saved before parsing, so a packet that fails to parse is still replayed on every
			// resume.
			latestBrokerRankingPacket = packet;
			mAdapter.clearObjects();
			String payload = PayloadDecoder.extractValue(packet, " _data=");
			// rows are separated by '|', columns by '#'
			String[] rows = payload.split("\\|");
			for (int i=0; i<rows.length; i++) {
				// Shorter pieces, such as an empty one after a trailing '|', are skipped. Longer
				// rows need at least eight columns, and columns 2 to 7 must all parse as long, or
				// the whole parse ends.
				if (rows[i].length() >= 3) {
					String[] columns = rows[i].split("#");
					String code = columns[0];
					long buyVal = Long.parseLong(columns[2]);
					long buyLot = Long.parseLong(columns[3]);
					long sellVal = Long.parseLong(columns[4]);
					long sellLot = Long.parseLong(columns[5]);
					long netVal = Long.parseLong(columns[6]);
					long netLot = Long.parseLong(columns[7]);
					ContactProfile profile = new ContactProfile();
					// The rank is the 1-based position in the packet and counts skipped pieces.
					// For example, the third piece gets "3" even if the second was skipped.
					// Sorting never changes it.
					profile.setWebsite(String.valueOf(i+1));
					profile.setLastName(code);
					// Stored as grouped text, e.g. 1234567 becomes "1,234,567". The comparators
					// strip the grouping separator to parse it back.
					profile.setIcon(priceFormat.format(buyVal));
					profile.setColor(priceFormat.format(sellVal));
					// Buy minus sell, grouped the same way. For example, 5000 and 7000 give
					// "-2,000".
					profile.setKey(priceFormat.format(buyVal - sellVal));
					profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), buyVal, sellVal));
					mAdapter.addObject(profile);
				}
			}
			// This is the only refresh on success. If currentTab matches no tab, the new rows are
			// not shown until something else notifies the adapter.
			doSort();
		} catch (Exception e) {
			e.printStackTrace();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Sorts the adapter's list in place by buy value, largest first unless asc, then refreshes the
	 * view. Exceptions are printed.
	 */
	public void sortBuy(final boolean asc) {
		try {
			java.util.Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
				@Override
				public int compare(ContactProfile lhs, ContactProfile rhs) {
					// The value is stored as text, so "1,234,567" becomes 1234567.0 here.
					double val1 = Double.parseDouble(lhs.getIcon().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					double val2 = Double.parseDouble(rhs.getIcon().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					if (asc) {
						// The values are whole numbers, so the difference is exact. Casting to int
						// clamps a very large difference at the int limit but keeps its sign.
						// Collections.sort is stable, so equal values keep their packet order.
						return (int)(val1 - val2);
					}
					return (int)(val2 - val1);
				}
			});
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same scheme as sortBuy but reads getNet. With asc true the smallest value comes
	 * first, which the net-sell tab relies on.
	 */
	public void sortNett(final boolean asc) {
		try {
			java.util.Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
				@Override
				public int compare(ContactProfile lhs, ContactProfile rhs) {
					// getNet must return grouped numeric text. Null or non-numeric text throws,
					// and the catch block then skips the refresh.
					double val1 = Double.parseDouble(lhs.getNet().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					double val2 = Double.parseDouble(rhs.getNet().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					if (asc) {
						return (int)(val1 - val2);
					}
					return (int)(val2 - val1);
				}
			});
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same scheme as sortBuy over the sell value, which processStockSummaryPacket stores
	 * through setColor.
	 */
	public void sortSell(final boolean asc) {
		try {
			java.util.Collections.sort(mAdapter.objects, new Comparator<ContactProfile>() {
				@Override
				public int compare(ContactProfile lhs, ContactProfile rhs) {
					double val1 = Double.parseDouble(lhs.getColor().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					double val2 = Double.parseDouble(rhs.getColor().replace(String.valueOf(priceFormat.getDecimalFormatSymbols().getGroupingSeparator()), ""));
					if (asc) {
						return (int)(val1 - val2);
					}
					return (int)(val2 - val1);
				}
			});
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
