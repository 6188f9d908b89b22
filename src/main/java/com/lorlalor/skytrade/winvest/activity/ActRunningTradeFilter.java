/*
 * Shows a filter form titled "Running Trade Filter". The user picks a stock scope (all stocks,
 * favorite watchlists or a sector) and can switch on price, change-percent and volume ranges.
 * onCreate binds the views and fills the sector list from MarketData messages and the favorite
 * list from the watchlists stored under "watchlist", then wires the listeners. The scope radio
 * group shows only the matching list panel, and each checkbox enables its min/max pair, clearing
 * it when unchecked. The two "all" buttons toggle flags that drive select-all on their adapters,
 * and a row tap resets the matching flag to false.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.FavoriteStockListAdapter;
import com.lorlalor.skytrade.winvest.adapter.SectorialStockListAdapter;

import butterknife.ButterKnife;

import storage.PrefStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.ContactProfile;
import model.Watchlist;

import app.trading.MarketData;

public class ActRunningTradeFilter extends BaseCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    LinearLayout btnClose;
    TextView txtTitle;
    RadioButton radioAllStock;
    RadioButton radioFavoriteStock;
    RadioButton radioSectorial;
    TextView btnSectorialAll;
    ListView lvSectorial;
    LinearLayout llSectorial;
    LinearLayout btnFavoriteAll;
    ListView lvFavorite;
    LinearLayout llFavorite;
    CheckBox cbPrice;
    CheckBox cbChangePercent;
    CheckBox cbVol;
    Button btnCancel;
    Button btnOk;
    Button btnDefault;
    RadioGroup radioType;
    EditText fieldPriceMin;
    EditText fieldPriceMax;
    EditText fieldChangeMin;
    EditText fieldChangeMax;
    EditText fieldVolMin;
    EditText fieldVolMax;

    private SectorialStockListAdapter sectorialStockListAdapter;
    /**
     * True while the sector list is in select-all mode. The "all" button toggles it, and any
     * sector row tap clears it; favoriteAll follows the same rules for the favorite list.
     */
    private boolean sectorialAll;
    private FavoriteStockListAdapter favoriteStockListAdapter;
    private boolean favoriteAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_trade_filter);
        // Fills all the view fields, so it must come before any listener or text call below.
        ButterKnife.bind(this);
        sectorialStockListAdapter = new SectorialStockListAdapter(this);
        sectorialStockListAdapter.addObjects(getDummy());
        favoriteStockListAdapter = new FavoriteStockListAdapter(this);
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
        // With no stored watchlists, the favorite list simply stays empty.
        if (watchlists != null) {
            favoriteStockListAdapter.addObjects(watchlists);
        }
        txtTitle.setText("Running Trade Filter");
        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Favorite checked shows the favorite panel and falls through to hide the sector
                // panel. Sectorial checked hides favorites, shows sectors and returns early so the
                // final hide is skipped. If none of the three is checked, both panels keep their
                // current state. All checked hides both panels.
                if (radioFavoriteStock.isChecked()) {
                    llFavorite.setVisibility(View.VISIBLE);
                } else if (radioSectorial.isChecked()) {
                    llFavorite.setVisibility(View.GONE);
                    llSectorial.setVisibility(View.VISIBLE);
                    return;
                } else if (!radioAllStock.isChecked()) {
                    return;
                } else {
                    llFavorite.setVisibility(View.GONE);
                }
                llSectorial.setVisibility(View.GONE);
            }
        });
        btnClose.setOnClickListener(this);
        cbPrice.setOnCheckedChangeListener(this);
        cbChangePercent.setOnCheckedChangeListener(this);
        cbVol.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnDefault.setOnClickListener(this);
        btnSectorialAll.setOnClickListener(this);
        btnFavoriteAll.setOnClickListener(this);
        lvSectorial.setAdapter(sectorialStockListAdapter);
        lvSectorial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a row ends select-all mode, so the next press of the "all" button
                // selects everything again instead of deselecting.
                sectorialAll = false;
                sectorialStockListAdapter.setobject(i);
            }
        });
        lvFavorite.setAdapter(favoriteStockListAdapter);
        lvFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                favoriteAll = false;
                favoriteStockListAdapter.setobject(i);
            }
        });
    }

    // Builds the sectorial list from the market data entries, skipping the first one
    private List<ContactProfile> getDummy() {
        List<ContactProfile> stocks = new ArrayList<>();
        // Entry 0 is skipped, and each later entry is cast to String and used as both
        // ContactProfile arguments. With zero or one message the sector list is empty. A
        // non-String entry would throw ClassCastException.
        Object[] objects = MarketData.getInstance().messages.toArray();
        for (int i = 1; i < objects.length; i++) {
            String s = (String) objects[i];
            stocks.add(new ContactProfile(s, s));
        }

        return stocks;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == cbPrice.getId()) {
            fieldPriceMin.setEnabled(b);
            fieldPriceMax.setEnabled(b);
            // Checking only enables the pair and keeps any typed text. Unchecking disables the
            // pair and also empties it, so a disabled field never keeps an old bound.
            if (b) return;
            fieldPriceMin.setText("");
            fieldPriceMax.setText("");
        } else if (compoundButton.getId() == cbChangePercent.getId()) {
            fieldChangeMin.setEnabled(b);
            fieldChangeMax.setEnabled(b);
            if (b) return;
            fieldChangeMin.setText("");
            fieldChangeMax.setText("");
        } else {
            // Any other button is ignored.
            if (compoundButton.getId() != cbVol.getId()) return;
            fieldVolMin.setEnabled(b);
            fieldVolMax.setEnabled(b);
            if (b) return;
            fieldVolMin.setText("");
            fieldVolMax.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel and the close control, bound from btn_refresh, both just close the screen.
            case R.id.btn_cancel:
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_sectorial_all:
                // Flips the flag and passes it to the adapter. For example, false becomes true and
                // selects all, and a second press deselects all.
                if (sectorialAll) {
                    sectorialAll = false;
                } else {
                    sectorialAll = true;
                }
                sectorialStockListAdapter.selectAll(sectorialAll);
                break;
            case R.id.btn_favorite_all:
                if (favoriteAll) {
                    favoriteAll = false;
                } else {
                    favoriteAll = true;
                }
                favoriteStockListAdapter.selectAll(favoriteAll);
                break;
        }
    }

    @Override
    public void onResume() {
        try {
            // The parent onResume runs first. Any exception while resetting the locale is printed
            // and swallowed, so resuming the screen does not fail because of it.
            super.onResume();
            // Force the US English locale as default and on the base context's resources
            final Locale locale = Locale.US;
            Locale.setDefault(locale);
            final Configuration config = getBaseContext().getResources().getConfiguration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
