/*
 * Drives a buy-order screen: a twenty-row order book, the last price and its change, and entry of
 * price and volume with a computed total and the largest volume cash or limit allows. Public
 * process methods receive packet strings, parse them with PayloadDecoder, keep the latest raw
 * packet and update prevPrice, currentCash and currentLimit, and onResume replays the kept
 * packets. Price and volume exist only as text in fieldPrice and fieldVolume, and they are
 * re-parsed on every use. A buy runs doBuy, the login check, a confirmation dialog, then doSendBuy
 * through TradeClient.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentMainOrderList;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;

import model.ContactProfile;
import model.OrderDetail;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import app.ui.DateFormatter;

public class FragmentBuy extends BaseFragment implements View.OnClickListener {
	
	TextView txtTitle;
	ListView lvPrice;
	LinearLayout llIndicator;
	TextView fieldPrice;
	TextView fieldVolume;
	TextView txtTotal;
	TextView txtMaxLimit;
	TextView txtMaxCash;
	CheckBox cbPrevent;
	Button btnMaxLimit;
	Button btnMaxCash;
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
	
	/**
	 * Page positions of the price list, cycled by swipes and passed to PriceListAdapter.adjustView
	 * and the page indicator. The three values match the three indicator dots created in
	 * onCreateView.
	 */
	public static final int VOLUME = 0;
	public static final int ADD = 1;
	public static final int CHANGE = 2;
	
	/**
	 * Tab ids for the txtNg and txtTn toggles handled by adjustTab.
	 */
	private static final int NG = 0;
	private static final int TN = 1;
	
	private static final String ARG_NON_REGULAR = "arg_non_regular";
	private static final String ARG_GTC = "arg_gtc";
    private static final String ARG_ORDER_BOOKING = "arg_order_booking";
	
	/**
	 * Horizontal travel, in the pixel coordinates MotionEvent.getX reports, that a touch on the
	 * price list must exceed between down and up to count as a swipe.
	 */
	private static final int MIN_DISTANCE = 200;
	
	private PriceListAdapter mAdapter;
	
	// swipe left = currentPos - 1
	// swipe right = currentPos + 1
	private int currentPos;
	
	/**
	 * Starts at -1 in onCreate, so the first adjustTab call always applies its colors.
	 */
	private int currentTab;
	
	private boolean nonRegular;
	
	private boolean gtc;

    private boolean orderBooking;
	
	private DialogLoginTrading dialogLoginTrading;
	
	/**
	 * Holds the down position of the current touch on the price list; x2 holds the up position.
	 */
	private float x1;
	
	private float x2;

	/**
	 * Date-picker state starts at today's date, read once when the fragment object is constructed,
	 * and is replaced by the user's pick in onDateListener.
	 */
	private Calendar calendar = Calendar.getInstance();
	private int currentYear = calendar.get(Calendar.YEAR);
	private int currentMonth = calendar.get(Calendar.MONTH);
	private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	private String dateString;
	
	/**
	 * Set by quote packets, and prevPrice is also overwritten by order book packets. Both feed the
	 * change display and the percent shown for each row.
	 */
	private double last = 0d;
	private double prevPrice = 0d;
	
	/**
	 * Filled by processPortfolioPacket. Both stay 0 until a portfolio packet parses, so the
	 * maximum volumes show 0 until then.
	 */
	private double currentCash = 0d;
	private double currentLimit = 0d;
	
	/**
	 * Raw copies of the latest packets, kept so onResume can redraw and the calculator can receive
	 * the same data.
	 */
	private String lastOrderBookMessage = null;
	private String lastQuoteMessage = null;
	private String lastPortfolioMessage = null;
	
	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	/**
	 * Formats with grouping and no decimals, so 1234567.8 shows as 1,234,568. getPrice, getVolume
	 * and calculateTotal strip both ',' and '.' to read such text back.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
	
	/**
	 * Each factory sets only its own flags. Bundle.getBoolean returns false for absent keys, so
	 * the other flags read as false in onCreate.
	 */
	public static FragmentBuy newInstance(boolean orderBooking) {
		FragmentBuy fragment = new FragmentBuy();
		Bundle args = new Bundle();
		args.putBoolean(ARG_ORDER_BOOKING, orderBooking);
		fragment.setArguments(args);
		return fragment;
	}

    public static FragmentBuy newInstance(boolean nonRegular, boolean gtc) {
        FragmentBuy fragment = new FragmentBuy();
        Bundle args = new Bundle();
        args.putBoolean(ARG_NON_REGULAR, nonRegular);
        args.putBoolean(ARG_GTC, gtc);
        fragment.setArguments(args);
        return fragment;
    }

	
	private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			currentYear = year;
			currentMonth = monthOfYear;
			currentDay = dayOfMonth;
			
			// DatePicker months are zero-based, hence the +1. The picked values are also kept so
			// that the next picker opens at them.
			dateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
			txtCalendar.setText(DateFormatter.format(dateString));
		}
		
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
			case R.id.btn_order_list:
				// Replaces the content of frame_content with the order list, so this fragment's
				// view is destroyed.
				mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentMainOrderList.newInstance()).commit();
				break;
			case R.id.field_price:
				doShowCalculator();
				break;
			case R.id.field_volume:
				// true asks the calculator to open on volume.
				doShowCalculator(true);
				break;
			case R.id.txt_calendar:
				showDatePicker(currentYear, currentMonth, currentDay);
				break;
			case R.id.txt_ng:
				adjustTab(NG);
				break;
			case R.id.txt_tn:
				adjustTab(TN);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new PriceListAdapter(getContext());
		// Twenty empty rows must exist before any order book packet arrives, because
		// processOrderBookPacket fetches rows 0 to 19 by position and fills them in place.
		mAdapter.addObjects(getDummy());
		
		currentPos = 0;
		currentTab = -1;
		
		Bundle args = getArguments();
		if (args != null) {
			nonRegular = args.getBoolean(ARG_NON_REGULAR);
			gtc = args.getBoolean(ARG_GTC);
            orderBooking = args.getBoolean(ARG_ORDER_BOOKING);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_buy, container, false);
		// The view fields are null before this call and after onDestroyView, and everything below
		// depends on them.
		ButterKnife.bind(this, v);
		
		// Three dots for the VOLUME, ADD and CHANGE pages, starting at VOLUME to match currentPos.
		IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
		IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
		
		cbPrevent.setVisibility(View.GONE);
		cbPrevent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cbPrevent.setTextColor(getResources().getColor(isChecked ? R.color.azure : R.color.color_text_2));
			}
			
		});
		
		lvPrice.setAdapter(mAdapter);
		// Returning false also leaves the touch to the ListView, so scrolling and item clicks
		// still work alongside swipes. Example: down at x=100 and up at x=350 give deltaX 250 >
		// 200, a right swipe; up at x=250 gives 150 and nothing happens.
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
		                }
		                else if (deltaX * -1  > MIN_DISTANCE) {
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
		btnMaxLimit.setOnClickListener(this);
		btnMaxCash.setOnClickListener(this);
		btnNotice.setOnClickListener(this);
		btnBuy.setOnClickListener(this);
		txtNg.setOnClickListener(this);
		txtTn.setOnClickListener(this);
		txtCalendar.setOnClickListener(this);
        btnOrderList.setOnClickListener(this);
		
		// These sections stay as the layout defines them unless the matching flag is set; nothing
		// here hides them.
		if (nonRegular) {
			llNegotiated.setVisibility(View.VISIBLE);
		}
		if (gtc) {
			llValidDate.setVisibility(View.VISIBLE);
		}
        if (orderBooking) {
            btnNotice.setVisibility(View.VISIBLE);
        }
		
        try {
            String token = MarketData.getInstance().getUserId();
            if (token != null) {
                fieldPrice.setText(token);
            }
        }
        catch (Exception ex) {}

        return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Replays the kept packets in this order, so the order book, quote line and cash and limit
		// values show data received before the view was rebuilt. After that, a missing trading
		// login brings up the login dialog.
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
	
	/**
	 * Success is any message containing OK in any letter case. It marks MarketData as logged in,
	 * stores is_pin_entered in PrefStore and closes the dialog; any other message goes to the
	 * dialog as an error. dialogLoginTrading must already exist, otherwise the exception is only
	 * printed.
	 */
	public void processLoginTradingData(String packet) {
		try {
			String message = PayloadDecoder.extractValue(packet, " _data=");
			longToast(message);
			
			if (message.toUpperCase().indexOf("OK") >= 0) {
				MarketData.getInstance().setLoggedIn(true);
				PrefStore.put("is_pin_entered", Boolean.TRUE);
				
				dialogLoginTrading.resetRetry();
				dialogLoginTrading.dismiss();
			}
			else {
				dialogLoginTrading.showError(message);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void processPortfolioPacket(String packet) {
		try {
			// Stored before parsing, so even a packet that fails to parse is replayed in onResume.
			lastPortfolioMessage = packet;
			
			// Only the first '|' segment of the _data value is used, split on ':' into numbered
			// fields. An index past the end throws and leaves currentCash and currentLimit as they
			// were.
			String contentMessage = PayloadDecoder.extractValue(packet, " _data=").split("\\|")[0];
			String[] contentField = contentMessage.split(":");
			
			// The local last and previous shadow the quote fields. These fallback values stay in
			// use when the MarketData lookup throws.
			double last = 0.2D;
			double previous = 0.3D;
			try {
				String token = MarketData.getInstance().getToken();
				last = MarketData.getInstance().getLastPrice(token);
				previous = MarketData.getInstance().getPreviousPrice(token);
			}
			catch (Exception ex) {}
			
			double totalBuyLot = Double.parseDouble(contentField[4]);
			// Example: field 4 = 10 and last = 0.2 give 10 + 10 × 0.2 = 12.
			double totalBuyValue = totalBuyLot + (totalBuyLot * last);
			
			double totalSoldValue = Double.parseDouble(contentField[1]) + Double.parseDouble(contentField[7]);
			double totalBought = Double.parseDouble(contentField[3]) + Double.parseDouble(contentField[7]);
			
			double otherDeduction = Double.parseDouble(contentField[15]);
			double available = 0D;
			// If field 16 or 17 is absent or unparseable, available stays 0 and currentCash
			// becomes minus totalBuyValue.
			try {
				double totalPendingBuy = Double.parseDouble(contentField[16]);
				totalPendingBuy = totalPendingBuy + (totalPendingBuy * last);
				
				double totalPendingSell = Double.parseDouble(contentField[17]);
				totalPendingSell = totalPendingSell - (totalPendingSell * previous);
				
				available = totalBought - totalPendingBuy + totalPendingSell - otherDeduction;
			}
			catch (Exception ex) {}
			
			currentCash = available - totalBuyValue;
			// Set after currentCash, so a bad field 2 updates the cash but leaves the old limit.
			currentLimit = Double.parseDouble(contentField[2]);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void processQuotePacket(String packet) {
		try {
			lastQuoteMessage = packet;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		
		try {
			// A missing or bad _p keeps the previous prevPrice.
			prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
		}
		catch (Exception ex) {}
		
		try {
			last = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
			// A zero last price falls back to the previous price, which shows zero change.
			// Example: _p=1000 and _l=1050 give chg 50 and 5.00%. A prevPrice of 0 shows 0%
			// instead of dividing.
			if (last == 0D) {
				last = prevPrice;
			}
			
			int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
			
			txtLast.setText(priceFormat.format(last));
			txtLast.setTextColor(color);
			
			double chg = last - prevPrice;
			double persen = prevPrice == 0 ? 0 : 100D * chg / prevPrice;
			
			txtChg.setText(priceFormat.format(chg));
			txtChg.setTextColor(color);
			txtChgPersen.setText(persenFormat.format(persen) + "%");
			txtChgPersen.setTextColor(color);
			
			// Fills the price only while it reads exactly "0", the value that doReset and
			// doChangeStock write, so a price the user typed is kept.
			if (fieldPrice.getText().toString().equals("0")) {
				fieldPrice.setText(priceFormat.format(last));
			}
		}
		catch (Exception ex) {}
	}
	
	public void processReplyBuyPacket(String packet) {
		try {
			// A missing or non-numeric _status throws, so nothing below runs and the fields keep
			// their values.
			int status = Integer.parseInt(PayloadDecoder.extractValue(packet, " _status="));
			String message = MarketData.getInstance().getOrderResultMessage(status);
			txtMessage.setText(message);
			
			doReset();
			
			rlBottom.setVisibility(View.VISIBLE);
			// Hides the result banner after 10 seconds; the isAdded check skips this for a
			// fragment that has already been removed.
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
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void processOrderBookPacket(String packet) {
		try {
			lastOrderBookMessage = packet;
			
			try {
				prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
			}
			catch (Exception ex) {}
			
			int index;
			int iVolume;
			double dVolume;
			double dPrice;
			double dPersen;
			int color;
			double dFrequency;
			boolean bidFound;
			boolean offerFound;
			
			double maxVolume = 0d;
			
			// Level i fills two rows: bid i goes to row 9 - i and offer i to row 10 + i. So _b0 is
			// row 9, next to _o0 at row 10, and _b9 is row 0, while _o9 is row 19. Every row also
			// gets prevPrice as its volume.
			for (int i=0; i<10; i++) {
				index = 9 - i;
				OrderDetail od = mAdapter.getItem(index);
				od.setVolume((int) prevPrice);
				bidFound = false;
				
				try {
					String sBid = PayloadDecoder.extractValue(packet, " _b" + i + "=");
					
					// A value that is absent or shorter than two characters counts as an empty
					// level. Text and quantity are cleared, but the row's count keeps its old
					// color.
					if (sBid == null || sBid.length() < 2) {
						od.setCode("");
						od.setTitle("");
						od.setNote("");
						od.setName("");
						od.setDate("");
						od.setQuantity(0);
					}
					else {
						// Level text is price|volume|frequency. Fewer than three parts throws into
						// the outer catch, which clears the row.
						String[] field = sBid.split("\\|");
						dPrice = Double.parseDouble(field[0]);
						dVolume = Double.parseDouble(field[1]);
						dFrequency = Double.parseDouble(field[2]);
						
						// Example: prevPrice 1000 and price 990 give -1.00%.
						dPersen = prevPrice == 0 ? 0 : ((dPrice-prevPrice) * 100) / prevPrice;
						
						if (dVolume > maxVolume) {
							maxVolume = dVolume;
						}
						
						try {
							color = MarketData.getInstance().getPriceChangeColor(getResources(), dPrice, prevPrice);
							
							od.setCode(priceFormat.format(dPrice));
							od.setTitle(priceFormat.format(dPrice));
							od.setNote(persenFormat.format(dPersen) + "%");
							od.setQuantity((int) dVolume);
							od.setName(priceFormat.format(dVolume));
							od.setDate(priceFormat.format(dFrequency));
							od.setCount(color);
							bidFound = true;
						}
						catch (Exception ex) {
							od.setCode("");
							od.setTitle("");
							od.setNote("");
							od.setName("");
							od.setDate("");
							od.setQuantity(0);
						}
					}
				}
				catch (Exception ex) {
					od.setCode("");
					od.setTitle("");
					od.setNote("");
					od.setName("");
					od.setDate("");
					od.setQuantity(0);
				}
				
				index = i + 10;
				od = mAdapter.getItem(index);
				od.setVolume((int) prevPrice);
				offerFound = false;
				
				try {
					String sOffer = PayloadDecoder.extractValue(packet, " _o" + i + "=");
					
					if (sOffer == null || sOffer.length() < 2) {
						od.setCode("");
						od.setTitle("");
						od.setNote("");
						od.setName("");
						od.setDate("");
						od.setQuantity(0);
					}
					else {
						String[] field = sOffer.split("\\|");
						dPrice = Double.parseDouble(field[0]);
						dVolume = Double.parseDouble(field[1]);
						dFrequency = Double.parseDouble(field[2]);
						
						dPersen = prevPrice == 0 ? 0 : ((dPrice-prevPrice) * 100) / prevPrice;
						
						if (dVolume > maxVolume) {
							maxVolume = dVolume;
						}
						
						try {
							color = MarketData.getInstance().getPriceChangeColor(getResources(), dPrice, prevPrice);
							
							od.setCode(priceFormat.format(dPrice));
							od.setTitle(priceFormat.format(dPrice));
							od.setNote(persenFormat.format(dPersen) + "%");
							od.setQuantity((int) dVolume);
							od.setName(priceFormat.format(dVolume));
							od.setDate(priceFormat.format(dFrequency));
							od.setCount(color);
							offerFound = true;
						}
						catch (Exception ex) {
							od.setCode("");
							od.setTitle("");
							od.setNote("");
							od.setName("");
							od.setDate("");
							od.setQuantity(0);
						}
					}
				}
				catch (Exception ex) {
					od.setCode("");
					od.setTitle("");
					od.setNote("");
					od.setName("");
					od.setDate("");
					od.setQuantity(0);
				}
				
				// a level with neither bid nor offer is left as empty rows
				if (!bidFound && !offerFound) {
					continue;
				}
			}
			
			// Scales each quantity to a percentage of the largest volume on either side. Example:
			// volumes 500 and 2000 become 25 and 100. When no level parses, maxVolume stays 0, and
			// 0 × 100 / 0 is NaN, which the int cast turns into 0.
			for (int i=0; i<10; i++) {
				index = i;
				OrderDetail od = mAdapter.getItem(index);
				iVolume = od.getQuantity();
				iVolume = (int) (iVolume * 100d / maxVolume);
				od.setQuantity(iVolume);
				
				index = i + 10;
				od = mAdapter.getItem(index);
				iVolume = od.getQuantity();
				iVolume = (int) (iVolume * 100d / maxVolume);
				od.setQuantity(iVolume);
			}
			// One refresh after all twenty rows change.
			mAdapter.notifyDataSetChanged();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void showDatePicker(int year, int month, int day) {
		DatePickerDialog datepicker = new DatePickerDialog(getContext(), onDateListener, year, month, day);
		if (!datepicker.isShowing()) {
			datepicker.show();
		}
	}
	
	private void showDialogNotice() {
		final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
										.customView(R.layout.dialog_notice, true)
										.build();
		
		Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
			
		});
		
		dialog.show();
	}
	
	/**
	 * Ten bid rows (0 to 9) followed by ten offer rows (10 to 19).
	 */
	private List<OrderDetail> getDummy() {
		List<OrderDetail> list = new ArrayList<OrderDetail>();
		
		for (int i=0; i<20; i++) {
			list.add(new OrderDetail("", "", "", ""));
		}
		
		return list;
	}
	
	/**
	 * Strips both ',' and '.', so grouped text such as 1,250 or 1.250 reads as 1250. An empty or
	 * non-numeric field yields 0.
	 */
	private double getPrice() {
		double price = 0D;
		
		try {
			price = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return price;
	}
	
	/**
	 * Same parsing rule as getPrice, applied to the volume field.
	 */
	private double getVolume() {
		double volume = 0D;
		
		try {
			volume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return volume;
	}
	
	/**
	 * Finds the largest whole volume that currentLimit covers at the entered price, using the same
	 * price × volume × 100 rule as calculateTotal. Example: a limit of 1,000,000 at price 500
	 * gives floor(1,000,000 / 50,000) = 20. A negative limit is clamped to 0.
	 */
	private void doMaxLimit() {
		try {
			double dPrice = getPrice();
			
			if (dPrice == 0) {
				shortToast("Please Input Price.");
				return;
			}
			
			long iVolume = (long) Math.floor(currentLimit / (dPrice * 100));
			if (iVolume < 0) iVolume = 0;
			
			fieldVolume.setText(priceFormat.format(iVolume));
			calculateTotal();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same calculation as doMaxLimit, bounded by currentCash instead.
	 */
	private void doMaxCash() {
		try {
			double dPrice = getPrice();
			
			if (dPrice == 0) {
				shortToast("Please Input Price.");
				return;
			}
			
			long iVolume = (long) Math.floor(currentCash / (dPrice * 100));
			if (iVolume < 0) iVolume = 0;
			
			fieldVolume.setText(priceFormat.format(iVolume));
			calculateTotal();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void doShowCalculator() {
		doShowCalculator(false);
	}
	
	/**
	 * Sends the current texts and the kept packets. Request code 14 must match the check in
	 * onActivityResult.
	 */
	private void doShowCalculator(boolean showVolume) {
		try {
			Intent intent = new Intent(getContext(), ActCalculator.class);
			intent.putExtra("price", fieldPrice.getText());
			intent.putExtra("volume", fieldVolume.getText());
			intent.putExtra("order_book", lastOrderBookMessage);
			intent.putExtra("quote", lastQuoteMessage);
			if (showVolume) {
				intent.putExtra("is_volume", "true");
			}
			startActivityForResult(intent, 14);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == Activity.RESULT_OK && requestCode == 14) {
			if (data != null) {
				try {
					// The calculator must return price and volume as String extras; any other type
					// throws and leaves both fields unchanged.
					String price = (String) data.getSerializableExtra("price");
					String volume = (String) data.getSerializableExtra("volume");
					
					fieldPrice.setText(price);
					fieldVolume.setText(volume);
					
					calculateTotal();
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	private void calculateTotal() {
		try {
			double dPrice = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
			double dVolume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
			
			// Example: price 500 and volume 20 give 500 × 20 × 100 = 1,000,000. A parse failure
			// above skips both the total and the maximum labels.
			double total = dPrice * dVolume * 100D;
			txtTotal.setText(priceFormat.format(total));
			
			showMaxLimitCash();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Writing "0" to the price lets the next quote packet fill it again.
	 */
	private void doReset() {
		try {
			fieldPrice.setText("0");
			fieldVolume.setText("0");
			calculateTotal();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * The checks run in order: trading login, then positive price, then positive volume, and each
	 * failure returns before any dialog. The profile carries stock code, price, volume and total
	 * as formatted text for the dialog. The order is sent only from onBuySuccess.
	 */
	private void doBuy() {
		try {
			if (!checkIfPinEntered()) return;

			double dPrice = getPrice();
			if (dPrice <= 0) {
				longToast("Please Enter Price.");
				return;
			}
			
			double dVolume = getVolume();
			if (dVolume <= 0) {
				longToast("Please Enter Volume.");
				return;
			}
			
			ContactProfile cp = new ContactProfile();
			cp.setFirstName(MarketData.getInstance().getDefaultStockCode());
			cp.setWard(priceFormat.format(dPrice));
			cp.setKey(priceFormat.format(dVolume));
			cp.setProvince(priceFormat.format(dPrice * dVolume * 100D));
			txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());
			
			final DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), cp, true, orderBooking);
			dialog.show();
			dialog.setData();
			dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
				
				@Override
				public void onSellSuccess() {
				}
				
				@Override
				public void onBuySuccess() {
					doSendBuy();
				}
			});
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reads price and volume again from the fields at confirmation time and truncates both to int
	 * before TradeClient.sendBuy.
	 */
	private void doSendBuy() {
		try {
			double dPrice = getPrice();
			double dVolume = getVolume();
			
			String token = MarketData.getInstance().getToken();
			String stockCode = MarketData.getInstance().getDefaultStockCode();
			
			ConnectionListener listener = TradeClient.getInstance().getListener();
			TradeClient.getInstance().sendBuy(listener, token, stockCode, (int) dPrice, (int) dVolume);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Copies the tapped row's price text. An empty row leaves the price empty, which getPrice
	 * reads as 0.
	 */
	private void doClickPrice(int position) {
		try {
			OrderDetail od = mAdapter.getItem(position);
			fieldPrice.setText(od.getCode());
			calculateTotal();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void adjustTitle() {
		if (currentPos == VOLUME) {
			txtTitle.setText("Volume");
		}
		else if (currentPos == ADD) {
			txtTitle.setText("Add");
		}
		else if (currentPos == CHANGE) {
			txtTitle.setText("Chg (%)");
		}
	}
	
	/**
	 * Only NG and TN are styled. resetTabBg clears both before the new one is highlighted.
	 */
	private void adjustTab(int pos) {
		if (currentTab == pos) return;
		currentTab = pos;
		resetTabBg();
		
		if (currentTab == NG) {
			txtNg.setBackgroundColor(getResources().getColor(R.color.color_3));
			txtNg.setTextColor(getResources().getColor(android.R.color.white));
		}
		else if (currentTab == TN) {
			txtTn.setBackgroundColor(getResources().getColor(R.color.color_3));
			txtTn.setTextColor(getResources().getColor(android.R.color.white));
		}
	}
	
	private void resetTabBg() {
		txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		txtNg.setTextColor(getResources().getColor(R.color.color_text_2));
		
		txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
	}
	
	/**
	 * Cycles VOLUME → ADD → CHANGE → VOLUME, then updates the title, indicator and adapter with
	 * the same position.
	 */
	private void swipeRight() {
		if (currentPos == CHANGE) {
			currentPos = VOLUME;
		}
		else {
			currentPos = currentPos + 1;
		}
		
		// adjust title
		adjustTitle();
		
		// adjust page indicator
		IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
		
		// adjust adapter
		mAdapter.adjustView(currentPos);
	}
	
	/**
	 * Reverse of swipeRight, so VOLUME wraps to CHANGE.
	 */
	private void swipeLeft() {
		if (currentPos == VOLUME) {
			currentPos = CHANGE;
		}
		else {
			currentPos = currentPos - 1;
		}
		
		// adjust title
		adjustTitle();
		
		// adjust page indicator
		IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
		
		// adjust adapter
		mAdapter.adjustView(currentPos);
	}
	
	/**
	 * Applies the doMaxLimit and doMaxCash formula to both labels at once. A zero price shows 0
	 * for both instead of dividing.
	 */
	private void showMaxLimitCash() {
		try {
			double price = getPrice();
			
			if (price == 0) {
				txtMaxLimit.setText("0");
				txtMaxCash.setText("0");
				return;
			}
			
			long maxLimit = (long) Math.floor(currentLimit / (price * 100));
			if (maxLimit < 0) maxLimit = 0;
			txtMaxLimit.setText(priceFormat.format(maxLimit));
			
			long maxCash = (long) Math.floor(currentCash / (price * 100));
			if (maxCash < 0) maxCash = 0;
			txtMaxCash.setText(priceFormat.format(maxCash));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Posted through mHandler, so callers on other threads can use it. Resetting the price lets
	 * the next quote supply the new stock's price. The buy button label follows
	 * MarketData.isAccelerated for the default stock.
	 */
	public void doChangeStock() {
		try {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					try {
						fieldPrice.setText("0");
                        String stockCode = MarketData.getInstance().getDefaultStockCode();
                        if (MarketData.getInstance().isAccelerated(stockCode)) {
                            btnBuy.setText("Buy Accel");
                        } else {
                            btnBuy.setText("Buy");
                        }
					}
					catch (Exception ex) {}
				}
				
			});
		}
		catch (Exception ex) {}
	}
	
	/**
	 * Returns true only when MarketData reports a trading login. Otherwise it opens the login
	 * dialog and returns false.
	 */
	private boolean checkIfPinEntered() {
		if (!MarketData.getInstance().isLoggedIn()) {
			showAccountDialog();
		}
		else {
			return true;
		}
		return false;
	}
	
	private void showAccountDialog() {
		try {
			// A new dialog replaces the field unless the last one is still showing.
			if (dialogLoginTrading != null && dialogLoginTrading.isShowing()) {
				return;
			}
			dialogLoginTrading = new DialogLoginTrading(getContext());
			if (!dialogLoginTrading.isShowing()) {
				dialogLoginTrading.show();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Uses the host's current stock, so the activity must be ActMain. Both listeners show the
	 * result banner for 10 seconds, labeled BUY in red or SELL in green.
	 */
	private void showBuyConfirmation() {
		ContactProfile cp = ((ActMain)getActivity()).getCurrentStock();
		
		if (cp != null) {
			final DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), cp, true, orderBooking);
			dialog.show();
			dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
				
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
			});
		}
	}

}
