/*
 * Shows a portfolio list in a dialog at 90% of the screen width. Its buttons ask the hosting
 * ActMain to open the stock or the cash portfolio, or just close the dialog. The adapter exists
 * from construction and starts empty, so processPortfolioPacket can fill it before or after
 * onCreate attaches it to the ListView. Each packet is split into ':'-separated rows, and each row
 * becomes a ContactProfile holding the code, two formatted prices, a lot count and a color. The
 * whole list then replaces the adapter's contents in one step.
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
import com.lorlalor.skytrade.winvest.adapter.DialogPortfolioListAdapter;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class DialogPort extends BaseDialog
		implements View.OnClickListener {

	private DialogPortfolioListAdapter mAdapter;		// to store data list
	private ListView mListView;

	private Button btnStockPortfolio;
	private Button btnCancel;
	private Button btnCashPortfolio;

	private DecimalFormat indexFormat;
	private DecimalFormat priceFormat;
	private DecimalFormat persenFormat;

	public DialogPort(Context context) {
		super(context);
		 indexFormat = new DecimalFormat( "###,###,##0.000" );
		 // Rounds to whole units with thousands separators. It is used for both prices and the lot
		 // count, e.g. 1250.4 becomes "1,250".
		 priceFormat = new DecimalFormat( "###,###,##0" );
		 persenFormat = new DecimalFormat( "###,###,##0.00" );

		mAdapter = new DialogPortfolioListAdapter(context);
		mAdapter.addObjects(getDummy());
	}

	/**
	 * Needs the context to be an ActMain; otherwise the cast throws, the exception is printed, and
	 * nothing else happens. doStockPortfolio below follows the same rule.
	 */
	private void doCashPortfolio(){
		try {
			((ActMain)context).doCashPortfolio();
		} catch(Exception e){e.printStackTrace();}
	}

	private void doStockPortfolio(){
		try {
			((ActMain)context).doStockPortfolio();
		} catch(Exception e){e.printStackTrace();}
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

			case R.id.btn_stock_portfolio:
				// ActMain is asked to open the stock portfolio before the dialog is dismissed; the
				// cash button does the same.
				doStockPortfolio();
				dismiss();
				break;

			case R.id.btn_cash_portfolio:
				doCashPortfolio();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_portfolio);
        // A 1080 px wide display gives (int) 972.0 = 972 px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        mListView = (ListView) findViewById(R.id.lv_portfolio);
        mListView.setAdapter(mAdapter);

        btnStockPortfolio = (Button) findViewById(R.id.btn_stock_portfolio);
        btnCashPortfolio = (Button) findViewById(R.id.btn_cash_portfolio);
        btnCancel = (Button) findViewById(R.id.btn_cancel);

        btnStockPortfolio.setOnClickListener(this);
        btnCashPortfolio.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void processPortfolioPacket(String cmd) {
        try {
			String dataOutput = PayloadDecoder.extractValue(cmd, " _data=");
            String[] arrData = dataOutput.split("\\|");

            // Rows are collected in a local list first and reach the adapter only after the whole
            // packet has parsed. A malformed row therefore throws before the adapter is touched,
            // leaving the previous rows on screen.
            List<ContactProfile> rows = new ArrayList<ContactProfile>();
            ContactProfile profile;
            double lastDone, avgPrice; long lot;
			String code;
			String[] token;
            // rows start at index 2
            for(int i=2;i<arrData.length;i++){
                // Skips fragments shorter than three characters, such as an empty piece between
                // two '|'.
                if(arrData[i].length()<3)continue;
                // Columns used per row: 1 is the code, 2 the average price, 5 the last-done price,
                // and 6 the quantity that is turned into lots.
                token = arrData[i].split(":");
                code = token[1];
                lastDone = Double.parseDouble(token[5]);
                avgPrice = Double.parseDouble(token[2]);
                // The quantity is divided by 100 and floored: 2550 gives 25.5 and then 25 lots,
                // while 99 gives 0.
                lot = (long) Math.floor(Double.parseDouble(token[6])/100);

                profile = new ContactProfile();
                profile.setFirstName(code);
                profile.setCity(priceFormat.format(lastDone));
                profile.setSubtitle(priceFormat.format(avgPrice));
                profile.setKey(priceFormat.format(lot));
                // The color is the one MarketData picks from lastDone and avgPrice; both values
                // are passed unformatted.
                profile.setLevel(MarketData.getInstance().getPriceChangeColor(getContext().getResources(), lastDone, avgPrice));
                rows.add(profile);
            }

            // Clear, add and notify run together after parsing, so the list view gets one
            // consistent update.
            mAdapter.clearObjects();
            mAdapter.addObjects(rows);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) { e.printStackTrace(); }
    }
}
