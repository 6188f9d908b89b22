/*
 * Shows one stock's quote together with a line from a downloaded daily signal text for that stock.
 * It lets the user pick another stock by typing a code or through a search screen, add the stock
 * to a stored watchlist, and open chart, price, order or settings screens. The stock shown is
 * MarketData's default stock code: onCreate seeds it, initializeScreen subscribes to it and to the
 * composite index through TradeClient and starts AroPacketThread, and doChangeStock swaps the
 * subscription when the code changes. Packets reach receivedPacket and are dispatched on mHandler
 * by prefix, and quotes for other stocks are passed on to FragmentRightMenu.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.lorlalor.skytrade.winvest.activity.ActAroDisclaimer;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActMenuSetting;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockChart;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;

import storage.PrefStore;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.ContactProfile;
import model.MenuItem2;
import model.Watchlist;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import android.support.v4.content.ContextCompat;

public class FragmentAroLibrary extends BaseFragment implements View.OnClickListener, ConnectionListener {

	/**
	 * Bundle keys used by the newInstance factories and read back in onCreate.
	 */
	private static final String ARG_STOCK = "arg_stock";
	private static final String ARG_FORUM = "arg_forum";
	private boolean forum;

	ImageView btnRightMenu;
	LinearLayout btnRefresh;
	EditText fieldCode;
	LinearLayout btnSearch;
	LinearLayout btnFavorite;
	View viewBg;
	ListView lvCode;
	/**
	 * Holds at most three code matches produced by addSearchObject and feeds the lvCode dropdown.
	 */
	private StockDropDownListAdapter stockDropDownListAdapter;
	/**
	 * A one-shot 500 ms debounce timer; typing restarts it, so the prefix search only runs once
	 * typing pauses.
	 */
	private CountDownTimer mTimer;
	/**
	 * The stock placed in fieldCode and added to watchlists; onItemClick and adjustData change it
	 * together with MarketData's default code.
	 */
	private ContactProfile currentStock;
	TextView txtStockMargin;

	TextView txtLast;
	TextView txtChg;
	TextView txtChgPersen;
	TextView txtPrev;

	TextView txtVolume;
	ImageView imgChg;

	TextView txtSignal;
	TextView txtTrend;
	ImageView imgPower;

	TextView txtLabel1;
	TextView txtValue1;
	TextView txtLabel2;
	TextView txtValue2;
	TextView txtLabel3;
	TextView txtValue3;
	TextView txtLabel4;
	TextView txtValue4;

	TextView txtLastUpdate;
	TextView txtDisclaimer;

	Button btnChart;
	Button btnLibrary;
	Button btnBuy;
	Button btnSell;

	TextView txtIndicatorS;
	TextView txtIndicatorM;
	TextView txtIndicatorD;

	private MaterialDialog dialogAddWatchlist;
	private MaterialDialog dialogNewWatchlist;

	private int currentId;
	/**
	 * Previous price taken from the _p field of the latest quote for the current stock;
	 * doChangeStock resets it to 0, so the percent change reads 0 until a new _p value arrives.
	 */
	private double prevPrice = 0;

	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	/**
	 * Whole-number format with grouping, used for prices and levels: 1234.6 becomes "1,235".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	private List<MenuItem2> selectedStockPriceMenus;

	/**
	 * The full text of the last signal download, one record per line; it stays null until
	 * AroPacketThread finishes. It is written on the download thread and read inside the runnable
	 * that doParsePacket posts.
	 */
	private String latestPacket = null;

	/**
	 * Creates the fragment with no arguments, so onCreate falls back to MarketData's current
	 * default stock.
	 */
	public static FragmentAroLibrary newInstance() {
		FragmentAroLibrary fragment = new FragmentAroLibrary();
		return fragment;
	}

	public static FragmentAroLibrary newInstance(boolean forum) {
		FragmentAroLibrary fragment = new FragmentAroLibrary();
		Bundle args = new Bundle();
		args.putBoolean(ARG_FORUM, forum);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The stock is passed as a Serializable argument, and onCreate makes its code MarketData's
	 * default before anything subscribes.
	 */
	public static FragmentAroLibrary newInstance(ContactProfile currentStock) {
		FragmentAroLibrary fragment = new FragmentAroLibrary();
		Bundle args = new Bundle();
		args.putSerializable(ARG_STOCK, currentStock);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Resolves currentStock: the argument wins, otherwise a profile is built from the default code
	 * and its name. The debounce timer is created here because the text watcher in onCreateView
	 * uses it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			forum = args.getBoolean(ARG_FORUM);
			currentStock = (ContactProfile) args.getSerializable(ARG_STOCK);
			if (currentStock != null)
				MarketData.getInstance().setDefaultStockCode(currentStock.getFirstName());
		}
		selectedStockPriceMenus = new ArrayList<>();
		if (currentStock == null) {
			String defaultStockCode = MarketData.getInstance().getDefaultStockCode();
			String stockName = MarketData.getInstance().getStockName(defaultStockCode);
			currentStock = new ContactProfile(defaultStockCode, stockName);
		}
		stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
		currentId = -1;
		mTimer = getAutoCompletionTimer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_aro_library, container, false);
		// Must come before any listener setup, because the view fields are null until the binder
		// assigns them.
		ButterKnife.bind(this, view);

		btnRefresh.setOnClickListener(this);
		// Typing two or more characters shows the backdrop and dropdown, clears old matches and
		// restarts the timer; fewer characters hide both. Nothing happens while the field is not
		// focusable, which onItemClick and a backdrop tap arrange.
		fieldCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (fieldCode.isFocusable()) {
					if (s.length() > 1) {
						viewBg.setVisibility(View.VISIBLE);
						lvCode.setVisibility(View.VISIBLE);
						mTimer.cancel();
						if (!stockDropDownListAdapter.isEmpty())
							stockDropDownListAdapter.clearObjects();
						resetCountDownTimer();
					} else {
						viewBg.setVisibility(View.GONE);
						lvCode.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Touching the field makes it focusable again so the watcher reacts to typing; returning
		// false lets the EditText still handle the touch itself.
		fieldCode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				fieldCode.setFocusable(true);
				fieldCode.setFocusableInTouchMode(true);
				return false;
			}
		});
		if (currentStock != null)
			fieldCode.setText(currentStock.getFirstName());
		btnSearch.setOnClickListener(this);
		btnFavorite.setOnClickListener(this);
		viewBg.setOnClickListener(this);
		lvCode.setAdapter(stockDropDownListAdapter);
		// Choosing a match makes it the current stock, closes the dropdown, drops focus from the
		// field and switches the subscriptions through doChangeStock.
		lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactProfile o = (ContactProfile) lvCode.getItemAtPosition(position);
				if (o != null) {
					currentStock = o;
					fieldCode.setText(currentStock.getFirstName());
					fieldCode.setFocusable(false);
					lvCode.setVisibility(View.GONE);
					viewBg.setVisibility(View.GONE);
					doChangeStock(currentStock.getFirstName());
				}
			}
		});
		btnRightMenu.setOnClickListener(this);
		btnChart.setOnClickListener(this);
		btnLibrary.setOnClickListener(this);
		btnBuy.setOnClickListener(this);
		btnSell.setOnClickListener(this);
		txtDisclaimer.setOnClickListener(this);
		// btn_setting is not one of the bound fields, so it is looked up directly in the inflated
		// view.
		view.findViewById(R.id.btn_setting).setOnClickListener(this);
		// Runs last because doRegisterCurrentStock writes into bound views such as txtStockMargin
		// and the indicators.
		initializeScreen();
		return view;
	}

	/**
	 * Unsubscribes from TradeClient first and only then releases the view fields through
	 * ButterKnife.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		destroyScreen();
		ButterKnife.unbind(this);
	}

	/**
	 * Request 11 comes back from settings and needs no work; request 12 comes back from
	 * ActSearchStock with the chosen profile in the "stock" extra, which goes through adjustData.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 11) {
				// nothing to do after returning from settings
			} else if (requestCode == 12) {
				if (data != null) {
					ContactProfile newStock = (ContactProfile) data.getSerializableExtra("stock");
					adjustData(newStock);
				}
			}
		}
	}

	/**
	 * Registers this fragment as TradeClient's listener, subscribes to the composite index and the
	 * current stock, then starts the signal download. All steps share one try, so an exception
	 * skips the steps after it.
	 */
	private void initializeScreen() {
		try {
			TradeClient.getInstance().setListener(this);
			TradeClient.getInstance().subscribeIn("COMPOSITE", this);
			doRegisterCurrentStock();
			new AroPacketThread();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverses initializeScreen: it unsubscribes the current stock and the composite index, then
	 * calls onClosed on the shared TradeClient.
	 */
	private void destroyScreen() {
		try {
			doUnregisterCurrentStock();
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
			TradeClient.getInstance().onClosed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subscribes quotes for every code in the stored "recent_stock_view" list; if nothing is
	 * stored the list is null, and the resulting exception is caught and printed.
	 */
	private void doRegisterRecentViewStock() {
		try {
			List<ContactProfile> recentStocks = (List<ContactProfile>) PrefStore.get("recent_stock_view");
			for (int i = 0; i < recentStocks.size(); i++) {
				String stockCode = recentStocks.get(i).getFirstName();
				TradeClient.getInstance().subscribeQt(stockCode, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doUnregisterRecentViewStock() {
		try {
			List<ContactProfile> recentStocks = (List<ContactProfile>) PrefStore.get("recent_stock_view");
			for (int i = 0; i < recentStocks.size(); i++) {
				String stockCode = recentStocks.get(i).getFirstName();
				TradeClient.getInstance().unsubscribeQt(stockCode, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps a recent list of at most 10 stocks with the newest first. Codes are compared without
	 * regard to case, and an existing entry is left where it is. With 10 entries, index 9 is
	 * removed before the new stock goes in at index 0.
	 */
	private void addToRecentStockView(ContactProfile cp) {
		try {
			List<ContactProfile> recentStocks = (List<ContactProfile>) PrefStore.get("recent_stock_view");
			if (recentStocks == null)
				recentStocks = new ArrayList<>();
			if (recentStocks.size() != 0) {
				boolean isExist = false;
				for (int i = 0; i < recentStocks.size(); i++) {
					if (recentStocks.get(i).getFirstName().toLowerCase().equals(cp.getFirstName().toLowerCase())) {
						isExist = true;
						break;
					}
				}
				if (!isExist) {
					if (recentStocks.size() >= 10)
						recentStocks.remove(9);
					recentStocks.add(0, cp);
				}
			} else {
				recentStocks.add(cp);
			}
			PrefStore.put("recent_stock_view", recentStocks);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts down once for 500 ms; only onFinish matters, and it runs the prefix search.
	 */
	private CountDownTimer getAutoCompletionTimer() {
		return new CountDownTimer(500, 500) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				addSearchObject();
			}
		};
	}

	/**
	 * Cancelling before starting restarts the full 500 ms, so each keystroke pushes the search
	 * back.
	 */
	private void resetCountDownTimer() {
		mTimer.cancel();
		mTimer.start();
	}

	/**
	 * Upper-cases the typed text and collects up to three keys of MarketData.stocks that start
	 * with it, in the key set's iteration order. If an exception is thrown, the matches found so
	 * far are still handed to the adapter.
	 */
	private void addSearchObject() {
		List<ContactProfile> temp = new ArrayList<>();
		try {
			String zz = fieldCode.getText().toString().toUpperCase();
			Set<String> ss = MarketData.getInstance().stocks.keySet();
			int count = 0;
			for (String key : ss) {
				if (key.startsWith(zz)) {
					temp.add(new ContactProfile(key, MarketData.getInstance().getStockName(key)));
					count++;
					if (count >= 3)
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		stockDropDownListAdapter.addObjects(temp);
	}

	/**
	 * Opens settings with type 1 under request code 11, which onActivityResult ignores.
	 */
	private void navigateToSetting() {
		Intent intent = new Intent(getContext(), ActMenuSetting.class);
		intent.putExtra("type", 1);
		startActivityForResult(intent, 11);
	}

	/**
	 * Replaces the content frame with an order screen; doBuy does the same and differs only in the
	 * first argument, 0 instead of 1.
	 */
	private void doSell() {
		try {
			FragmentStockOrder fragmentStockOrder = FragmentStockOrder.newInstance(1, false);
			mFragmentManager.beginTransaction().replace(R.id.frame_content, fragmentStockOrder).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doBuy() {
		try {
			FragmentStockOrder fragmentStockOrder = FragmentStockOrder.newInstance(0, false);
			mFragmentManager.beginTransaction().replace(R.id.frame_content, fragmentStockOrder).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doLibrary() {
		try {
			FragmentStockPrice fragmentStockPrice = FragmentStockPrice.newInstance();
			mFragmentManager.beginTransaction().replace(R.id.frame_content, fragmentStockPrice).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doChart() {
		try {
			FragmentStockChart fragmentStockChart = FragmentStockChart.newInstance();
			mFragmentManager.beginTransaction().replace(R.id.frame_content, fragmentStockChart).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setConnected(boolean connected) {
	}

	@Override
	public void gotDisconnected() {
	}

	/**
	 * Passes TradeClient's forced logout on to the base fragment's handling.
	 */
	@Override
	public void forceLogout() {
		forceLogoutBase();
	}

	/**
	 * A single handler for every view that was given this fragment as its click listener, told
	 * apart by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right_menu:
				((BaseActivity) getActivity()).showSecondaryMenu();
				break;
			case R.id.btn_refresh:
				doRefresh();
				break;
			case R.id.btn_search:
				Intent searchIntent = new Intent(getContext(), ActSearchStock.class);
				startActivityForResult(searchIntent, 12);
				break;
			case R.id.btn_favorite:
				showAddWatchlistDialog();
				break;
			// Tapping the backdrop closes the dropdown and makes the field non-focusable, so later
			// text changes do not reopen it.
			case R.id.view_bg:
				lvCode.setVisibility(View.GONE);
				viewBg.setVisibility(View.GONE);
				fieldCode.setFocusable(false);
				break;
			case R.id.btn_library:
				doLibrary();
				break;
			case R.id.btn_chart:
				doChart();
				break;
			case R.id.btn_buy:
				doBuy();
				break;
			case R.id.btn_sell:
				doSell();
				break;
			case R.id.btn_setting:
				navigateToSetting();
				break;
			case R.id.txt_disclaimer:
				navigateTo(new ActAroDisclaimer());
				break;
		}
	}

	/**
	 * Lists the stored watchlists with every selection cleared; tapping a row calls setObject on
	 * the adapter for that position. Confirm adds currentStock to the first selected group, unless
	 * a stock with exactly the same code is already there, then stores all groups and refreshes
	 * the right menu.
	 */
	private void showAddWatchlistDialog() {
		dialogAddWatchlist = new MaterialDialog.Builder(getContext())
				.customView(R.layout.dialog_add_new_watchlist, true).build();
		List<Watchlist> watchlist = (List<Watchlist>) PrefStore.get("watchlist");
		if (watchlist == null)
			watchlist = new ArrayList<>();
		for (int i = 0; i < watchlist.size(); i++) {
			watchlist.get(i).setSelected(false);
		}
		StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
		stockViewItemListAdapter.addObjects(watchlist);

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
			public void onClick(View view) {
				showNewWatchlistDialog();
				dialogAddWatchlist.dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogAddWatchlist.dismiss();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < stockViewItemListAdapter.getObjects().size(); i++) {
					Watchlist object = stockViewItemListAdapter.getItem(i);
					if (object.isSelected()) {
						List<ContactProfile> group = object.getStocks();
						boolean found = false;
						for (int j = 0; j < group.size(); j++) {
							if (group.get(j).getFirstName().equals(currentStock.getFirstName())) {
								found = true;
								break;
							}
						}
						if (!found)
							group.add(currentStock);
						stockViewItemListAdapter.notifyDataSetChanged();
						// Stops at the first selected group, so only one group receives the stock.
						break;
					}
				}
				// The groups are stored even when none is selected, which writes the loaded list
				// back with its selections cleared.
				PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
				dialogAddWatchlist.dismiss();
				try {
					FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
					fragmentRightMenu.adjustItem();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		if (!dialogAddWatchlist.isShowing())
			dialogAddWatchlist.show();
	}

	/**
	 * Creates a new group that holds only currentStock; an empty name only shows a toast. The id
	 * is the group count plus one, so with 2 stored groups the new one gets id 3.
	 */
	private void showNewWatchlistDialog() {
		dialogNewWatchlist = new MaterialDialog.Builder(getContext())
				.customView(R.layout.dialog_new_watchlist, true).build();

		EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
		Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogNewWatchlist.dismiss();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
					shortToast("Please input name");
				} else {
					final List<Watchlist> watchlist = (List<Watchlist>) PrefStore.get("watchlist");
					final List<Watchlist> groups = watchlist == null ? new ArrayList<>(): watchlist;
					List<ContactProfile> group = new ArrayList<>();
					group.add(currentStock);
					groups.add(new Watchlist(groups.size() + 1, fieldNewWatchlist.getText().toString(), group));
					PrefStore.put("watchlist", groups);
					dialogNewWatchlist.dismiss();
					try {
						FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
						fragmentRightMenu.adjustItem();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		if (!dialogNewWatchlist.isShowing())
			dialogNewWatchlist.show();
	}

	/**
	 * Returns early when the code is unchanged, so the same stock is never subscribed twice. The
	 * old code must be unsubscribed before setDefaultStockCode, because doUnregisterCurrentStock
	 * reads the default code to know which one to drop.
	 */
	private void doChangeStock(String gid) {
		try {
			hideKeyboard();
			String oldStockID = MarketData.getInstance().getDefaultStockCode();
			if (oldStockID.equals(gid))
				return;
			doUnregisterCurrentStock();
			MarketData.getInstance().setDefaultStockCode(gid);
			prevPrice = 0;
			doRegisterCurrentStock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doUnregisterCurrentStock() {
		try {
			String stockID = MarketData.getInstance().getDefaultStockCode();
			TradeClient.getInstance().unsubscribeQt(stockID, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subscribes quotes for the default code, redraws the signal line for it and sets the margin
	 * text. The margin is the last price times 100 with no decimals: 0.25 gives "Margin 25%".
	 */
	private void doRegisterCurrentStock() {
		try {
			String stockID = MarketData.getInstance().getDefaultStockCode();
			TradeClient.getInstance().subscribeQt(stockID, this);
			doRefresh();
			doParsePacket();
			double lastPrice = MarketData.getInstance().getStockLastPrice(stockID);
			String marginStarText = "Margin " + priceFormat.format((lastPrice * 100)) + "%";
			txtStockMargin.setText(marginStarText);
			doMarginFlag();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All three indicators are hidden first, so a stock that is not margin or short leaves none
	 * showing.
	 */
	private void doMarginFlag() {
		try {
			txtIndicatorS.setVisibility(View.INVISIBLE);
			txtIndicatorM.setVisibility(View.INVISIBLE);
			txtIndicatorD.setVisibility(View.INVISIBLE);

			String stid = MarketData.getInstance().getDefaultStockCode();
			if (MarketData.getInstance().isMarginOrShort(stid))
				txtIndicatorM.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doRefresh() {
		try {
			String stockCode = MarketData.getInstance().getDefaultStockCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doAction(int action) {
	}

	public void doShowTimer(String timer) {

	}

	/**
	 * A null profile is ignored. Otherwise the field text, currentStock and the subscription all
	 * switch to the new code; searches and the right menu reach the fragment through here.
	 */
	public void adjustData(ContactProfile cp) {
		if (cp != null) {
			try {
				fieldCode.setText(cp.getFirstName());
				currentStock = cp;
				System.out.println("Adjust Data [" + cp.getFirstName() + "]");
				doChangeStock(cp.getFirstName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void adjustDataFromRightMenu(ContactProfile cp) {
		if (cp != null) {
			try {
				adjustData(cp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts the work to mHandler so the views are changed on that handler's thread, and picks a
	 * handler by the tag prefix. "<obc " needs its own check because "<ob " includes the trailing
	 * space.
	 */
	@Override
	public void receivedPacket(final String decodedPacket) {
		try {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (decodedPacket.startsWith("<in ")) {
						processIndicesPacket(decodedPacket);
					} else if (decodedPacket.startsWith("<ob ") || decodedPacket.startsWith("<obc ")) {
						processOrderBookPacket(decodedPacket);
					} else if (decodedPacket.startsWith("<tb ")) {
						processTradeBookPacket(decodedPacket);
					} else if (decodedPacket.startsWith("<qt ")) {
						processQuotePacket(decodedPacket);
					} else if (decodedPacket.startsWith("<sss ")) {
						processStockSummaryPacket(decodedPacket);
					} else if (decodedPacket.startsWith("<tds ")) {
						processStockTradeDetailPacket(decodedPacket);
					} else if (decodedPacket.startsWith("<hps ")) {
						processHistoricalPricePacket(decodedPacket);
					} else if (decodedPacket.startsWith("<loadchart ")) {
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doParsePacket() {
		try {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						// These fields are reset before the null check, so the previous stock's
						// signal and trend are cleared even with no text yet or no matching line.
						// Labels and values 1 and 2 and the update time are reset here as well.
						txtSignal.setText("");
						txtTrend.setText("");
						txtLastUpdate.setText("");
						txtLabel1.setText("");
						txtValue1.setText("");
						txtLabel2.setText("");
						txtValue2.setText("");
						imgPower.setVisibility(View.GONE);
						txtLabel3.setVisibility(View.GONE);
						txtValue3.setVisibility(View.GONE);
						txtLabel4.setVisibility(View.GONE);
						txtValue4.setVisibility(View.GONE);
						if (latestPacket == null)
							return;
						String sc = MarketData.getInstance().getDefaultStockCode();
						// One record per line; lines shorter than 3 characters, such as a blank
						// last line, are skipped.
						String[] packets = latestPacket.split("\n");
						// each line: signal|trend|stop loss|take profit|stock code|...|date time
						for (int p = 0; p < packets.length; p++) {
							if (packets[p].length() < 3)
								continue;
							String[] data = packets[p].split("\\|");
							// The fifth field is compared with the current code, and the loop does
							// not stop at a match, so a later matching line overwrites an earlier
							// one. A line with too few fields ends the whole loop through the
							// catch.
							String stockId = data[4];
							if (stockId.equals(sc)) {
								// The seventh field is split at its first space, and the time part
								// keeps that leading space. With no space, indexOf returns -1,
								// substring throws and the line is dropped.
								String date = data[6].substring(0, data[6].indexOf(' '));
								String time = data[6].substring(data[6].indexOf(' '));
								String signal = data[0];
								String trend = data[1];
								double stopLoss = Double.parseDouble(data[2]);
								double takeProfit = Double.parseDouble(data[3]);

								txtSignal.setText(MarketData.getInstance().normalizeSide(signal));
								txtTrend.setText(trend);
								txtLastUpdate.setText(time);

								txtLabel1.setText("Stop Loss");
								txtValue1.setText(priceFormat.format(stopLoss));
								txtLabel2.setText("Take Profit");
								txtValue2.setText(priceFormat.format(takeProfit));

								// The text colour is not reset above, so a signal other than these
								// three keeps the colour of the previous stock.
								if (signal.equals("BUY"))
									txtSignal.setTextColor(getResources().getColor(R.color.red));
								else if (signal.equals("SELL"))
									txtSignal.setTextColor(getResources().getColor(R.color.green));
								else if (signal.equals("NEUTRAL"))
									txtSignal.setTextColor(getResources().getColor(R.color.yellow));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The strength comes from the string's length, and a leading '-' selects the bear images: "--"
	 * gives bear_2 and "+++" gives bull_3. Lengths above 5 make the view visible without changing
	 * its image. An empty string throws at charAt before the view is shown, so it stays hidden.
	 */
	private void doPower(String power) {
		try {
			int popCount = power.length();
			boolean bullish = true;
			if (power.charAt(0) == '-')
				bullish = false;
			imgPower.setVisibility(View.VISIBLE);
			if (bullish) {
				if (popCount == 1)
					imgPower.setImageResource(R.mipmap.ic_bull_1);
				else if (popCount == 2)
					imgPower.setImageResource(R.mipmap.ic_bull_2);
				else if (popCount == 3)
					imgPower.setImageResource(R.mipmap.ic_bull_3);
				else if (popCount == 4)
					imgPower.setImageResource(R.mipmap.ic_bull_4);
				else if (popCount == 5)
					imgPower.setImageResource(R.mipmap.ic_bull_5);
			} else {
				if (popCount == 1)
					imgPower.setImageResource(R.mipmap.ic_bear_1);
				else if (popCount == 2)
					imgPower.setImageResource(R.mipmap.ic_bear_2);
				else if (popCount == 3)
					imgPower.setImageResource(R.mipmap.ic_bear_3);
				else if (popCount == 4)
					imgPower.setImageResource(R.mipmap.ic_bear_4);
				else if (popCount == 5)
					imgPower.setImageResource(R.mipmap.ic_bear_5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processOrderBookPacket(String decodedPacket) {

	}

	public void processTradeBookPacket(String decodedPacket) {

	}

	/**
	 * A quote for another stock goes to FragmentRightMenu and ends here. If _s cannot be read, the
	 * packet is treated as the current stock's. The three sections below are caught separately, so
	 * a missing field skips only its own part.
	 */
	public void processQuotePacket(String decodedPacket) {
		try {
			String stockId = PayloadDecoder.extractValue(decodedPacket, " _s=");
			String mystock = MarketData.getInstance().getDefaultStockCode();
			if (!stockId.equals(mystock)) {
				try {
					FragmentRightMenu rgm = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
					rgm.processQuotePacket(decodedPacket);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		} catch (Exception e) {

		}
		try {
			prevPrice = Double.parseDouble(PayloadDecoder.extractValue(decodedPacket, " _p="));
			txtPrev.setText("Prev: " + priceFormat.format(prevPrice));
			txtPrev.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
		} catch (Exception e) {
		}
		try {
			double last = Double.parseDouble(PayloadDecoder.extractValue(decodedPacket, " _l="));
			// A last price of 0 is replaced by prevPrice, so the change shows 0 and the unchanged
			// arrow instead of a drop to zero.
			if (last == 0)
				last = prevPrice;
			int updatedColor = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
			txtLast.setText(priceFormat.format(last));
			txtLast.setTextColor(updatedColor);
			double chg = last - prevPrice;
			txtChg.setText(priceFormat.format(chg));
			txtChg.setTextColor(updatedColor);
			// Example: prev 1000, last 1050 gives chg 50 and "5.00%". A prevPrice of 0 gives 0.
			double persen = prevPrice == 0 ? 0 : ((100 * chg) / prevPrice);
			txtChgPersen.setText(persenFormat.format(persen) + "%");
			txtChgPersen.setTextColor(updatedColor);
			if (last > prevPrice)
				imgChg.setImageResource(R.drawable.ic_triangle_up);
			else if (last < prevPrice)
				imgChg.setImageResource(R.drawable.ic_triangle_down);
			else
				imgChg.setImageResource(R.drawable.ic_unchange);
		} catch (Exception e) {
		}
		try {
			String indicator = PayloadDecoder.extractValue(decodedPacket, " _i=");
			String[] contents = indicator.split("\\|");
			double lot = Double.parseDouble(contents[1]);
			double value = Double.parseDouble(contents[2]);
			// Average price is value divided by lot: fields 2 and 3 of _i, for example 5000000 and
			// 1000, give "Avg:5,000".
			double avgprice = value / lot;

			txtVolume.setText("Avg:" + priceFormat.format(avgprice));
			int updatedColor = MarketData.getInstance().getPriceChangeColor(getResources(), avgprice, prevPrice);
			txtVolume.setTextColor(updatedColor);
		} catch (Exception e) {
		}
	}

	/**
	 * Composite index packets are handed to ActMain; if the fragment is hosted by another
	 * activity, the cast fails and the exception is caught.
	 */
	private void processIndicesPacket(String decodedPacket) {
		try {
			ActMain ma = (ActMain) getActivity();
			ma.processCompositePacket(decodedPacket);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processStockSummaryPacket(String decodedPacket) {

	}

	public void processStockTradeDetailPacket(String decodedPacket) {

	}

	public void processHistoricalPricePacket(String decodedPacket) {

	}

	/**
	 * Called from the download thread; it stores the text, and doParsePacket posts the view update
	 * to mHandler instead of touching views directly.
	 */
	public void processAroPacket(String decodedPacket) {
		try {
			latestPacket = decodedPacket;
			doParsePacket();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The constructor starts its own thread, so "new AroPacketThread()" in initializeScreen is
	 * enough to run one download.
	 */
	class AroPacketThread implements Runnable {

		private volatile boolean aborting = false;

		public AroPacketThread() {
			new Thread(this).start();
		}

		@Override
		public void run() {
			BufferedReader in = null;
			try {
				URL oracle = new URL("https://www.signal-feed.example/daily.txt?");
				in = new BufferedReader(
						new InputStreamReader(oracle.openStream()));
				StringBuffer content = new StringBuffer();
				String inputLine;
				// readLine strips line endings, so '\n' is appended again to keep the records
				// separable when doParsePacket splits on it.
				while ((inputLine = in.readLine()) != null) {
					content.append(inputLine);
					content.append('\n');
				}
				in.close();
				String output = content.toString();
				processAroPacket(output);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		public void close() {
			aborting = true;
		}
	}
}
