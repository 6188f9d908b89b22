/*
 * Shows the stocks of one watchlist, received as the "stock_view" extra, and opens the add, delete
 * and move screens for it. Each of those screens gets the current watchlist and is started with
 * request code 27. When one of them returns RESULT_OK with data, onActivityResult replaces the
 * watchlist with the returned one and refills the list.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.EditStockListAdapter;

import model.Watchlist;

public class ActEditStock extends BaseCompatActivity implements View.OnClickListener {

	/**
	 * The watchlist being edited; it is replaced after each child screen returns, and the new one
	 * is passed to the next screen.
	 */
	private Watchlist stockView;
	private EditStockListAdapter mAdapter;

	LinearLayout btnClose;
	TextView txtTitle;
	TextView btnAdd;
	TextView btnDelete;
	TextView btnMove;
	ListView mListView;

	@Override
	protected void onCreate(Bundle ss) {
		super.onCreate(ss);

		setContentView(R.layout.activity_edit_stock);

		ButterKnife.bind(this);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The intent must carry a Watchlist under "stock_view", because onCreate uses
			// stockView below without a null check.
			stockView = (Watchlist) b.get("stock_view");
			if (stockView != null) initializeStockView();
		}

		btnClose.setOnClickListener(this);

		txtTitle.setText("Edit Stock " + stockView.getName());

		mAdapter = new EditStockListAdapter(this);
		mListView.setAdapter(mAdapter);
		// Fills the list from the watchlist's stocks; the same call refills it after a child
		// screen returns.
		mAdapter.addObjects(stockView.getStocks());

		btnAdd.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
		btnMove.setOnClickListener(this);
	}

	private void initializeStockView() {}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_refresh:
				closeActivity();
				break;

			case R.id.btn_add:
				navigateToAddStock();
				break;
			case R.id.btn_delete:
				navigateToDeleteStock();
				break;
			case R.id.btn_move:
				navigateToMoveStock();
				break;
		}
	}

	private void navigateToAddStock() {
		Intent intent = new Intent(this, ActAddStock1.class);
		intent.putExtra("stock_view", stockView);
		// All three child screens share request code 27, so onActivityResult handles them in a
		// single case.
		startActivityForResult(intent, 27);
	}

	private void navigateToDeleteStock() {
		Intent intent = new Intent(this, ActDeleteStockView2.class);
		intent.putExtra("stock_view", stockView);
		startActivityForResult(intent, 27);
	}

	private void navigateToMoveStock() {
		Intent intent = new Intent(this, ActMoveStockView.class);
		intent.putExtra("stock_view", stockView);
		startActivityForResult(intent, 27);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 27:
					// RESULT_OK is passed on to this activity's caller as soon as any child screen
					// reports a change, even when no data comes back.
					setResult(RESULT_OK);

					if (data != null) {
						stockView = (Watchlist) data.getSerializableExtra("stock_view");

						txtTitle.setText("Edit Stock " + stockView.getName());

						// The old rows are cleared first; otherwise addObjects would append the
						// returned stocks after the old ones and list them twice.
						mAdapter.clearObjects();

						mAdapter.addObjects(stockView.getStocks());
					}
					break;
			}
		}
	}
}
