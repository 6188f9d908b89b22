/*
 * Drives an order status screen where three spinners pick stock, side and status filters, with a
 * date picker and an account dialog alongside. Refresh turns the spinner positions into a
 * portfolio request and an order list request on the shared TradeClient, and onResume sends the
 * same two requests unfiltered. Replies arrive through receivedPacket, which posts each packet to
 * mHandler and dispatches on its leading tag: portfolio replies fill the cash and account labels,
 * order list replies become ContactProfile rows in both recycler adapters, and login replies close
 * or update the login dialog. The client listener and COMPOSITE subscription are set in
 * onCreateView and removed in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CodeOrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.OrderListRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.DateFormatter;
import app.ui.ScrollSync;
import storage.PrefStore;
import model.ContactProfile;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener for the account, calendar and refresh views, and as the
 * TradeClient connection listener that receives packets.
 */
public class FragmentMainOrderList extends BaseFragment implements View.OnClickListener, ConnectionListener {
	LinearLayout btnRefresh;

	TextView txtTitle;

	LinearLayout btnAccount;

	TextView field1;

	TextView txtCalendar;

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

	TextView txtAccount;

	TextView txtCash;

	private CustomSpinnerAdapter adapter1;
	private CustomSpinnerAdapter adapter2;
	private CustomSpinnerAdapter adapter3;

	/**
	 * Labels for the three spinners; their indices are the positions doRefresh maps to request
	 * codes, so reordering them changes what is sent.
	 */
	private String[] items_1;
	private String[] items_2;
	private String[] items_3;
	private DialogSelectAccount dialogSelectAccount;
	private DialogLoginTrading dialogLoginTrading;
	private Calendar calendar = Calendar.getInstance();
	private int currentYear = calendar.get(Calendar.YEAR);
	private int currentMonth = calendar.get(Calendar.MONTH);
	private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	private String dateString;
	private CodeOrderListRecyclerAdapter codeOrderListRecyclerAdapter;
	private OrderListRecyclerAdapter orderListRecyclerAdapter;
	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
	/**
	 * Stock code picked on the search screen; it stays set after later picks of All and is only
	 * sent when spinner1 is on Stock Code.
	 */
	private String filterStockCode=null;

	public FragmentMainOrderList() {
	}

	public static FragmentMainOrderList newInstance() {
		FragmentMainOrderList fragment = new FragmentMainOrderList();
		return fragment;
	}

	/**
	 * Adapters and spinner item lists are built before any view exists so onCreateView can attach
	 * them; getDummy seeds both recycler adapters with an empty list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeOrderListRecyclerAdapter = new CodeOrderListRecyclerAdapter();
		orderListRecyclerAdapter = new OrderListRecyclerAdapter();

		items_1 = new String[2];
		items_1[0] = "All";
		items_1[1] = "Stock Code";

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

		adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_1);
		adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_2);
		adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items_3);

		codeOrderListRecyclerAdapter.addObjects(getDummy());
		orderListRecyclerAdapter.addObjects(getDummy());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main_order_list, container, false);
		// Fills all view fields from the inflated layout; every later line of this method depends
		// on them being non-null.
		ButterKnife.bind(this, v);
		txtTitle.setText("Order Status");

		hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int x, int y, int oldX, int oldY) {
				imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);

				// The scroll range is the first child's width minus the visible width, e.g. 1200 -
				// 400 = 800, so the right arrow hides only when x is exactly 800.
				int maxScroll=hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
				imgScrollRight.setVisibility(x == maxScroll ? View.GONE : View.VISIBLE);
			}
		});

		spinner1.setAdapter(adapter1);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				adapter1.setSelectedPos(position);
				field1.setText(items_1[position]);

				// Choosing Stock Code (position 1) opens the search screen; the picked code comes
				// back in onActivityResult under request code 12.
				if (position==1){
					Intent i = new Intent(getContext(), ActSearchStock.class);
					startActivityForResult(i, 12);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		field1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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
			public void onClick(View view) {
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
			public void onClick(View view) {
				spinner3.performClick();
			}
		});

		btnAccount.setOnClickListener(this);
		txtCalendar.setOnClickListener(this);
		btnRefresh.setOnClickListener(this);

		rvCode.setHasFixedSize(true);
		rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvCode.setAdapter(codeOrderListRecyclerAdapter);

		rvContent.setHasFixedSize(true);
		rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvContent.setAdapter(orderListRecyclerAdapter);

		// Keeps the code column and the content list scrolled together vertically; both adapters
		// receive the same rows, so their positions line up.
		ScrollSync.syncScrolling(rvCode, rvContent);

		initializeScreen();
		return v;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_account:
				showSelectAccountDialog();
				break;
			case R.id.txt_calendar:
				showDatePicker(currentYear, currentMonth, currentDay);
				break;
			case R.id.btn_refresh:
				doRefresh();
				break;
		}
	}

	public void doAction(int index) {
	}

	/**
	 * Cancels the subscription before ButterKnife.unbind nulls the view fields.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		destroyScreen();
		ButterKnife.unbind(this);
	}

	private List<ContactProfile> getDummy() {
		List<ContactProfile> objectList = new ArrayList<>();
		return objectList;
	}

	/**
	 * The account dialog is created once, flagged for order list use, and reused on later taps.
	 */
	private void showSelectAccountDialog() {
		if (dialogSelectAccount == null) {
			dialogSelectAccount = new DialogSelectAccount(getContext());
			dialogSelectAccount.setOrderList(true);
		}
		if (!dialogSelectAccount.isShowing())
			dialogSelectAccount.show();
	}

