/*
 * Shows an open-order list in a dialog sized to 90% of the screen width, with two ways out: Cancel
 * closes it, and the full-list button closes it and asks the hosting ActMain to open its order
 * list. The adapter is created empty in the constructor, before onCreate attaches it to the
 * ListView. That lets processOrderListPacket fill it before or after the dialog is shown. Each
 * packet replaces the adapter's rows with one ContactProfile per accepted '#'-separated record.
 */
package com.lorlalor.skytrade.winvest.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.DialogOpenOrderAdapter;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.OrderSide;
import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class DialogOpenOrder extends BaseDialog
		implements View.OnClickListener {

	private DialogOpenOrderAdapter mAdapter;		// to store data list
	private ListView mListView;

	private Button btnFullList;
	private Button btnCancel;

	private DecimalFormat indexFormat;
	private DecimalFormat priceFormat;
	private DecimalFormat persenFormat;

	public DialogOpenOrder(Context context) {
		super(context);
		indexFormat = new DecimalFormat("###,###,##0.000");
		// Groups thousands and rounds to a whole number, e.g. 1234567.6 becomes "1,234,568".
		priceFormat = new DecimalFormat("###,###,##0");
		persenFormat = new DecimalFormat("###,###,##0.00");

		mAdapter = new DialogOpenOrderAdapter(context);
		mAdapter.addObjects(getDummy());
	}

	/**
	 * Works only when the dialog's context is an ActMain. Any other context makes the cast throw
	 * ClassCastException, which is printed and otherwise ignored.
	 */
	private void doOrderList() {
		try {
			((ActMain) context).doOrderList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always returns a new empty list, so the adapter starts with no rows.
	 */
	private List<ContactProfile> getDummy() {
		List<ContactProfile> result = new ArrayList<ContactProfile>();
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;

			case R.id.btn_full_list:
				// Dismiss runs first, so the dialog is already closing when ActMain.doOrderList is
				// called.
				dismiss();
				doOrderList();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_open_order);
		// A 1080 px wide display gives (int) 972.0 = 972 px, and the height then wraps the
		// content.
		int width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.90);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(getWindow().getAttributes());
		params.width = width;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

		mListView = (ListView)findViewById(R.id.lv_open_order);
		mListView.setAdapter(mAdapter);

		btnCancel = (Button)findViewById(R.id.btn_cancel);
		btnFullList = (Button)findViewById(R.id.btn_full_list);

		btnCancel.setOnClickListener(this);
		btnFullList.setOnClickListener(this);
	}

	public void processOrderListPacket(String cmd) {
		try {
			String dataOutput = PayloadDecoder.extractValue(cmd, " _data=");
			String[] arrData = dataOutput.split("\\|");

			// The adapter is cleared before parsing. If a later row throws, the rows added so far
			// stay in the adapter, but notifyDataSetChanged below is skipped.
			mAdapter.clearObjects();
			ContactProfile profile;
			String[] token;
			double qty, price;
			String symbol;
			char side, type;
			for(int i=0;i<arrData.length;i++){
				// Skips fragments shorter than three characters, such as an empty piece between
				// two '|'.
				if(arrData[i].length()<3)continue;
				token = arrData[i].split("#");
				// only rows whose status column is 'S', '0' or '1' are shown
				side = token[9].charAt(0);
				if(side == 'S' || side == '0' || side == '1') {
					// Columns used per record: 5 is the symbol, 6 the price, 7 the quantity, and 4
					// the type passed to getSideColor and compared with OrderSide.ACTIVE_SIDE.
					symbol = token[5];
					price = Double.parseDouble(token[6]);
					qty = Double.parseDouble(token[7]);
					type = token[4].charAt(0);
					profile = new ContactProfile();
					profile.setFirstName(symbol);
					profile.setWard(priceFormat.format(price));
					// Quantity is truncated toward zero before formatting, so 1500.9 shows as
					// "1,500".
					profile.setKey(priceFormat.format((long) qty));
					profile.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), type));

					// Active and locked are always opposites: a row of type ACTIVE_SIDE is active
					// and unlocked, and any other type is locked and inactive.
					if (type == OrderSide.ACTIVE_SIDE) {
						profile.setActive(true);
						profile.setLocked(false);
					} else {
						profile.setActive(false);
						profile.setLocked(true);
					}
					mAdapter.addObbject(profile);
				}
			}
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
