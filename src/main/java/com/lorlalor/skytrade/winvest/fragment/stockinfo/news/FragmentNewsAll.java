/*
 * Lists news entries parsed from a text packet and opens a detail screen for a tapped entry. The
 * screen also offers a type spinner and a date field. processNewsPacket replaces the adapter's
 * items with one StockInfo per row, putting column 1 in symbol and a full address in board.
 * onItemClick sends the tapped StockInfo to ActNewsDetail under the "news" extra. The date picker
 * stores the chosen day in the currentStart fields and dateString, which the date field then
 * shows. The spinner's choice is mirrored into the type label, and tapping the label opens the
 * spinner.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActNewsDetail;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.NewsListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.StockInfo;

import app.trading.PayloadDecoder;
import app.ui.DateFormatter;

public class FragmentNewsAll extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	TextView fieldType;
	EditText fieldDate;
	ListView mListView;
	Spinner spinnerType;
	private NewsListAdapter mAdapter;
	/**
	 * Spinner labels, indexed by spinner position. onItemSelected reads them to set the type
	 * label.
	 */
	private String[] items;
	private CustomSpinnerAdapter adapter1;
	/**
	 * Empty until a date is picked. After that it holds the year, month and day joined with '-'.
	 */
	private String dateString;
	
	private List<StockInfo> getDummy() {
		List<StockInfo> results = new ArrayList<>();
		return results;
	}
	
	public static FragmentNewsAll newInstance() {
		FragmentNewsAll fragment = new FragmentNewsAll();
		return fragment;
	}
	
	/**
	 * Taken from today's date when the fragment is constructed, so the first picker opens on
	 * today. Each pick then replaces these fields.
	 */
	private Calendar calendar = Calendar.getInstance();
	private int currentStartYear = calendar.get(Calendar.YEAR);
	private int currentStartMonth = calendar.get(Calendar.MONTH);
	private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);
	
	private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			currentStartYear = year;
			currentStartMonth = monthOfYear;
			currentStartDay = dayOfMonth;
			// monthOfYear from the picker is zero-based, hence the +1. For example, January
			// arrives as 0 and is formatted as 1.
			dateString = year+"-"+ StringHelper.getMonthAndDateString(monthOfYear + 1)+"-"+ StringHelper.getMonthAndDateString(dayOfMonth);
			fieldDate.setText(DateFormatter.format(dateString));
		}
	};
	
	private void showDatePicker(int year, int month, int day) {
		// The dialog opens on the last picked date, or on today before any pick.
		Dialog dateDialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
		if (!dateDialog.isShowing()) {
			dateDialog.show();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.field_date:
				showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dateString = "";
		mAdapter = new NewsListAdapter(getContext());
		mAdapter.addObjects(getDummy());
		items = new String[1];
		// The only entry, so position 0 is the only value onItemSelected can receive.
		items[0] = "All";
		adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_news_all, container, false);
		ButterKnife.bind(this, rootView);
		spinnerType.setAdapter(adapter1);
		spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the adapter's marked position and the visible label in step with the
				// spinner.
				adapter1.setSelectedPos(position);
				fieldType.setText(items[position]);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		fieldType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The label acts as the spinner's trigger. performClick opens the spinner's list
				// of choices.
				spinnerType.performClick();
			}
		});
		mListView.setAdapter(mAdapter);
		fieldDate.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads from the list's adapter. A null item is ignored and opens
		// nothing.
		StockInfo stock = (StockInfo)mListView.getItemAtPosition(position);
		if (stock != null) {
			Intent intent = new Intent(getContext(), ActNewsDetail.class);
			// The whole StockInfo is carried in the intent under the "news" key.
			intent.putExtra("news", stock);
			startActivity(intent);
		}
	}
	
	/**
	 * Parses the payload after " _data=". A row that throws stops the parse, and earlier rows stay
	 * in the adapter without a refresh call.
	 */
	public void processNewsPacket(String packet) {
		try {
			mAdapter.clearObjects();
			String payload = PayloadDecoder.extractValue(packet, " _data=");
			// rows are separated by '|', columns by '#'
			String[] datas = payload.split("\\|");
			for (int i = 0; i < datas.length; i++) {
				String data = datas[i];
				// Only pieces longer than 3 characters are kept. Those rows need at least four '#'
				// columns, and column 0 is not read.
				if (data.length() > 3) {
					String[] columns = data.split("#");
					String township = columns[1];
					String newsSource = columns[2];
					String newsUrl = columns[3];
					StockInfo news = new StockInfo("");
					news.setSymbol(township);
					// Column 3 is appended to a fixed site prefix, so board holds the full address
					// for the entry.
					news.setBoard("https://www.broker-portal.example/"+newsUrl);
					mAdapter.addObject(news);
				}
			}
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