	private void showDatePicker(int year, int month, int day) {
		DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
		if (!datePickerDialog.isShowing())
			datePickerDialog.show();
	}

	/**
	 * Stores the picked date so the next picker opens on it, then builds a year-month-day string;
	 * the picker's month is zero-based, hence month + 1.
	 */
	private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month, int day) {
			currentYear = year;
			currentMonth = month;
			currentDay = day;

			dateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(day);
			txtCalendar.setText(DateFormatter.format(dateString));
		}
	};

	/**
	 * Side stays 'A' unless Buy or Sell is chosen, and status stays 'X' unless a specific status
	 * is chosen, e.g. Withdraw at position 3 sends '4'; the status is held as an int and cast back
	 * to char in the call.
	 */
	private void doRefresh() {
		try {
			int checkSelection=adapter1.getSelectedPos();
			int selectedFieldCode=checkSelection;
			int selectedFieldBuySell=adapter2.getSelectedPos();
			int selectedFieldOrderStatus=adapter3.getSelectedPos();

			char filterSide='A';
			if (selectedFieldBuySell==1)
				filterSide=OrderSide.BUY;
			else if (selectedFieldBuySell==2)
				filterSide=OrderSide.SELL;

			int statusStatus;
			if (selectedFieldOrderStatus==1)
				statusStatus='0';
			else if (selectedFieldOrderStatus==2)
				statusStatus='2';
			else if (selectedFieldOrderStatus==3)
				statusStatus='4';
			else if (selectedFieldOrderStatus==4)
				statusStatus='1';
			else
				statusStatus='X';

			// An empty code means no stock filter; with Stock Code chosen but nothing picked yet,
			// filterStockCode is still null and is sent as is.
			String selectedStock="";
			if (selectedFieldCode==1)
				selectedStock=filterStockCode;

			// Portfolio and order list are both requested for the same token; their replies arrive
			// separately through receivedPacket.
			String token = MarketData.getInstance().getToken();
			TradeClient.getInstance().sendPortfolio(this, token);
			TradeClient.getInstance().sendOrderList(this, token, selectedStock, "0", (char) statusStatus, filterSide);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the two requests with no filters. With no token set it falls back to the first key of
	 * the quotes map in that map's iteration order; an empty map throws, the catch swallows it,
	 * and nothing is requested.
	 */
	private void initializeDefaultAccount() {
		try {
			String token = MarketData.getInstance().getToken();
			if (token == null) {
				token = (String) MarketData.getInstance().quotes.keySet().toArray()[0];
			}
			TradeClient.getInstance().sendPortfolio(this, token);
			TradeClient.getInstance().sendOrderList(this, token, "", "0", 'X', 'A');
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Undoes initializeScreen: drops the COMPOSITE subscription, then calls onClosed on the
	 * client.
	 */
	private void destroyScreen() {
		try {
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
			TradeClient.getInstance().onClosed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes this fragment the client's listener, so packets reach receivedPacket, and subscribes
	 * it to COMPOSITE.
	 */
	private void initializeScreen() {
		try {
			TradeClient.getInstance().setListener(this);
			TradeClient.getInstance().subscribeIn("COMPOSITE", this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		initializeDefaultAccount();
	}

	/**
	 * COMPOSITE index packets are handed to the hosting activity; a host that is not ActMain
	 * throws and the catch swallows it.
	 */
	private void processIndicesPacket(String packet) {
		try {
			((ActMain) getActivity()).processCompositePacket(packet);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first '|' record of the payload after ' _data=' is read, split on ':'. At least 16
	 * fields are needed or parsing throws and both labels stay unchanged; fields 16 and 17 are
	 * optional and default to 0.
	 */
	public void processPortfolioPacket(String packet) {
		try {
			packet = PayloadDecoder.extractValue(packet, " _data=");
			String[] datas = packet.split("\\|");
			String[] data = datas[0].split(":");

			// Failures of these lookups are ignored so they cannot stop the labels from updating.
			try {
				String token = MarketData.getInstance().getToken();
				MarketData.getInstance().getLastTransactionTime(token);
				MarketData.getInstance().getT2BuyPortfolio(token);
			} catch (Exception e) {
			}

			// parsed but unused; only the cash balance is shown
			double totalAsset = Double.parseDouble(data[1]);
			double marketingFund = Double.parseDouble(data[7]);
			double t1Sell = Double.parseDouble(data[4]);
			double totalFreeBalance = Double.parseDouble(data[3]);
			double todayBuyPortfolio = Double.parseDouble(data[7]);
			double balanceLeft = Double.parseDouble(data[15]);
			double debit = 0;
			double credit = 0;
			try {
				debit = Double.parseDouble(data[16]);
				credit = Double.parseDouble(data[17]);
			} catch (Exception e) {

			}

			// Cash balance is field 3 minus field 15, e.g. 5000 - 1200 shows 'CASH BALANCE :
			// 3,800'.
			double cashBalance = Double.parseDouble(data[3]) - Double.parseDouble(data[15]);
			txtCash.setText("CASH BALANCE : " + priceFormat.format(cashBalance));

			String user = MarketData.getInstance().getToken();
			String userName = MarketData.getInstance().getQuoteName(user);
			txtAccount.setText(user + " - " + userName);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records after ' _data=' are split on '|' and fields on '#', skipping records under 3
	 * characters. A record with fewer than 18 fields throws, and since the catch is outside the
	 * loop, neither adapter is changed.
	 */
	public void processOrderListPacket(String packet) {
		try {
			packet = PayloadDecoder.extractValue(packet, " _data=");
			String[] datas = packet.split("\\|");

			List<ContactProfile> items = new ArrayList<>();
			for (int i = 0; i < datas.length;i++) {
				if (datas[i].length()<3)
					continue;

				String[] data = datas[i].split("#");
				String code = data[1].trim();
				char orderStatus = data[9].charAt(0);
				String orderNumber = data[5];
				double price = Double.parseDouble(data[6]);
				// The long cast truncates toward zero, e.g. 12.9 becomes 12; lot at the next lines
				// is handled the same way.
				long value = (long) Double.parseDouble(data[16]);
				double ave = Double.parseDouble(data[17]);
				long lot = (long) Double.parseDouble(data[8]);
				double ordPrice = Double.parseDouble(data[7]);
				String orderType = MarketData.getInstance().getOrderTypeName(data[3]);
				String footer = data[12];
				String orderId = data[2];
				char side=data[4].charAt(0);

				// Each parsed value is stored in a ContactProfile field: order number in
				// firstName, price in ward, average in subtitle, value in key, lot in icon, order
				// price in color, status char in address.
				ContactProfile item = new ContactProfile();
				item.setFirstName(orderNumber);
				item.setWard(priceFormat.format(price));
				item.setSubtitle(priceFormat.format(ave));
				item.setKey(priceFormat.format(value));
				item.setIcon(priceFormat.format(lot));
				item.setColor(priceFormat.format(ordPrice));
				item.setDescription(orderType);
				item.setFooter(footer);
				item.setPhone(orderId);
				item.setTitle(code);
				item.setAddress(String.valueOf(orderStatus));

				item.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), side));

				// Buy rows are marked active and unlocked; any other side char gives the reverse.
				if (side==OrderSide.BUY) {
					item.setActive(true);
					item.setLocked(false);
				}
				else {
					item.setActive(false);
					item.setLocked(true);
				}

				items.add(item);
			}
			// Both adapters are cleared and refilled with the same items so their rows stay
			// aligned under the synced scrolling.
			codeOrderListRecyclerAdapter.clearObjects();
			orderListRecyclerAdapter.clearObjects();
			for (ContactProfile item : items) {
				codeOrderListRecyclerAdapter.addObbject(item);
				orderListRecyclerAdapter.addObbject(item);
			}
			codeOrderListRecyclerAdapter.notifyDataSetChanged();
			orderListRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void receivedPacket(final String packet) {
		try {
			// Each packet is handled inside a Runnable posted to mHandler rather than on the
			// calling thread, and packets with an unrecognised leading tag are dropped.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (packet.startsWith("<in ")) {
						processIndicesPacket(packet);
					}else if (packet.startsWith("<portfolio ")) {
						processPortfolioPacket(packet);
					}else if (packet.startsWith("<orderlist ")) {
						processOrderListPacket(packet);
					}else if (packet.startsWith("<logintrading ")) {
						processLoginTradingPacket(packet);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void forceLogout() {
		forceLogoutBase();
	}

	@Override
	public void setConnected(boolean connected) {
	}

	@Override
	public void gotDisconnected() {
	}

	/**
	 * Returns true only when MarketData reports a login; otherwise opens the login dialog and
	 * returns false.
	 */
	private boolean checkIfPinEntered() {
		if (!MarketData.getInstance().isLoggedIn()) {
			showAccountDialog();
			return false;
		}
		return true;
	}

	/**
	 * Request code 12 is the one started when spinner1 moves to Stock Code; the 'stock' extra is
	 * cast to ContactProfile and its firstName becomes both the label and the filter code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// stock code picked on the search screen
		if (resultCode == Activity.RESULT_OK && requestCode==12) {
			if (data != null) {
				ContactProfile item = (ContactProfile)data.getSerializableExtra("stock");
				field1.setText(item.getFirstName());
				filterStockCode=item.getFirstName();
			}
		}
	}

	/**
	 * A new login dialog is built on every call and stored in dialogLoginTrading, which
	 * processLoginTradingPacket uses to dismiss it or show an error.
	 */
	private void showAccountDialog() {
		try {
			dialogLoginTrading = new DialogLoginTrading(getContext());
			if (!dialogLoginTrading.isShowing())
				dialogLoginTrading.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processLoginTradingPacket(String packet) {
		try {
			packet = PayloadDecoder.extractValue(packet, " _data=");
			longToast(packet);
			// Succeeds when "OK", in any case, appears anywhere in the reply. Otherwise the reply
			// text is shown as an error in the dialog.
			if (packet.toUpperCase().indexOf("OK") >= 0) {
				MarketData.getInstance().setLoggedIn(true);
				// Login state is kept both in MarketData for this session and under is_pin_entered
				// in PrefStore.
				PrefStore.put("is_pin_entered", Boolean.TRUE);
				dialogLoginTrading.dismiss();
			} else {
				dialogLoginTrading.showError(packet);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doShowTimer(String time) {
	}

}
