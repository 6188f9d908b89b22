/*
 * Runs a buy-order screen with an IF price condition: a swipeable 20-row order book, price and
 * volume fields filled from a calculator activity, max-volume helpers, price-source and condition
 * spinners, and a good-till date. Packets arrive as strings through the public process methods,
 * which parse them with PayloadDecoder, update the book, last price, cash and limit, and keep the
 * raw text so onResume can replay it into new views. doBuy checks login and each input, then shows
 * a confirmation dialog. Only that dialog's buy callback calls doSendBuy, which reads the fields
 * again and hands the order to TradeClient. A reply packet shows the result for ten seconds and
 * resets the inputs.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAdvancedBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.ContactProfile;
import model.OrderDetail;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import app.ui.DateFormatter;

public class FragmentAdvancedBuy extends BaseFragment implements View.OnClickListener {

	/**
	 * Page indices held in currentPos and named by adjustTitle; swipes cycle through them in the
	 * order 0, 1, 2.
	 */
	public static final int VOLUME = 0;
	public static final int ADD = 1;
	public static final int CHANGE = 2;

	/**
	 * Keys read in onCreate; a key that a factory did not set reads back as false from the Bundle.
	 */
	private static final String ARG_NON_REGULAR = "arg_non_regular";
	private static final String ARG_GTC = "arg_gtc";
	private static final String ARG_ORDER_BOOKING = "arg_order_booking";

	/**
	 * Left package-private so FragmentAdvancedBuy$$ViewBinder, in the same package, can assign and
	 * clear them. They are null before onCreateView binds them and again after onDestroyView.
	 */
	TextView txtTitle;
	ListView lvPrice;
	LinearLayout llIndicator;

	TextView fieldPrice;
	TextView fieldVolume;
	TextView txtTotal;
	TextView txtMaxLimit;
	TextView txtMaxCash;
	Button btnBuy;

	TextView txtNg;
	TextView txtTn;
	LinearLayout llNegotiated;
	TextView txtCalendar;
	LinearLayout llValidDate;
	Button btnNotice;

	TextView txtTitleNotif;
	TextView txtCodeName;
	TextView txtMessage;
	TextView btnOrderList;
	LinearLayout rlBottom;

	TextView txtLast;
	TextView txtChg;
	TextView txtChgPersen;

	Spinner spinnerPrice;
	Spinner spinnerEqual;
	TextView fieldIf;
	TextView fieldEqual;
	TextView fieldIfprice;

	/**
	 * Taken once when the fragment is built; the date picker opens on these values, and
	 * onDateListener replaces them with the last date chosen.
	 */
	private Calendar calendar = Calendar.getInstance();
	private int currentYear = calendar.get(Calendar.YEAR);
	private int currentMonth = calendar.get(Calendar.MONTH);
	private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	private String dateString;

	/**
	 * Both quote and order book packets write prevPrice, so it holds whichever parsed last.
	 * currentCash and currentLimit come only from portfolio packets and start at 0, so the max
	 * helpers report 0 until one arrives.
	 */
	private double last = 0;
	private double prevPrice = 0;
	private double currentCash = 0;
	private double currentLimit = 0;
	private int currentPos;
	private boolean nonRegular;
	private boolean gtc;
	private boolean orderBooking;
	/**
	 * Set to -1 in onCreate, a value that matches neither NG nor TN.
	 */
	private int currentTab;

	/**
	 * Raw text of the latest packet of each kind, replayed by onResume and passed to the
	 * calculator activity.
	 */
	private String lastOrderBookMessage = null;
	private String lastQuoteMessage = null;
	private String lastPortfolioMessage = null;

	/**
	 * Touch-down and touch-up x positions in pixels; a horizontal move of more than MIN_DISTANCE
	 * between them counts as a swipe.
	 */
	private float x1, x2;
	private static final int MIN_DISTANCE = 200;

	private PriceListAdapter mAdapter;
	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

	private static final int NG = 0;
	private static final int TN = 1;

	private CustomSpinnerAdapter priceSpinnerAdapter;
	private CustomSpinnerAdapter equalSpinnerAdapter;
	private String[] items;
	private String[] items2;

	private DialogLoginTrading dialogLoginTrading;

	/**
	 * Sets only the order booking flag, so nonRegular and gtc read as false in onCreate.
	 */
	public static FragmentAdvancedBuy newInstance(boolean orderBooking) {
		FragmentAdvancedBuy fragment = new FragmentAdvancedBuy();
		Bundle args = new Bundle();
		args.putBoolean(ARG_ORDER_BOOKING, orderBooking);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Leaves the order booking flag unset, so it reads as false and the notice button stays
	 * hidden.
	 */
	public static FragmentAdvancedBuy newInstance(boolean nonRegular, boolean gtc) {
		FragmentAdvancedBuy fragment = new FragmentAdvancedBuy();
		Bundle args = new Bundle();
		args.putBoolean(ARG_NON_REGULAR, nonRegular);
		args.putBoolean(ARG_GTC, gtc);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter is built here rather than in onCreateView, so its rows outlive view
		// recreation. The 20 blank rows must exist because processOrderBookPacket and doClickPrice
		// read rows by index 0 to 19.
		mAdapter = new PriceListAdapter(getContext());
		mAdapter.addObjects(getDummy());

		currentPos = 0;
		currentTab = -1;

		Bundle bundle = getArguments();
		if (bundle != null) {
			nonRegular = bundle.getBoolean(ARG_NON_REGULAR);
			gtc = bundle.getBoolean(ARG_GTC);
			orderBooking = bundle.getBoolean(ARG_ORDER_BOOKING);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_advanced_buy, container, false);
		// Must run before any view field is used below, since the binder is what assigns them.
		ButterKnife.bind(this, rootView);

		// Three dots, one for each page that currentPos can reach.
		IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
		IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);

		lvPrice.setAdapter(mAdapter);
		// Returns false so the list still gets the same events for scrolling and item clicks. For
		// example, down at x=100 and up at x=350 gives deltaX 250 > 200, a right swipe; up at
		// x=250 gives 150 and no swipe.
		lvPrice.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						x1 = event.getX();
						break;

					case MotionEvent.ACTION_UP:
						x2 = event.getX();
						float deltaX = x2 - x1;
						if (deltaX > MIN_DISTANCE) {
							swipeRight();
						} else if (x1 - x2 > MIN_DISTANCE) {
							swipeLeft();
						}
						break;
				}
				return false;
			}
		});

		lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				doClickPrice(position);
			}
		});

		fieldPrice.setOnClickListener(this);
		fieldVolume.setOnClickListener(this);
		fieldIfprice.setOnClickListener(this);

		btnNotice.setOnClickListener(this);
		btnBuy.setOnClickListener(this);
		txtNg.setOnClickListener(this);
		txtTn.setOnClickListener(this);
		txtCalendar.setOnClickListener(this);
		btnOrderList.setOnClickListener(this);
		rootView.findViewById(R.id.btn_max_cash).setOnClickListener(this);
		rootView.findViewById(R.id.btn_max_limit).setOnClickListener(this);

		btnOrderList.setVisibility(View.INVISIBLE);

		// Order matters: positions 0, 1 and 2 become the suffixes L, B and A in doBuy and
		// doSendBuy, just as items2 positions become =, > and <.
		items = new String[]{"Last Price", "Bid Price", "Offer Price"};

		priceSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
		spinnerPrice.setAdapter(priceSpinnerAdapter);

		// Mirrors the selection into fieldIf and the adapter's highlight, so fieldIf always shows
		// the source that doBuy will read from the spinner.
		spinnerPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				priceSpinnerAdapter.setSelectedPos(position);
				fieldIf.setText(items[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		// fieldIf stands in for the spinner on screen; a tap opens the spinner's own list.
		fieldIf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spinnerPrice.performClick();
			}
		});

		fieldIf.setText(items[0]);

		items2 = new String[]{"Equal (=)", "More (>)", "Less (<)"};

		equalSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items2);
		spinnerEqual.setAdapter(equalSpinnerAdapter);

		spinnerEqual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				equalSpinnerAdapter.setSelectedPos(position);
				fieldEqual.setText(items2[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		fieldEqual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spinnerEqual.performClick();
			}
		});

		fieldEqual.setText(items2[0]);

		// These flags only reveal sections; nothing in this class hides them again.
		if (nonRegular) {
			llNegotiated.setVisibility(View.VISIBLE);
		}

		if (gtc) {
			llValidDate.setVisibility(View.VISIBLE);
		}

		if (orderBooking) {
			btnNotice.setVisibility(View.VISIBLE);
		}

		// Any exception from MarketData here is ignored, and the price field keeps its layout
		// text.
		try {
			String code = MarketData.getInstance().getUserId();
			if (code != null) {
				fieldPrice.setText(code);
			}
		} catch (Exception e) {
		}

		return rootView;
	}

	/**
	 * Ten bid rows (0 to 9) and ten offer rows (10 to 19), all blank until an order book packet
	 * fills them.
	 */
	private List<OrderDetail> getDummy() {
		List<OrderDetail> list = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			OrderDetail detail = new OrderDetail("", "", "", "");
			list.add(detail);
		}
		return list;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the view fields through the binder; the adapter and the stored packets are kept
		// for the next view.
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Replays in book, quote, portfolio order. When both stored packets parse, the quote runs
		// second, so its prevPrice is the one kept.
		if (lastOrderBookMessage != null) {
			processOrderBookPacket(lastOrderBookMessage);
		}
		if (lastQuoteMessage != null) {
			processQuotePacket(lastQuoteMessage);
		}
		if (lastPortfolioMessage != null) {
			processPortfolioPacket(lastPortfolioMessage);
		}

		checkIfPinEntered();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 14 comes from doShowCalculator and fills price and volume. Code 15 comes from
		// doShowCalculatorAdvanced and fills only the IF price. An extra that is not a String
		// throws a ClassCastException, which is caught, so the fields are not filled.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 14) {
				if (data == null) {
					return;
				}

				try {
					String price = (String) data.getSerializableExtra("price");
					String volume = (String) data.getSerializableExtra("volume");

					fieldPrice.setText(price);
					fieldVolume.setText(volume);
					calculateTotal();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (requestCode == 15) {
				if (data == null) {
					return;
				}

				try {
					String price = (String) data.getSerializableExtra("price");
					fieldIfprice.setText(price);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here fall through and do nothing.
		switch (v.getId()) {
			case R.id.field_volume:
				doShowCalculator(true);
				break;
			case R.id.field_price:
				doShowCalculator();
				break;
			case R.id.btn_buy:
				doBuy();
				break;
			case R.id.btn_max_cash:
				doMaxCash();
				break;
			case R.id.btn_max_limit:
				doMaxLimit();
				break;
			case R.id.btn_notice:
				showDialogNotice();
				break;
			case R.id.txt_tn:
				adjustTab(TN);
				break;
			case R.id.txt_ng:
				adjustTab(NG);
				break;
			case R.id.txt_calendar:
				showDatePicker(currentYear, currentMonth, currentDay);
				break;
			case R.id.field_ifprice:
				doShowCalculatorAdvanced();
				break;
		}
	}

	private void adjustTab(int pos) {
		// Does nothing when pos is already selected; otherwise it clears both tabs and highlights
		// the new one. Because currentTab starts at -1, the first tap always applies.
		if (currentTab != pos) {
			currentTab = pos;
			resetTabBg();
			switch (currentTab) {
				case NG:
					txtNg.setBackgroundColor(getResources().getColor(R.color.color_3));
					txtNg.setTextColor(getResources().getColor(android.R.color.white));
					break;
				case TN:
					txtTn.setBackgroundColor(getResources().getColor(R.color.color_3));
					txtTn.setTextColor(getResources().getColor(android.R.color.white));
					break;
			}
		}
	}

	private void resetTabBg() {
		txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		txtNg.setTextColor(getResources().getColor(R.color.color_text_2));
		txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
	}

	/**
	 * Sets volume to the most whole units currentCash covers, each unit costing 100 times the
	 * price. For example, cash 1,000,000 at price 500 gives floor(1,000,000 / 50,000) = 20;
	 * negative cash gives 0.
	 */
	private void doMaxCash() {
		try {
			double price = getPrice();

			if (price == 0) {
				shortToast("Please Input Price.");
				return;
			}

			long maxCash = (long) Math.floor((currentCash / (100 * price)));
			if (maxCash < 0) maxCash = 0;

			fieldVolume.setText(priceFormat.format(maxCash));
			calculateTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same formula as doMaxCash, but the budget is currentLimit.
	 */
	private void doMaxLimit() {
		try {
			double price = getPrice();

			if (price == 0) {
				shortToast("Please Input Price.");
				return;
			}

			long maxLimit = (long) Math.floor((currentLimit / (100 * price)));
			if (maxLimit < 0) maxLimit = 0;

			fieldVolume.setText(priceFormat.format(maxLimit));
			calculateTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doSendBuy() {
		try {
			// Reads every field again at confirm time, so the order uses what the fields hold when
			// the dialog's buy callback fires. Values that fail to parse come back as 0.
			double price = getPrice();
			double volume = getVolume();
			double p = getIfPrice();
			String token = MarketData.getInstance().getToken();
			String stockCode = MarketData.getInstance().getDefaultStockCode();

			String goodTillDate = txtCalendar.getText().toString();
			// The calendar text must have at least three space-separated parts; the middle part
			// goes through monthToNumber and the three are joined with '/'. With fewer parts the
			// indexing throws and the catch ends the method without sending.
			String[] subTextGoodTillDate = goodTillDate.split(" ");
			goodTillDate = subTextGoodTillDate[0] + "/" + MarketData.getInstance().monthToNumber(subTextGoodTillDate[1]) + "/" + subTextGoodTillDate[2];

			String suffix = "L";
			if (spinnerPrice.getSelectedItemPosition() == 1) {
				suffix = "B";
			} else if (spinnerPrice.getSelectedItemPosition() == 2) {
				suffix = "A";
			}

			String condition = "=";
			if (spinnerEqual.getSelectedItemPosition() == 1) {
				condition = ">";
			} else if (spinnerEqual.getSelectedItemPosition() == 2) {
				condition = "<";
			}

			// The listener is read from the current client before recreateInstance is called, then
			// passed to sendAdvBuy. The int casts truncate any fraction in price, volume and IF
			// price.
			ConnectionListener listener = TradeClient.getInstance().getListener();

			TradeClient.recreateInstance().sendAdvBuy(listener, token, stockCode, (int) price, (int) volume, goodTillDate, suffix.charAt(0), condition.charAt(0), (int) p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void swipeLeft() {
		// Wraps from 0 back to 2; swipeRight wraps from 2 to 0. Title, indicator and adapter page
		// are then updated together so they show the same page.
		currentPos--;
		if (currentPos == -1) {
			currentPos = 2;
		}
		adjustTitle();
		IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
		mAdapter.adjustView(currentPos);
	}

	private void swipeRight() {
		currentPos++;
		if (currentPos == 3) {
			currentPos = 0;
		}
		adjustTitle();
		IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
		mAdapter.adjustView(currentPos);
	}

	private void adjustTitle() {
		if (currentPos == VOLUME) {
			txtTitle.setText("Volume");
		} else if (currentPos == ADD) {
			txtTitle.setText("Add");
		} else if (currentPos == CHANGE) {
			txtTitle.setText("Chg (%)");
		}
	}

	private void doShowCalculator() {
		doShowCalculator(false);
	}

	/**
	 * Sends the current price and volume text and the raw book and quote; is_volume is added only
	 * for the volume field. The result comes back under request code 14.
	 */
	private void doShowCalculator(boolean isVolume) {
		try {
			Intent intent = new Intent(getContext(), ActCalculator.class);
			intent.putExtra("price", fieldPrice.getText());
			intent.putExtra("volume", fieldVolume.getText());
			intent.putExtra("order_book", lastOrderBookMessage);
			intent.putExtra("quote", lastQuoteMessage);

			if (isVolume) {
				intent.putExtra("is_volume", "true");
			}

			startActivityForResult(intent, 14);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses request code 15, so the result updates only fieldIfprice.
	 */
	private void doShowCalculatorAdvanced() {
		try {
			Intent intent = new Intent(getContext(), ActCalculator.class);
			intent.putExtra("price", fieldPrice.getText());
			intent.putExtra("order_book", lastOrderBookMessage);
			intent.putExtra("quote", lastQuoteMessage);

			startActivityForResult(intent, 15);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void calculateTotal() {
		try {
			String pPrice = fieldPrice.getText().toString();
			// Both ',' and '.' are stripped, so "1.250" and "1,250" both read as 1250. Total =
			// price × volume × 100; for example 500 × 20 × 100 = 1,000,000. If either field fails
			// to parse, the catch skips both the total and the max refresh.
			pPrice = pPrice.replaceAll(",", "").replaceAll("\\.", "");
			double price = Double.parseDouble(pPrice);

			String pVolume = fieldVolume.getText().toString();
			pVolume = pVolume.replaceAll(",", "").replaceAll("\\.", "");
			double volume = Double.parseDouble(pVolume);

			double total = price * volume * 100;

			txtTotal.setText(priceFormat.format(total));

			showMaxLimitCash();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processLoginTradingData(String data) {
		try {
			// Success is "OK" appearing anywhere in the value, in any case. A null
			// dialogLoginTrading throws here and the catch swallows it.
			String value = PayloadDecoder.extractValue(data, " _data=");
			longToast(value);

			int indexOk = value.toUpperCase().indexOf("OK");
			if (indexOk >= 0) {
				MarketData.getInstance().setLoggedIn(true);
				PrefStore.put("is_pin_entered", Boolean.TRUE);
				dialogLoginTrading.dismiss();
			} else {
				dialogLoginTrading.showError(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processQuotePacket(String data) {
		try {
			// The raw text is stored first so onResume can replay it even when parsing fails. A
			// missing or bad _p keeps the earlier prevPrice.
			lastQuoteMessage = data;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			String previous = PayloadDecoder.extractValue(data, " _p=");
			prevPrice = Double.parseDouble(previous);
		} catch (Exception e) { }

		try {
			String stringLast = PayloadDecoder.extractValue(data, " _l=");
			last = Double.parseDouble(stringLast);

			// A last of 0 falls back to prevPrice, so the change and percentage show 0.
			if (last == 0) {
				last = prevPrice;
			}

			int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

			txtLast.setText(priceFormat.format(last));
			txtLast.setTextColor(color);

			double chg = last - prevPrice;
			txtChg.setText(priceFormat.format(chg));
			txtChg.setTextColor(color);

			// For example, last 1,050 against previous 1,000 gives a change of 50 and 5.00%. A
			// prevPrice of 0 gives 0.
			double p = prevPrice == 0 ? 0 : (100 * (last - prevPrice) / prevPrice);
			txtChgPersen.setText(persenFormat.format(p) + "%");
			txtChgPersen.setTextColor(color);

			// Price is filled from last only while the field reads exactly "0", such as after
			// doReset, so a price the user entered is left alone.
			if (fieldPrice.getText().toString().equals("0"))
				fieldPrice.setText(priceFormat.format(last));
		} catch (Exception e) {
		}
	}

	public void processPortfolioPacket(String data) {
		try {
			lastPortfolioMessage = data;

			// Only the first '|' record of _data is used, split on ':' and read by index. Fields
			// 1, 3, 4, 7 and 15 are required, 16 and 17 are optional, and field 2 becomes
			// currentLimit.
			String stockData = PayloadDecoder.extractValue(data, " _data=");
			String parsedStockData = stockData.split("\\|")[0];
			String[] stockDetails = parsedStockData.split(":");

			// These locals shadow the fields of the same names. They take the current token's
			// prices from MarketData and keep their starting values if that call throws.
			double lastPrice = 0.2;
			double prevPrice = 0.3;

			try {
				String token = MarketData.getInstance().getToken();
				lastPrice = MarketData.getInstance().getLastPrice(token);
				prevPrice = MarketData.getInstance().getPreviousPrice(token);
			} catch (Exception e) { }

			double freeStock = Double.parseDouble(stockDetails[4]);
			double potentialFreeStock = freeStock + (freeStock * lastPrice);
			double firstBuy = Double.parseDouble(stockDetails[1]);
			double accountBalance = firstBuy + Double.parseDouble(stockDetails[7]);
			double currentAccountBalance = Double.parseDouble(stockDetails[3]) + Double.parseDouble(stockDetails[7]);
			double plWdo = Double.parseDouble(stockDetails[15]);

			double buyPrev = 0;
			double soldPrev = 0;
			// stays 0 when the previous-day fields are missing
			double cashBalance = 0;

			try {
				buyPrev = Double.parseDouble(stockDetails[16]);
				soldPrev = Double.parseDouble(stockDetails[17]);

				double currentValuePrev = buyPrev + (buyPrev * lastPrice);
				double buyPrevTl = soldPrev - (soldPrev * prevPrice);
				cashBalance = currentAccountBalance - currentValuePrev + buyPrevTl - plWdo;
			} catch (Exception e) { }

			// For example, with fields 4, 16 and 17 at 0, fields 3=1,000, 7=200 and 15=100 give
			// 1,000 + 200 − 100 = 1,100. A parse failure before this point leaves currentCash and
			// currentLimit unchanged; if only field 2 fails, currentCash is updated but
			// currentLimit is not.
			double ncm = cashBalance - potentialFreeStock;

			currentCash = ncm;
			currentLimit = Double.parseDouble(stockDetails[2]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processOrderBookPacket(String data) {
		try {
			// Stored before parsing so onResume and the calculator get the latest book even if
			// parsing fails.
			lastOrderBookMessage = data;

			try {
				String parsedPrevPrice = PayloadDecoder.extractValue(data, " _p=");
				prevPrice = Double.parseDouble(parsedPrevPrice);
			} catch (Exception e) { }

			double maxVolume = 0;

			// bids fill rows 9..0, offers fill rows 10..19
			for (int i = 0; i < 10; i++) {
				boolean hasBid = false;

				OrderDetail detailBid = mAdapter.getItem(9 - i);
				// Every row, including a blanked one, gets the previous price as an int in its
				// volume slot.
				detailBid.setVolume((int) prevPrice);

				try {
					// A level reads as price|volume|freq. A missing value, or one shorter than two
					// characters, blanks the row. The percentage uses the same formula as the
					// quote change, and setCount stores the color for the row.
					String ob = PayloadDecoder.extractValue(data, " _b" + i + "=");
					if (ob == null || ob.length() < 2) {
						detailBid.setCode("");
						detailBid.setTitle("");
						detailBid.setNote("");
						detailBid.setName("");
						detailBid.setDate("");
						detailBid.setQuantity(0);
					} else {
						String[] obSub = ob.split("\\|");
						double price = Double.parseDouble(obSub[0]);
						double volume = Double.parseDouble(obSub[1]);
						double freq = Double.parseDouble(obSub[2]);
						double persen = prevPrice == 0 ? 0 : (100 * (price - prevPrice) / prevPrice);

						// The largest volume is tracked across both sides so that bid and offer
						// bars share one scale.
						if (maxVolume < volume) {
							maxVolume = volume;
						}

						try {
							MarketData marketData = MarketData.getInstance();
							int bgColor = marketData.getPriceChangeColor(getResources(), price, prevPrice);
							detailBid.setCode(priceFormat.format(price));
							detailBid.setTitle(priceFormat.format(price));
							detailBid.setNote(persenFormat.format(persen) + "%");

							detailBid.setQuantity((int) volume);
							detailBid.setName(priceFormat.format(volume));
							detailBid.setDate(priceFormat.format(freq));
							detailBid.setCount(bgColor);

							hasBid = true;
						} catch (Exception e) {
							detailBid.setCode("");
							detailBid.setTitle("");
							detailBid.setNote("");
							detailBid.setName("");
							detailBid.setDate("");
							detailBid.setQuantity(0);
						}
					}
				} catch (Exception e) {
					detailBid.setCode("");
					detailBid.setTitle("");
					detailBid.setNote("");
					detailBid.setName("");
					detailBid.setDate("");
					detailBid.setQuantity(0);
				}

				boolean hasAsk = false;

				OrderDetail detailAsk = mAdapter.getItem(i + 10);
				detailAsk.setVolume((int) prevPrice);

				try {
					String oo = PayloadDecoder.extractValue(data, " _o" + i + "=");
					if (oo == null || oo.length() < 2) {
						detailAsk.setCode("");
						detailAsk.setTitle("");
						detailAsk.setNote("");
						detailAsk.setName("");
						detailAsk.setDate("");
						detailAsk.setQuantity(0);
					} else {
						String[] ooSub = oo.split("\\|");
						double price = Double.parseDouble(ooSub[0]);
						double volume = Double.parseDouble(ooSub[1]);
						double freq = Double.parseDouble(ooSub[2]);
						double persen = prevPrice == 0 ? 0 : (100 * (price - prevPrice) / prevPrice);

						if (maxVolume < volume) {
							maxVolume = volume;
						}

						MarketData marketData = MarketData.getInstance();

						int bgColor = marketData.getPriceChangeColor(getResources(), price, prevPrice);
						detailAsk.setCode(priceFormat.format(price));
						detailAsk.setTitle(priceFormat.format(price));
						detailAsk.setNote(persenFormat.format(persen) + "%");

						detailAsk.setQuantity((int) volume);
						detailAsk.setName(priceFormat.format(volume));
						detailAsk.setDate(priceFormat.format(freq));
						detailAsk.setCount(bgColor);

						hasAsk = true;
					}
				} catch (Exception e) {
					detailAsk.setCode("");
					detailAsk.setTitle("");
					detailAsk.setNote("");
					detailAsk.setName("");
					detailAsk.setDate("");
					detailAsk.setQuantity(0);
				}

				// Every level is read, so rows this packet leaves empty are blanked rather than
				// keeping what they held before this packet.
				if (!hasBid && !hasAsk) {
					// no more data
					continue;
				}
			}

			// Quantities become a percentage of the largest volume; for example, 500 against a
			// maximum of 2,000 becomes 25. If no level parsed, maxVolume stays 0, each 0/0 is NaN,
			// and the int cast turns it into 0.
			for (int i = 0; i < 10; i++) {
				OrderDetail detailBid = mAdapter.getItem(i);
				OrderDetail detailAsk = mAdapter.getItem(i + 10);

				detailBid.setQuantity((int)((detailBid.getQuantity() * 100.0) / maxVolume));
				detailAsk.setQuantity((int)((detailAsk.getQuantity() * 100.0) / maxVolume));
			}
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processReplyBuyPacket(String data) {
		try {
			// A status that does not parse as an int throws, and nothing is shown or reset.
			String status = PayloadDecoder.extractValue(data, " _status=");
			int intStatus = Integer.parseInt(status);

			String message = MarketData.getInstance().getOrderResultMessage(intStatus);

			txtMessage.setText(message);
			doReset();

			rlBottom.setVisibility(View.VISIBLE);
			// Hides the result bar after 10,000 ms, but skips this when the fragment is no longer
			// added.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						rlBottom.setVisibility(View.GONE);
					}
				}
			}, 10000);

			txtTitleNotif.setText("BUY");
			txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doReset() {
		try {
			// Writing "0" lets the next quote packet refill the price. calculateTotal then shows a
			// total of 0, and showMaxLimitCash shows 0 for both maximums.
			fieldPrice.setText("0");
			fieldVolume.setText("0");
			fieldIfprice.setText("0");
			calculateTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showBuyConfirmation() {
		// Casts the host activity to ActMain; nothing is shown when getCurrentStock returns null.
		ContactProfile detail = ((ActMain) getActivity()).getCurrentStock();
		if (detail != null) {
			DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), detail, true, orderBooking);
			dialog.show();
			dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
				@Override
				public void onBuySuccess() {
					rlBottom.setVisibility(View.VISIBLE);
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								rlBottom.setVisibility(View.GONE);
							}
						}
					}, 10000);

					txtTitleNotif.setText("BUY");
					txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
				}

				@Override
				public void onSellSuccess() {
					rlBottom.setVisibility(View.VISIBLE);
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isAdded()) {
								rlBottom.setVisibility(View.GONE);
							}
						}
					}, 10000);

					txtTitleNotif.setText("SELL");
					txtTitleNotif.setTextColor(getResources().getColor(R.color.green));
				}
			});
		}
	}

	private void doClickPrice(int position) {
		try {
			// Copies the row's price text; a blank row gives "", which makes calculateTotal throw,
			// so the total is not updated.
			OrderDetail detail = mAdapter.getItem(position);
			fieldPrice.setText(detail.getCode());
			calculateTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDatePicker(int y, int m, int d) {
		// Locale.setDefault changes the default locale for the whole process, not just this
		// dialog.
		Locale.setDefault(new Locale("en", "US"));

		DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateListener, y, m, d);
		if (!datePickerDialog.isShowing()) {
			datePickerDialog.show();
		}
	}

	private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			currentYear = year;
			currentMonth = month;
			currentDay = day;

			// DatePicker months are zero-based, so 1 is added to get the month number shown in the
			// text.
			dateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(day);

			txtCalendar.setText(DateFormatter.format(dateString));
		}
	};

	private void showAccountDialog() {
		try {
			// A dialog that is already showing is reused; otherwise a new one is made. The field
			// is kept so that processLoginTradingData can dismiss it or show an error on it.
			if (dialogLoginTrading == null || !dialogLoginTrading.isShowing()) {
				dialogLoginTrading = new DialogLoginTrading(getContext());
			}
			if (!dialogLoginTrading.isShowing()) {
				dialogLoginTrading.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when MarketData reports a login; otherwise it opens the login dialog and
	 * returns false.
	 */
	private boolean checkIfPinEntered() {
		if (!MarketData.getInstance().isLoggedIn()) {
			showAccountDialog();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Strips the same separators as calculateTotal and returns 0 when parsing fails, so callers
	 * treat bad input the same as a missing value. getIfPrice and getVolume work the same way on
	 * their fields.
	 */
	private double getPrice() {
		double price = 0;

		try {
			String sPrice = fieldPrice.getText().toString();
			sPrice = sPrice.replaceAll(",", "").replaceAll("\\.", "");
			price = Double.parseDouble(sPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return price;
	}

	private double getIfPrice() {
		double ifPrice = 0;

		try {
			String sIfPrice = fieldIfprice.getText().toString();
			sIfPrice = sIfPrice.replaceAll(",", "").replaceAll("\\.", "");
			ifPrice = Double.parseDouble(sIfPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ifPrice;
	}

	private double getVolume() {
		double volume = 0;

		try {
			String sVolume = fieldVolume.getText().toString();
			sVolume = sVolume.replaceAll(",", "").replaceAll("\\.", "");
			volume = Double.parseDouble(sVolume);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return volume;
	}

	/**
	 * Uses the same formulas as doMaxLimit and doMaxCash, but only displays the results and does
	 * not change the volume.
	 */
	private void showMaxLimitCash() {
		try {
			double price = getPrice();

			if (price == 0) {
				txtMaxLimit.setText("0");
				txtMaxCash.setText("0");

				return;
			}

			long maxLimit = (long) Math.floor((currentLimit / (100 * price)));
			if (maxLimit < 0) maxLimit = 0;

			txtMaxLimit.setText(priceFormat.format(maxLimit));

			long maxCash = (long) Math.floor((currentCash / (100 * price)));
			if (maxCash < 0) maxCash = 0;

			txtMaxCash.setText(priceFormat.format(maxCash));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doBuy() {
		try {
			// Checks run in order: login, then price, volume and IF price each above 0, then a
			// date of at least three characters. The first check that fails shows a toast and
			// stops.
			if (!checkIfPinEntered()) {
				return;
			}

			double price = getPrice();
			if (price <= 0) {
				longToast("Please Enter Price.");
				return;
			}

			double volume = getVolume();
			if (volume <= 0) {
				longToast("Please Enter Volume.");
				return;
			}

			double p = getIfPrice();
			if (p <= 0) {
				longToast("Please Enter IF Price.");
				return;
			}

			String goodTillDate = txtCalendar.getText().toString();
			if (goodTillDate == null || goodTillDate.length() < 3) {
				longToast("Please Enter Good Till Date.");
				return;
			}

			// ContactProfile carries the order to the dialog: the stock code goes in first name,
			// price in ward, volume in key, total (100 × price × volume) in province, IF price in
			// nickname, date in zip, condition in prefix and price source in suffix.
			ContactProfile detail = new ContactProfile();
			detail.setFirstName(MarketData.getInstance().getDefaultStockCode());
			detail.setWard(priceFormat.format(price));
			detail.setKey(priceFormat.format(volume));
			detail.setProvince(priceFormat.format(100*(price * volume)));

			String suffix = "L";
			if (spinnerPrice.getSelectedItemPosition() == 1) {
				suffix = "B";
			} else if (spinnerPrice.getSelectedItemPosition() == 2) {
				suffix = "A";
			}

			String condition = "=";
			if (spinnerEqual.getSelectedItemPosition() == 1) {
				condition = ">";
			} else if (spinnerEqual.getSelectedItemPosition() == 2) {
				condition = "<";
			}

			detail.setNickname(priceFormat.format(p));
			detail.setZip(goodTillDate);

			detail.setPrefix(condition);
			detail.setSuffix(suffix);

			txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());

			DialogAdvancedBuySellConfirmation dialog = new DialogAdvancedBuySellConfirmation(getContext(), detail, true, orderBooking);
			dialog.show();
			dialog.setData();
			// The order is sent only from onBuySuccess; the sell callback does nothing on this buy
			// screen.
			dialog.setDialogBuySellListener(new DialogAdvancedBuySellConfirmation.DialogBuySellListener() {
				@Override
				public void onBuySuccess() {
					doSendBuy();
				}

				@Override
				public void onSellSuccess() { }
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDialogNotice() {
		// The confirm button only closes the dialog.
		final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_notice, true).build();
		Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
