/*
 * Lets the user pick an account from a drop-down built from MarketData's quotes. On confirm, it
 * stores the chosen id as the MarketData token and sends requests for it through TradeClient. A
 * portfolio request is always sent. Order list, trade list and advanced order list requests are
 * added only when the matching setter was called with true before Confirm. The item array and its
 * adapter are built in the constructor, so the choices reflect the quotes at construction time,
 * not at show time.
 */
package com.lorlalor.skytrade.winvest.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.ShapeParams;
import app.trading.TradeClient;

public class DialogSelectAccount extends BaseDialog
		implements View.OnClickListener {

	private Button btnConfirm;
	private Button btnCancel;
	private AutoCompleteTextView fieldAccount;
	/**
	 * Request flags chosen by the caller through the setters below; all start false.
	 */
	private boolean isOrderList = false;
	private boolean isHistoryTradeList = false;
	private boolean isTradeList = false;
	private boolean isAdvanced = false;
	private String[] items;
	private ArrayAdapter<String> arrayAdapter;

	public DialogSelectAccount(Context context){
		super(context);
		// Any exception here is discarded without logging, leaving arrayAdapter null; onCreate
		// then passes that null to setAdapter.
		try{
			initializeAccount();
			arrayAdapter = new ArrayAdapter<String>(
					context, android.R.layout.simple_list_item_1, items);
		}catch(Exception e){}
	}

	private void doConfirm(){
		try {
			// the account id is the text before the first space
			String sId = fieldAccount.getText().toString();
			// For an entry built as "code - label", e.g. "A1 - Main", this yields "A1". Text with
			// no space makes indexOf return -1, so substring throws; the exception is printed and
			// dismiss is not reached, so the dialog stays open.
			sId = sId.substring(0, sId.indexOf(' '));
			MarketData.getInstance().setToken(sId);
			// The same listener is passed to every request below.
			ConnectionListener listener = TradeClient.getInstance().getListener();
			TradeClient.getInstance().sendPortfolio(listener, sId);
			if (this.isOrderList)
				TradeClient.getInstance().sendOrderList(listener, sId, "", "0", 'X', 'A');
			if (this.isTradeList)
				TradeClient.getInstance().requestTradeList(listener, sId);
			if (this.isAdvanced)
				TradeClient.getInstance().requestAOrderList(listener, sId);
			// Reached only after every selected request has been sent without an exception.
			dismiss();
		}catch(Exception e){e.printStackTrace();}
	}

	private void initializeAccount(){
		try{
			// Sized to the number of quotes, so each value fills exactly one slot; the entry order
			// follows the iteration order of values().
			items = new String[MarketData.getInstance().quotes.size()];
			int i=0;
			for(ShapeParams params : MarketData.getInstance().quotes.values()){
				items[i++] = params.code +" - "+params.label;
			}
		}catch(Exception e){e.printStackTrace();}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;

			case R.id.btn_confirm:
				doConfirm();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		// The whole setup sits in one try, so a failure at any step skips the wiring after it, and
		// the error is printed.
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.dialog_select_account);
			int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(getWindow().getAttributes());
			params.width = width;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

			fieldAccount = (AutoCompleteTextView) findViewById(R.id.field_account);
			// Leaves the field blank when there are no accounts, instead of reading items[0] from
			// a missing or empty array.
			if (items != null && items.length > 0)
				fieldAccount.setText(items[0]);
			fieldAccount.setAdapter(arrayAdapter);
			// Opens the account list on any touch, so an account can be chosen without typing.
			// Returning false lets the field's own touch handling still run.
			fieldAccount.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					fieldAccount.showDropDown();
					return false;
				}
			});

			btnCancel = (Button) findViewById(R.id.btn_cancel);
			btnConfirm = (Button) findViewById(R.id.btn_confirm);

			btnCancel.setOnClickListener(this);
			btnConfirm.setOnClickListener(this);
		} catch(Exception e){e.printStackTrace();}
	}

	public void setOrderList(boolean orderList) {
		isOrderList = orderList;
	}

	public void setHistoryTradeList(boolean historyTradeList) {
		isHistoryTradeList = historyTradeList;
	}

	public void setTradeList(boolean isTradeList) {
		this.isTradeList = isTradeList;
	}

	public void setAdvanced(boolean isAdvanced) {
		this.isAdvanced = isAdvanced;
	}

	public void showError(String errMsg){
		//do nothing
	}
}
