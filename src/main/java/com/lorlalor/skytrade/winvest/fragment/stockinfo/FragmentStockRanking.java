/*
 * Shows a two-column ranking of traded stocks, with fixed code cells on the left and a
 * horizontally scrollable block of price figures on the right, and lets the user act on a stock.
 * When the view is created, the fragment registers with the TradeClient singleton for
 * composite-index updates and requests one ranking snapshot for today's date. Packets arrive
 * through receivedPacket, are moved onto mHandler, and are sent on by prefix. A ranking packet
 * rebuilds both adapters with the same row objects, and doSort then orders the rows by the choice
 * in the right spinner. Tapping a row opens ActTask, and its result leads to an order, price or
 * news screen or to the watchlist dialogs, which save to PrefStore.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActTask;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockRankingRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import model.ContactProfile;
import model.Watchlist;

import storage.PrefStore;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

/**
 * Both recycler lists show the same ContactProfile objects in the same order, so a row position
 * means the same stock in either list.
 */
public class FragmentStockRanking extends BaseFragment implements View.OnClickListener, ConnectionListener, ItemClickSupport.ItemClickedListener {

	TextView fieldType;

	TextView fieldType1;

	RecyclerView rvCode;

	RecyclerView rvContent;

	MyHorizontalScrollView hsvContent;

	ImageView imgScrollLeft;

	ImageView imgScrollRight;

	LinearLayout btnRefresh;

	TextView txtTitle;

	Spinner spinnerLeft;

	Spinner spinnerRight;

	/**
	 * Stock used by the watchlist dialogs. It is set from the market default in onCreate and
	 * replaced by the stock returned from ActTask before the add-to-watchlist dialog opens.
	 */
	private ContactProfile currentStock;

	/**
	 * Labels from the two ranking-type string arrays, indexed by spinner position so that a
	 * selection can be copied into fieldType or fieldType1.
	 */
	private String[] type1, type2;

	/**
	 * The right adapter's selected position is the value doSort switches on.
	 */
	private CustomSpinnerAdapter leftAdapter, rightAdapter;

	private MaterialDialog dialogAddWatchlist, dialogNewWatchlist;

	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");

	/**
	 * Numeric columns are stored as formatted text. The sort comparators parse that text back into
	 * numbers with persenFormat, so these patterns decide which values can be read back.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");

	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

	/**
	 * Created in onCreate rather than onCreateView, so the adapters and their rows last through
	 * view recreation and are attached again to the new recyclers.
	 */
	private CodeRecyclerAdapter codeRecyclerAdapter;

	private StockRankingRecyclerAdapter stockRankingRecyclerAdapter;

	public static FragmentStockRanking newInstance() {
		FragmentStockRanking fragment = new FragmentStockRanking();
		return fragment;
	}

