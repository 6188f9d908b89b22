/*
 * Lets the user choose up to nine favorite menu entries, shown in a three-column grid, from a list
 * of all entries grouped into tabbed sections. onCreate loads the saved favorites and the saved
 * full list from PrefStore, falling back to an empty list and to defaultItem. Tab clicks switch
 * the list's section and heading through adjustItem, and the search button swaps the heading for a
 * text field that filters the list. Tapping a list entry toggles it in the favorites grid. Done
 * writes both lists back to PrefStore, while the close button leaves without saving.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.QuickMenuListAdapter;
import com.lorlalor.skytrade.winvest.adapter.QuickMenuRecyclerAdapter;

import butterknife.ButterKnife;

import app.ui.SpacingDecoration;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;

import model.ListEntry;

public class ActEditQuickMenu extends BaseCompatActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Holds the current favorites; onItemClick checks its object list for size and duplicate
	 * titles, and Done persists that list under "quick_menu".
	 */
	private QuickMenuRecyclerAdapter quickMenuRecyclerAdapter;

	LinearLayout btnClose;
	TextView txtTitle;
	RecyclerView rvQuickMenu;
	Button btnDone;
	Button btnClearAll;
	LinearLayout btnExpand;
	TextView btnSearch;
	EditText fieldSearch;

	TextView tabStock;
	TextView tabStockInfo;
	TextView tabOrder;
	TextView tabPortfolio;
	TextView tabCustomerService;
	TextView tabSetting;
	TextView tabRecent;

	TextView txtTitleItem;
	ListView lvItem;

	/**
	 * True while the favorites grid is hidden; each press of btn_expand flips it and sets the
	 * grid's visibility to match.
	 */
	private boolean isExpand;
	private QuickMenuListAdapter quickMenuListAdapter;
	/**
	 * Keeps the search text typed before the user switched to a tab, so pressing search again
	 * restores it.
	 */
	private String currentSearch = "";


	@Override
	protected void onCreate(Bundle ss) {
		super.onCreate(ss);

		setContentView(R.layout.activity_edit_quick_menu);

		ButterKnife.bind(this);

		boolean isFirst = PrefStore.getBoolean("hide_tutorial_quick_menu", Boolean.FALSE);
		// The tutorial opens on every visit until the "hide_tutorial_quick_menu" flag is stored as
		// true.
		if (!isFirst) navigateToTutorial(7);

		txtTitle.setText("Edit Favorite");
		btnDone.setOnClickListener(this);
		btnClearAll.setOnClickListener(this);
		btnExpand.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		tabStock.setOnClickListener(this);
		tabStockInfo.setOnClickListener(this);
		tabOrder.setOnClickListener(this);
		tabPortfolio.setOnClickListener(this);
		tabCustomerService.setOnClickListener(this);
		tabSetting.setOnClickListener(this);
		tabRecent.setOnClickListener(this);
		btnClose.setOnClickListener(this);

		fieldSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The watcher is attached before the list adapter exists, so text changes that
				// come first are skipped by the null check. Later, every change, including setText
				// calls made by the code, filters the list.
				if (quickMenuListAdapter != null && s != null)
					quickMenuListAdapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		quickMenuRecyclerAdapter = new QuickMenuRecyclerAdapter();
		// Unchecked cast of the saved favorites; on a first run nothing is stored and the grid
		// starts empty.
		List<ListEntry> quickMenus = (List<ListEntry>) PrefStore.get("quick_menu");
		if (quickMenus == null) quickMenus = new ArrayList<>();

		rvQuickMenu.setHasFixedSize(true);
		// A vertical grid with three columns, so nine favorites fill three rows.
		rvQuickMenu.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
		rvQuickMenu.setAdapter(quickMenuRecyclerAdapter);
		rvQuickMenu.addItemDecoration(new SpacingDecoration(this, R.dimen.space_x1));

		quickMenuRecyclerAdapter.addObjects(quickMenus);

		List<ListEntry> entries = (List<ListEntry>) PrefStore.get("all_quick_menu");
		// The stored full list carries the active flags changed on earlier visits; only when it is
		// missing are the defaults rebuilt.
		if (entries == null) entries = defaultItem();

		quickMenuListAdapter = new QuickMenuListAdapter(this, entries);
		lvItem.setAdapter(quickMenuListAdapter);
		lvItem.setOnItemClickListener(this);

		// Opens on the Stock tab with section 1 and an empty filter, the same steps as clicking
		// tab_stock.
		adjustItem("Stock");
		quickMenuListAdapter.setSection(1);
		quickMenuListAdapter.getFilter().filter("");
	}

	/**
	 * Groups entries by the third constructor argument, 1 to 6, the same numbers the tab clicks
	 * pass to setSection; no default entry uses 7, the number the Recent tab passes. Every entry
	 * starts with false as its last argument.
	 */
	private List<ListEntry> defaultItem() {
		List<ListEntry> entries = new ArrayList<>();

		entries.add(new ListEntry("Stock Price", 1, 1, false));
		entries.add(new ListEntry("Chart", 1, 1, false));
		entries.add(new ListEntry("Index Chart", 1, 1, false));
		entries.add(new ListEntry("Running Trade", 1, 1, false));
		entries.add(new ListEntry("Watchlist", 1, 1, false));

		entries.add(new ListEntry("Foreign", 1, 2, false));
		entries.add(new ListEntry("Broker", 1, 2, false));
		entries.add(new ListEntry("Corporate Action News", 1, 2, false));
		entries.add(new ListEntry("News", 1, 2, false));
		entries.add(new ListEntry("Index", 1, 2, false));
		entries.add(new ListEntry("Stock Search", 1, 2, false));

		entries.add(new ListEntry("Order Booking", 1, 3, false));
		entries.add(new ListEntry("Order List", 1, 3, false));
		entries.add(new ListEntry("Trade History", 1, 3, false));

		entries.add(new ListEntry("Transfer", 1, 4, false));
		entries.add(new ListEntry("Financial History", 1, 4, false));
		entries.add(new ListEntry("Application Of Right", 1, 4, false));

		entries.add(new ListEntry("Event/Education", 1, 5, false));
		entries.add(new ListEntry("Message Box", 1, 5, false));
		entries.add(new ListEntry("Contact Us", 1, 5, false));

		entries.add(new ListEntry("MTS Setting", 1, 6, false));
		entries.add(new ListEntry("Account Setting", 1, 6, false));

		return entries;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.btn_refresh:
				closeActivity();
				break;
			case R.id.btn_done:
				// Both lists are saved: the favorites for the grid and the full list with its
				// active flags, so the next onCreate restores the same state.
				PrefStore.put("quick_menu", quickMenuRecyclerAdapter.getObjects());
				PrefStore.put("all_quick_menu", quickMenuListAdapter.getObjects());
				closeActivity();
				break;
			case R.id.btn_clear_all:
				// Empties the favorites and resets the full list through each adapter's clearAll;
				// nothing is saved until Done is pressed.
				if (quickMenuRecyclerAdapter != null) quickMenuRecyclerAdapter.clearAll();
				if (quickMenuListAdapter != null) {
					quickMenuListAdapter.clearAll();
				}
				break;
			case R.id.btn_expand:
				if (isExpand) {
					isExpand = false;
					rvQuickMenu.setVisibility(View.VISIBLE);
				} else {
					isExpand = true;
					rvQuickMenu.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_search:
				// Section -1 is passed for search mode. setText(currentSearch) fires the
				// TextWatcher, so the list is filtered at once with the remembered text.
				quickMenuListAdapter.setSection(-1);
				fieldSearch.setVisibility(View.VISIBLE);
				fieldSearch.setText(currentSearch);
				txtTitleItem.setVisibility(View.GONE);
				break;

			case R.id.tab_stock:
				// Each tab case runs the same three steps: adjustItem leaves search mode,
				// setSection picks the group, and filter("") refreshes the list.
				adjustItem("Stock");
				quickMenuListAdapter.setSection(1);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_stock_info:
				adjustItem("Stock Info");
				quickMenuListAdapter.setSection(2);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_order:
				adjustItem("Order");
				quickMenuListAdapter.setSection(3);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_portfolio:
				adjustItem("Portfolio");
				quickMenuListAdapter.setSection(4);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_customer_service:
				adjustItem("Customer Service");
				quickMenuListAdapter.setSection(5);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_setting:
				adjustItem("Setting");
				quickMenuListAdapter.setSection(6);
				quickMenuListAdapter.getFilter().filter("");
				break;
			case R.id.tab_recent:
				adjustItem("Recent");
				quickMenuListAdapter.setSection(7);
				quickMenuListAdapter.getFilter().filter("");
				break;
		}
	}

	private void adjustItem(String title) {
		// The text is saved only while the field is showing. A second tab click therefore does not
		// overwrite the remembered search with the empty text that this method leaves behind.
		if (fieldSearch.getVisibility() == View.VISIBLE) currentSearch = fieldSearch.getText().toString();
		fieldSearch.setVisibility(View.GONE);
		txtTitleItem.setVisibility(View.VISIBLE);

		// Clearing the field also fires the TextWatcher with an empty string, so the list shows
		// its whole section.
		fieldSearch.setText("");
		txtTitleItem.setText(title);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int identifyWithPosition, long id) {
		// The entry is taken from lvItem rather than the adapter directly, so the position maps to
		// what the filtered list shows.
		ListEntry entry = (ListEntry) lvItem.getItemAtPosition(identifyWithPosition);
		if (entry != null) {
			List<ListEntry> entries = quickMenuRecyclerAdapter.getObjects();
			if (entries != null) {
				// Favorites hold at most 9 entries; a tapped entry already in favorites is removed
				if (entries.size() < 9) {
					boolean isExist = false;
					for (int i = 0; i < entries.size(); i++) {
						if (entries.get(i).getTitle().equals(entry.getTitle())) {
							isExist = true;
							quickMenuRecyclerAdapter.removeObject(i);
							entry.setActive(true);
							break;
						}
					}
					if (!isExist) {
						quickMenuRecyclerAdapter.addObject(entry);
						entry.setActive(false);
					}
					// Called after every add or remove so the list adapter can update the row at
					// this position.
					quickMenuListAdapter.setItem(identifyWithPosition);
				} else {
					boolean delete = false;
					for (int i = 0; i < entries.size(); i++) {
						if (entries.get(i).getTitle().equals(entry.getTitle())) {
							delete = true;
							quickMenuRecyclerAdapter.removeObject(i);
							entry.setActive(true);
							break;
						}
					}
					// At the limit, setItem runs only when an entry was removed; a refused add
					// changes neither list.
					if (!delete) shortToast("User can add up to 9 menu maximum in favorite");
					else quickMenuListAdapter.setItem(identifyWithPosition);
				}
			}
		}
	}
}
