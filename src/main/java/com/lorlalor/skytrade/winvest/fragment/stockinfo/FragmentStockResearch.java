/*
 * Runs the research screen, which has two tabs: all research news, and news for one stock.
 * Selecting a tab swaps a child fragment into frame_sub_content. A search field autocompletes
 * stock codes from MarketData after a 500 ms typing pause, and the favorite button adds the
 * current stock to a watchlist saved in PrefStore under "watchlist". While its view exists the
 * fragment is registered with TradeClient, and receivedPacket routes incoming packets by prefix.
 * onCreate must build the child fragments, adapter and timer before onCreateView uses them, and
 * onDestroyView undoes the registration that onCreateView made.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentNewsStock;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentResearchAll;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;

import com.afollestad.materialdialogs.MaterialDialog;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

public class FragmentStockResearch extends BaseFragment implements View.OnClickListener, ConnectionListener {
	/**
	 * These are tab positions compared directly with TabLayout.Tab.getPosition().
	 */
	public static final int ALL = 0;
	public static final int STOCK = 1;

	private static final String ARG_STOCK = "arg_stock";
	private static final String ARG_STOCK_ITEM = "arg_stock_item";

	/**
	 * Read from the arguments; when true the screen opens on the STOCK tab.
	 */
	private boolean stock;
	private String[] tabArray;

	private int currentTab;

	LinearLayout btnRefresh;
	TextView txtTitle;
	MyTabLayout tabLayout;
	EditText fieldSearch;
	ImageView btnSearch;
	ImageView btnFavorite;
	View viewBg;
	ListView lvCode;

	private MaterialDialog dialogAddWatchlist, dialogNewWatchlist;

	private FragmentResearchAll fragmentNewsAll;
	private FragmentNewsStock fragmentNewsStock;

	private StockDropDownListAdapter stockDropDownListAdapter;
	/**
	 * The stock used by the favorite dialogs; onCreate falls back to the default stock, so it is
	 * set whenever the view exists.
	 */
	private ContactProfile currentStock;
	private CountDownTimer mTimer;

	/**
	 * Uppercases the typed text and scans the stock map's keys in iteration order, keeping the
	 * first three that start with it. For example, "ab" with keys ABC, ABD, ABE and ABF yields
	 * whichever three of those the iterator returns first. An exception ends the scan, but the
	 * matches collected so far are still passed on.
	 */
	private void addSearchObject() {
		List<ContactProfile> items = new ArrayList<ContactProfile>();

		try {
			int count = 0;
			String search = fieldSearch.getText().toString().toUpperCase();
			Iterator<String> iterator = MarketData.getInstance().stocks.keySet().iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				if(key.startsWith(search)) {
					ContactProfile in = new ContactProfile(key, MarketData.getInstance().getStockName(key));
					items.add(in);
					count++;

					if(count >= 3) {
						break;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		stockDropDownListAdapter.addObjects(items);
	}

	private void adjustPage(int position) {
		// Re-selecting the page already shown is ignored. This also absorbs the second call when
		// onCreateView both calls adjustPage(STOCK) and selects that tab.
		if(currentTab != position) {
			currentTab = position;

			BaseFragment fragment = null;
			if(currentTab == ALL) {
				fragment = fragmentNewsAll;
				fieldSearch.setVisibility(View.INVISIBLE);
				btnSearch.setVisibility(View.INVISIBLE);
				btnFavorite.setVisibility(View.INVISIBLE);
			} else if(currentTab == STOCK) {
				fragment = fragmentNewsStock;
				fieldSearch.setVisibility(View.VISIBLE);
				btnSearch.setVisibility(View.VISIBLE);
				btnFavorite.setVisibility(View.VISIBLE);
			}

			// Both child fragments are created once in onCreate, so switching tabs reuses the same
			// instances.
			mFragmentManager.beginTransaction().replace(R.id.frame_sub_content, fragment).commit();
		}
	}

	/**
	 * Undoes initializeScreen and additionally calls onClosed on the client.
	 */
	private void destroyScreen() {
		try {
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
			TradeClient.getInstance().removeNewsListener(this);
			TradeClient.getInstance().setListener(null);
			TradeClient.getInstance().onClosed();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fires once, 500 ms after start. Because each keystroke restarts it, typing "ABC" at 200 ms
	 * intervals runs only one lookup, 500 ms after the C.
	 */
	private CountDownTimer getAutoCompletionTimer() {
		return new CountDownTimer(500L, 500L) {
			@Override public void onTick(long millisUntilFinished) {}

			@Override
			public void onFinish() {
				addSearchObject();
			}
		};
	}

	/**
	 * Registers for connection callbacks, COMPOSITE index packets and RESEARCH_NEWS news; all of
	 * these arrive through receivedPacket.
	 */
	private void initializeScreen() {
		try {
			TradeClient.getInstance().setListener(this);
			TradeClient.getInstance().subscribeIn("COMPOSITE", this);
			TradeClient.getInstance().subscribeNews(this, "RESEARCH_NEWS", "");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static FragmentStockResearch newInstance() {
		FragmentStockResearch fragment = new FragmentStockResearch();
		return fragment;
	}

	/**
	 * The arguments are read in onCreate. A null contactProfile is stored as-is and later replaced
	 * by the default stock.
	 */
	public static FragmentStockResearch newInstance(boolean stock, ContactProfile contactProfile) {
		FragmentStockResearch fragment = new FragmentStockResearch();

		Bundle args = new Bundle();
		args.putBoolean(ARG_STOCK, stock);
		args.putSerializable(ARG_STOCK_ITEM, contactProfile);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Forwards index packets to the host activity. If the host is not ActMain, the cast fails and
	 * the failure is only logged.
	 */
	private void processIndicesPacket(String packet) {
		try {
			((ActMain) getActivity()).processCompositePacket(packet);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void processNewsPacket(String packet) {
		try {
			// The news listener is removed before handling, so only the first news packet after
			// subscribing reaches the all-research child.
			TradeClient.getInstance().removeNewsListener(this);
			fragmentNewsAll.processNewsPacket(packet);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void resetCountDownTimer() {
		// Cancelling first turns start into a restart of the full 500 ms wait.
		mTimer.cancel();
		mTimer.start();
	}

	private void setupTabPager() {
		tabLayout.removeAllTabs();
		for(int i = 0; i < tabArray.length; i++) {
			TabLayout.Tab tab = tabLayout.newTab();
			TabLayout.Tab setText = tab.setText(tabArray[i]);
			// The first tab is added as selected. The tab listener is attached only after this
			// loop, so this selection does not call adjustPage.
			if(i == 0) {
				tabLayout.addTab(setText, true);
			} else {
				tabLayout.addTab(setText);
			}
		}
	}

	private void showAddWatchlistDialog() {
		dialogAddWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_add_new_watchlist, true).build();

		List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
		if(watchlists == null) {
			watchlists = new ArrayList<>();
		}

		// Every saved watchlist starts unselected when the dialog opens.
		for(int i = 0; i < watchlists.size(); i++) {
			watchlists.get(i).setSelected(false);
		}

		final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
		stockViewItemListAdapter.addObjects(watchlists);

		ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
		TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
		Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

		lvWatchlist.setAdapter(stockViewItemListAdapter);
		lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				stockViewItemListAdapter.setObject(position);
			}
		});

		btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new-watchlist dialog is opened before this one is dismissed.
				showNewWatchlistDialog();

				dialogAddWatchlist.dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogAddWatchlist.dismiss();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Add the current stock to the first selected watchlist, unless it is already there
				for(int i = 0; i < stockViewItemListAdapter.getCount(); i++) {
					Watchlist w1 = stockViewItemListAdapter.getItem(i);
					if(w1.isSelected()) {
						boolean exist = false;
						List<ContactProfile> items = w1.getItems();
						for(int j = 0; j < items.size(); j++) {
							ContactProfile p1 = items.get(j);
							// Existing entries are matched by getFirstName alone, so a profile
							// with the same first name counts as already present.
							if(p1.getFirstName().equals(currentStock.getFirstName())) {
								exist = true;
								break;
							}
						}

						if(!exist) {
							items.add(currentStock);
						}

						stockViewItemListAdapter.notifyDataSetChanged();
						// Only the first selected watchlist receives the stock.
						break;
					}
				}

				// The full adapter list is saved even when no watchlist was selected.
				PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
				dialogAddWatchlist.dismiss();

				// Refreshes the right-hand menu. If frame_right holds no FragmentRightMenu, the
				// error is only logged.
				try {
					((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});

		if(!dialogAddWatchlist.isShowing()) {
			dialogAddWatchlist.show();
		}
	}

	/**
	 * An empty name shows a toast and keeps the dialog open. Otherwise a new list holding only
	 * currentStock is appended, with its id equal to the previous count: with two saved lists, the
	 * new one gets id 2.
	 */
	private void showNewWatchlistDialog() {
		dialogNewWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_new_watchlist, true).build();

		final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
		Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogNewWatchlist.dismiss();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
					shortToast("Please input name");
				} else {
					List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
					if(watchlists == null) {
						watchlists = new ArrayList<>();
					}

					List<ContactProfile> items = new ArrayList<>();
					items.add(currentStock);
					watchlists.add(new Watchlist(watchlists.size(), fieldNewWatchlist.getText().toString(), items));
					PrefStore.put("watchlist", watchlists);

					dialogNewWatchlist.dismiss();

					try {
						((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		if(!dialogNewWatchlist.isShowing()) {
			dialogNewWatchlist.show();
		}
	}

	/**
	 * Focusability is turned off before setText so that the search watcher ignores this
	 * programmatic change and does not open the dropdown. A null profile leaves everything
	 * unchanged.
	 */
	public void adjustData(ContactProfile profile) {
		if(profile != null) {
			fieldSearch.setFocusable(false);
			fieldSearch.setText(profile.getFirstName());
			currentStock = profile;
		}
	}

	public void doAction(int what) {

	}

	public void doShowTimer(String time) {

	}

	@Override
	public void forceLogout() {

	}

	@Override
	public void gotDisconnected() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 12 matches the ActSearchStock launch in onClick, which returns its choice
		// in the "stock" extra.
		if(resultCode == Activity.RESULT_OK && requestCode == 12) {
			if (data != null) {
				adjustData((ContactProfile) data.getSerializableExtra("stock"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btn_favorite:
				showAddWatchlistDialog();
			break;

			case R.id.btn_search:
				startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
			break;

			// Tapping the dimmed background closes the dropdown and stops further text changes
			// from triggering lookups until the field is touched again.
			case R.id.view_bg:
				lvCode.setVisibility(View.GONE);
				viewBg.setVisibility(View.GONE);
				fieldSearch.setFocusable(false);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if(args != null) {
			stock = args.getBoolean(ARG_STOCK);
			currentStock = (ContactProfile) args.getSerializable(ARG_STOCK_ITEM);
		}

		fragmentNewsAll = FragmentResearchAll.newInstance();
		fragmentNewsStock = FragmentNewsStock.newInstance();
		tabArray = getResources().getStringArray(R.array.tab_news);
		// -1 matches no tab, so the first adjustPage call always installs a page.
		currentTab = -1;

		if(currentStock == null) {
			String defaultCode = MarketData.getInstance().getDefaultStockCode();
			String defaultName = MarketData.getInstance().getStockName(defaultCode);

			currentStock = new ContactProfile(defaultCode, defaultName);
		}

		stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
		mTimer = getAutoCompletionTimer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_stock_news, container, false);
		// Binding must come first, because every view field below is null until then.
		ButterKnife.bind(this, v);

		btnRefresh.setOnClickListener(this);
		txtTitle.setText("Research");

		fieldSearch.setText(currentStock == null ? "" : currentStock.getFirstName());
		fieldSearch.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override public void afterTextChanged(Editable s) {}
		});

		btnSearch.setOnClickListener(this);
		btnFavorite.setOnClickListener(this);

		if(tabLayout != null) {
			setupTabPager();
			tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					adjustPage(tab.getPosition());
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {

				}
			});
		}

		viewBg.setOnClickListener(this);

		fieldSearch.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Focusability doubles as a flag: it is false after programmatic text changes and
				// is set true again by the touch listener.
				if(!fieldSearch.isFocusable()) {
					return;
				}

				// At least two characters are needed. "A" hides the dropdown, while "AB" shows it,
				// clears stale matches and restarts the lookup timer.
				if(s.length() > 1) {
					viewBg.setVisibility(View.VISIBLE);
					lvCode.setVisibility(View.VISIBLE);

					mTimer.cancel();
					if(!stockDropDownListAdapter.isEmpty()) {
						stockDropDownListAdapter.clearObjects();
					}

					resetCountDownTimer();
				} else {
					viewBg.setVisibility(View.GONE);
					lvCode.setVisibility(View.GONE);
				}
			}

			@Override public void afterTextChanged(Editable s) {}
		});
		fieldSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				fieldSearch.setFocusable(true);
				fieldSearch.setFocusableInTouchMode(true);
				// Returning false lets the EditText still handle the touch normally.
				return false;
			}
		});

		lvCode.setAdapter(stockDropDownListAdapter);
		lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactProfile profile = (ContactProfile) lvCode.getItemAtPosition(position);
				if(profile != null) {
					currentStock = profile;
					fieldSearch.setText(currentStock.getFirstName());
					fieldSearch.setFocusable(false);
					lvCode.setVisibility(View.GONE);
					viewBg.setVisibility(View.GONE);
				}
			}
		});

		// Selecting the STOCK tab fires the listener again, but currentTab already equals STOCK,
		// so no second replacement happens.
		if(stock) {
			adjustPage(STOCK);
			tabLayout.getTabAt(STOCK).select();
		} else {
			adjustPage(ALL);
		}

		// Registration happens only after the views and child page exist, because incoming packets
		// may be handed to the child.
		initializeScreen();

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Unregisters before the views are released, so packets stop being routed to this
		// fragment.
		destroyScreen();
		ButterKnife.unbind(this);
	}

	@Override
	public void receivedPacket(final String packet) {
		try {
			// Packet handling is posted to mHandler. Packets starting with "<in " go to the host
			// activity, "<news " packets go to the news child, and any other prefix is dropped.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(packet.startsWith("<in ")) {
						processIndicesPacket(packet);
					} else if(packet.startsWith("<news ")) {
						processNewsPacket(packet);
					}
				}
			});
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setConnected(boolean connected) {

	}
}