	/**
	 * Reverses the composite subscription made in initializeScreen and then calls onClosed on the
	 * client. Failures are only printed, so teardown goes on to unbind the views.
	 */
	private void destroyScreen() {
		try {
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", FragmentStockRanking.this);
			TradeClient.getInstance().onClosed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests a new ranking snapshot for the current day, formatted as dd/MM/yyyy with Locale.US
	 * so the digits and separators do not depend on the device locale. The progress dialog shown
	 * here is closed in processStockRankingPacket once the reply has been parsed.
	 */
	private void doRefresh() {
		try {
			showProgressDialog();
			String tradeDte = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());
			TradeClient.getInstance().subscribeSrs(tradeDte, FragmentStockRanking.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always returns an empty list, so the adapters start out with no rows.
	 */
	private List<ContactProfile> getDummy() {
		List<ContactProfile> items = new ArrayList<>();
		return items;
	}

	/**
	 * Sets this fragment as the client's listener before subscribing, so that packets produced by
	 * the subscription and by the refresh reach receivedPacket.
	 */
	private void initializeScreen() {
		try {
			TradeClient.getInstance().setListener(FragmentStockRanking.this);
			TradeClient.getInstance().subscribeIn("COMPOSITE", FragmentStockRanking.this);

			doRefresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the composite-index packet to the host activity unchanged. If the host is not
	 * ActMain, the cast fails and the exception is only printed.
	 */
	private void processIndicesPacket(String data) {
		try {
			ActMain activity = (ActMain) getActivity();
			activity.processCompositePacket(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles one ranking reply. The srs listener is removed first, so each doRefresh call leads
	 * to at most one rebuild.
	 */
	private void processStockRankingPacket(String data) {
		try {
			TradeClient.getInstance().removeSrsListener(FragmentStockRanking.this);

			// Both lists are cleared and then filled with the same objects in a single pass, which
			// keeps their rows aligned.
			codeRecyclerAdapter.clearObjects();
			stockRankingRecyclerAdapter.clearObjects();

			// Records are separated by '|', fields by '#': code, prev, open, high, low, last, volume, freq, value
			String s = PayloadDecoder.extractValue(data, " _data=");
			String[] array = s.split("\\|");
			for (int i = 0; i < array.length; i++) {
				// Records of three characters or fewer are skipped, such as the empty piece left
				// after a trailing '|'. A record with fewer than nine fields or a non-numeric
				// field throws, which ends the loop with the rows added so far.
				if (array[i].length() > 3) {
					String[] detail = array[i].split("#");
					double prev = Double.parseDouble(detail[1]);
					double open = Double.parseDouble(detail[2]);
					double high = Double.parseDouble(detail[3]);
					double low = Double.parseDouble(detail[4]);
					double last = Double.parseDouble(detail[5]);
					long vol = (long) Double.parseDouble(detail[6]);
					long freq = (long) Double.parseDouble(detail[7]);
					// Value is scaled to millions. For example, 2500000000 becomes 2500, shown by
					// persenFormat as 2,500.00.
					double value = Double.parseDouble(detail[8]) / 1000000;
					double change = last - prev;
					// Example: prev 1000 and last 1050 give change 50 and persen 5.00. A prev of 0
					// gives persen 0.
					double persen = prev == 0 ? 0 : 100 * change / prev;

					ContactProfile stock = new ContactProfile();
					stock.setFirstName(detail[0]);
					stock.setNote(priceFormat.format(prev));
					stock.setCategory(priceFormat.format(open));
					stock.setSummary(priceFormat.format(high));
					stock.setExtra(priceFormat.format(low));
					stock.setCity(priceFormat.format(last));
					stock.setCountry(persenFormat.format(persen));
					stock.setState(priceFormat.format(change));
					stock.setHeader(priceFormat.format(freq));
					stock.setKey(priceFormat.format(vol));
					stock.setProvince(persenFormat.format(value));
					// The row colour comes from MarketData by comparing last with prev.
					stock.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), last, prev));

					codeRecyclerAdapter.addObject(stock);
					stockRankingRecyclerAdapter.addObject(stock);
				}
			}

			// Sorting runs only after every record is added, and it redraws both lists.
			doSort();

			closeProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
			// When parsing fails, both lists are redrawn so that the cleared or partly filled rows
			// show.
			codeRecyclerAdapter.notifyDataSetChanged();
			stockRankingRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a new add-to-watchlist dialog each time it is called. It lists the saved watchlists
	 * with every check flag cleared first, so no list starts out selected.
	 */
	private void showAddWatchlistDialog() {
		dialogAddWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_add_new_watchlist, true).build();

		// PrefStore may hold no watchlists yet. In that case the dialog shows an empty list.
		List<Watchlist> items = (List<Watchlist>) PrefStore.get("watchlist");
		if (items == null) {
			items = new ArrayList<Watchlist>();
		}

		for (int i = 0; i < items.size(); i++) {
			Watchlist item = items.get(i);
			item.setChecked(false);
		}

		final StockViewItemListAdapter adapter = new StockViewItemListAdapter(getContext(), currentStock);
		adapter.addObjects(items);

		ListView lvItem = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
		TextView btnAddNew = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
		Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

		lvItem.setAdapter(adapter);
		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
				adapter.setObject(index);
			}
		});

		// Opens the name dialog for a new watchlist and closes this one. The new list is created
		// with currentStock as its only entry.
		btnAddNew.setOnClickListener(new View.OnClickListener() {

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

		// Only the first checked watchlist is updated, because the loop breaks after it. The stock
		// is added unless that list already has an entry with the same first-name code. All lists
		// are then saved back and the right menu is told to refresh.
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				boolean match = false;
				for (int i = 0; i < adapter.getCount(); i++) {
					Watchlist watchlist = adapter.getItem(i);
					if (watchlist.isChecked()) {
						List<ContactProfile> items = watchlist.getItems();
						for (int j = 0; j < items.size(); j++) {
							ContactProfile contact = items.get(j);
							if (contact.getFirstName().equals(currentStock.getFirstName())) {
								match = true;
								break;
							}
						}

						if (!match) {
							items.add(currentStock);
						}
						adapter.notifyDataSetChanged();
						break;
					}
				}

				PrefStore.put("watchlist", adapter.getObjects());
				dialogAddWatchlist.dismiss();

				try {
					// The right menu is looked up in frame_right. If it is missing or of another
					// type, the exception is printed and the dialog is still closed.
					FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
					fragmentRightMenu.adjustItem();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		if (!dialogAddWatchlist.isShowing()) {
			dialogAddWatchlist.show();
		}
	}

	/**
	 * Asks for a name and creates a watchlist that holds only currentStock.
	 */
	private void showNewWatchlistDialog() {
		dialogNewWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_new_watchlist, true).build();

		final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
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
			public void onClick(View view) {
				// An empty name shows a toast and leaves the dialog open.
				if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
					shortToast("Please input name");
				} else {
					List<Watchlist> items = (List<Watchlist>) PrefStore.get("watchlist");
					if (items == null) {
						items = new ArrayList<Watchlist>();
					}

					List<ContactProfile> list = new ArrayList<>();
					list.add(currentStock);

					// The new list's id is the number of lists that existed before it. For
					// example, with two saved lists the new one gets id 2.
					Watchlist w = new Watchlist(items.size(), fieldNewWatchlist.getText().toString(), list);
					items.add(w);

					PrefStore.put("watchlist", items);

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

		if (!dialogNewWatchlist.isShowing()) {
			dialogNewWatchlist.show();
		}
	}

	public void doAction(int index) {

	}

	public void doShowTimer(String timer) {

	}

	/**
	 * Chooses the sort from the right spinner's position. Position 0 and any position not listed
	 * sort by percent change, largest first. Position 1 puts the smallest first, and positions 2
	 * and 3 both use sortGainerPrice. Any exception is only printed.
	 */
	public void doSort() {
		try {
			int type = rightAdapter.getSelectedPos();
			switch (type) {
			case 0:
			default:
				sortGainerPercent(false);
				break;
			case 1:
				sortGainerPercent(true);
				break;
			case 2:
			case 3:
				sortGainerPrice(false);
				break;
			case 4:
				sortVolume(false);
				break;
			case 5:
				sortValue(false);
				break;
			case 6:
				sortFreq(false);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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

		if (resultCode == Activity.RESULT_OK) {
			// Request code 21 is the one onItemClicked uses when it starts ActTask.
			if (requestCode == 21) {
				if (data != null) {
					// Action chosen in ActTask for the selected stock
					int action = data.getExtras().getInt("type");
					// Action codes: 22 opens FragmentStockOrder, 11 FragmentStockPrice, 23
					// FragmentStockNews, and 24 the add-to-watchlist dialog for the returned
					// stock. Other codes do nothing. The screens opened here show the default stock,
					// so the returned stock becomes the default first.
					ContactProfile selectedStock = (ContactProfile) data.getExtras().get("stock");
					MarketData.getInstance().setDefaultStockCode(selectedStock.getFirstName());
					if (action == 22) {
						mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentStockOrder.newInstance(selectedStock)).commit();
					} else if (action == 11) {
						mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentStockPrice.newInstance(selectedStock)).commit();
					} else if (action == 23) {
						mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentStockNews.newInstance(true, selectedStock)).commit();
					} else if (action == 24) {
						currentStock = selectedStock;
						showAddWatchlistDialog();
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_refresh) {
			doRefresh();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The current stock is set here only if it is still null. It starts as the market's
		// default stock code and the name MarketData gives for that code.
		if (currentStock == null) {
			String code = MarketData.getInstance().getDefaultStockCode();
			String name = MarketData.getInstance().getStockName(code);

			currentStock = new ContactProfile(code, name);
		}

		type1 = getResources().getStringArray(R.array.stock_ranking_type);
		type2 = getResources().getStringArray(R.array.stock_ranking_type_1);

		leftAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type1);
		rightAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type2);

		codeRecyclerAdapter = new CodeRecyclerAdapter();
		stockRankingRecyclerAdapter = new StockRankingRecyclerAdapter();

		codeRecyclerAdapter.addObjects(getDummy());
		stockRankingRecyclerAdapter.addObjects(getDummy());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_stock_ranking, container, false);

		// Binding must happen before any of the view fields below are used, because the generated
		// binder fills them in.
		ButterKnife.bind(this, view);

		btnRefresh.setOnClickListener(this);

		txtTitle.setText("Stock Ranking");

		spinnerLeft.setAdapter(leftAdapter);
		// The left spinner only records its position and updates its label. It does not change the
		// order of the rows.
		spinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				leftAdapter.setSelectedPos(position);
				fieldType.setText(type1[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The text label opens the spinner, so tapping either one shows the same choices.
		fieldType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				spinnerLeft.performClick();
			}
		});

		spinnerRight.setAdapter(rightAdapter);
		// A selection in the right spinner stores its position before calling doSort, because
		// doSort reads that position.
		spinnerRight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				rightAdapter.setSelectedPos(position);
				fieldType1.setText(type2[position]);

				doSort();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		fieldType1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				spinnerRight.performClick();
			}
		});

		hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				// The scroll arrows show whether more columns lie to each side. The right limit is
				// the child's width minus the viewport's width. For example, a child 1200 wide in
				// a view 800 wide gives 400, so the right arrow hides when the scroll offset
				// reaches 400.
				imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

				int scrollViewWidth = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
				imgScrollRight.setVisibility(l == scrollViewWidth ? View.GONE : View.VISIBLE);
			}
		});

		rvCode.setHasFixedSize(true);
		rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvCode.setAdapter(codeRecyclerAdapter);
		rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));
		// A tap in either list goes to onItemClicked. Because both lists share the same order, the
		// position is looked up in codeRecyclerAdapter.
		ItemClickSupport.attach(rvCode).setOnItemClickListener(this);

		rvContent.setHasFixedSize(true);
		rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvContent.setAdapter(stockRankingRecyclerAdapter);
		rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));
		ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

		// Keeps the vertical scroll of the code column and the content column in step so that
		// their rows stay side by side.
		ScrollSync.syncScrolling(rvCode, rvContent);

		// The subscriptions start only after the adapters are attached and the views are bound,
		// because incoming packets update both.
		initializeScreen();

		return view;
	}

	@Override
	public void onDestroyView() {
		// The stream is unsubscribed before the views are unbound.
		super.onDestroyView();

		destroyScreen();

		ButterKnife.unbind(this);
	}

	@Override
	public void onItemClicked(RecyclerView recyclerView, int position, View view) {
		// A null item, for example while the lists are being rebuilt, opens nothing.
		ContactProfile stock = codeRecyclerAdapter.getItem(position);
		if (stock != null) {
			Intent intent = new Intent(getContext(), ActTask.class);
			intent.putExtra("stock", stock);
			startActivityForResult(intent, 21);
		}
	}

	@Override
	public void receivedPacket(final String data) {
		try {
			// Packets are posted to mHandler, so parsing and adapter changes run on that handler's
			// thread instead of the thread that delivered them. Prefixes other than "<in " and
			// "<srs " are ignored.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					if (data.startsWith("<in ")) {
						processIndicesPacket(data);
					} else if (data.startsWith("<srs ")) {
						processStockRankingPacket(data);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setConnected(boolean connected) {

	}

	/**
	 * Each sort method orders the two adapters' lists with the same comparator, so their rows stay
	 * aligned, and then redraws both. The numbers come from parsing the formatted text back with
	 * persenFormat. An exception stops the method without a redraw.
	 */
	public void sortFreq(final boolean orderBy) {
		try {
			Collections.sort(stockRankingRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					// Frequency is read from the header text, which processStockRankingPacket
					// formats with priceFormat.
					double amount1 = persenFormat.parse(emp1.getHeader(), new ParsePosition(0)).doubleValue();
					double amount2 = persenFormat.parse(emp2.getHeader(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						// The double difference is cast to int, so the value is cut toward zero.
						// For example, a difference of 0.4 gives 0, and the two rows count as
						// equal.
						return (int) (amount1 - amount2);
					} else {
						return (int) (amount2 - amount1);
					}
				}
			});

			Collections.sort(codeRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double amount1 = persenFormat.parse(emp1.getHeader(), new ParsePosition(0)).doubleValue();
					double amount2 = persenFormat.parse(emp2.getHeader(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return (int) (amount1 - amount2);
					} else {
						return (int) (amount2 - amount1);
					}
				}
			});

			stockRankingRecyclerAdapter.notifyDataSetChanged();
			codeRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	/**
	 * Sorts by the percent change stored in the country text, with the largest first when orderBy
	 * is false. Double.compare keeps small differences such as 5.01 against 5.00.
	 */
	public void sortGainerPercent(final boolean orderBy) {
		try {
			Collections.sort(stockRankingRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double percent1 = 100 * persenFormat.parse(emp1.getCountry(), new ParsePosition(0)).doubleValue();
					double percent2 = 100 * persenFormat.parse(emp2.getCountry(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return Double.compare(percent1, percent2);
					} else {
						return Double.compare(percent2, percent1);
					}
				}
			});

			Collections.sort(codeRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double percent1 = 100 * persenFormat.parse(emp1.getCountry(), new ParsePosition(0)).doubleValue();
					double percent2 = 100 * persenFormat.parse(emp2.getCountry(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return Double.compare(percent1, percent2);
					} else {
						return Double.compare(percent2, percent1);
					}
				}
			});

			stockRankingRecyclerAdapter.notifyDataSetChanged();
			codeRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	/**
	 * Sorts by the absolute change stored in the state text, scaled by 100 before the int cast.
	 * For example, changes of 50 and 25 give 5000 and 2500.
	 */
	public void sortGainerPrice(final boolean orderBy) {
		try {
			Collections.sort(stockRankingRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double price1 = 100 * persenFormat.parse(emp1.getState(), new ParsePosition(0)).doubleValue();
					double price2 = 100 * persenFormat.parse(emp2.getState(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return (int) (price1 - price2);
					} else {
						return (int) (price2 - price1);
					}
				}
			});

			Collections.sort(codeRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double price1 = 100 * persenFormat.parse(emp1.getState(), new ParsePosition(0)).doubleValue();
					double price2 = 100 * persenFormat.parse(emp2.getState(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return (int) (price1 - price2);
					} else {
						return (int) (price2 - price1);
					}
				}
			});

			stockRankingRecyclerAdapter.notifyDataSetChanged();
			codeRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	/**
	 * Sorts by value in millions taken from the province text, using Double.compare.
	 */
	public void sortValue(final boolean orderBy) {
		try {
			Collections.sort(stockRankingRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double value1 = persenFormat.parse(emp1.getProvince(), new ParsePosition(0)).doubleValue();
					double value2 = persenFormat.parse(emp2.getProvince(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return Double.compare(value1, value2);
					} else {
						return Double.compare(value2, value1);
					}
				}
			});

			Collections.sort(codeRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double value1 = persenFormat.parse(emp1.getProvince(), new ParsePosition(0)).doubleValue();
					double value2 = persenFormat.parse(emp2.getProvince(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return Double.compare(value1, value2);
					} else {
						return Double.compare(value2, value1);
					}
				}
			});

			stockRankingRecyclerAdapter.notifyDataSetChanged();
			codeRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	/**
	 * Reads each row's getVolume text. An entry whose text cannot be parsed throws inside the
	 * comparator, which ends the sort through the catch block.
	 */
	public void sortVolume(final boolean orderBy) {
		try {
			Collections.sort(stockRankingRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double volume1 = persenFormat.parse(emp1.getVolume(), new ParsePosition(0)).doubleValue();
					double volume2 = persenFormat.parse(emp2.getVolume(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return (int) (volume1 - volume2);
					} else {
						return (int) (volume2 - volume1);
					}
				}
			});

			Collections.sort(codeRecyclerAdapter.objects, new Comparator<ContactProfile>() {
				public int compare(ContactProfile emp1, ContactProfile emp2) {
					double volume1 = persenFormat.parse(emp1.getVolume(), new ParsePosition(0)).doubleValue();
					double volume2 = persenFormat.parse(emp2.getVolume(), new ParsePosition(0)).doubleValue();
					if (orderBy) {
						return (int) (volume1 - volume2);
					} else {
						return (int) (volume2 - volume1);
					}
				}
			});

			stockRankingRecyclerAdapter.notifyDataSetChanged();
			codeRecyclerAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}
}
