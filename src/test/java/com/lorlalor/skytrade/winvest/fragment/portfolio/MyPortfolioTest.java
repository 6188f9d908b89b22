/*
 * Checks the portfolio screen's summary, holdings and historical-trade tabs after logging in as
 * demo, against account ACC01 on the server. Setup keeps the main activity and its content frame
 * in fields, and waits for the total asset to load before any test reads them. Unlike the order
 * tests, it runs without a tall-screen qualifier and does not call fresh after each test. It reads
 * list rows by binding view holders itself instead of scrolling them into view.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The portfolio screen (bottom bar) after a log-in as demo, against the stand-in server's account ACC01. */
@RunWith(RobolectricTestRunner.class)
public class MyPortfolioTest {
    private ActMain main;
    private View content;

    @Before
    public void openPortfolio() throws Exception {
        AppSession.startServer();
        main = AppSession.logIn("demo", "demo123");
        main.findViewById(R.id.btn_portfolio).performClick();
        content = main.findViewById(R.id.frame_content);
        // The wait needs the view to exist and hold more than one character, so the reads below
        // see loaded figures.
        AppSession.until(() -> content.findViewById(R.id.txt_total_asset) != null && text(content, R.id.txt_total_asset).length() > 1);
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void showTab(int position) {
        ((TabLayout) content.findViewById(R.id.tab_my_portfolio)).getTabAt(position).select();
        // Runs the main looper's queued work once, so the selected tab's content is set up before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is made and bound off-screen for the position, so rows the list has not laid
        // out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView, id);
    }

    private void searchFrom(LocalDate from) throws Exception {
        content.findViewById(R.id.txt_calendar_start).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView trades = content.findViewById(R.id.rv_content);
        int before = trades.getAdapter().getItemCount();
        content.findViewById(R.id.btn_refresh).performClick();
        // The wait ends when the row count changes, so each search in a test must give a count
        // different from the one before, as 2 and then 3 do.
        AppSession.until(() -> trades.getAdapter().getItemCount() != before);
    }

    @Test
    public void cashAndHoldingsOfTheAccountAndAHoldingOpensItsSignalLibrary() throws Exception {
        assertEquals("ACC01 - Demo Investor", text(content, R.id.txt_account));
        assertEquals("BUYING POWER : 50,000,000", text(content, R.id.txt_cash));
        // Gross is BBCA's 5 lots at 9,800 (4,900,000) plus 3,390,000, which is 10 lots at the
        // 3,390 TLKM price seen on Stock Order. Adding the 50,000,000 buying power gives
        // 58,290,000.
        assertEquals("8,290,000", text(content, R.id.txt_gross_amount));
        assertEquals("58,290,000", text(content, R.id.txt_total_asset));

        showTab(1);
        ListView holdings = content.findViewById(R.id.lv_stock_portfolio);
        AppSession.until(() -> holdings.getAdapter().getCount() == 2);
        View bbca = holdings.getAdapter().getView(0, null, holdings);
        assertEquals("BBCA", text(bbca, R.id.txt_code));
        assertEquals("9,500", text(bbca, R.id.txt_avg));
        assertEquals("9,800", text(bbca, R.id.txt_last));
        assertEquals("5", text(bbca, R.id.txt_lot));
        // 150,000 is (9,800 − 9,500) × 5 lots × 100 shares.
        assertEquals("150,000", text(bbca, R.id.txt_pts));
        assertEquals("TLKM", text(holdings.getAdapter().getView(1, null, holdings), R.id.txt_code));

        // Picking the TLKM holding makes it the default stock code and fills the code field of the
        // screen that opens in the content frame.
        holdings.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TLKM", MarketData.getInstance().getDefaultStockCode());
        assertEquals("TLKM", text(content, R.id.field_code));
    }

    @Test
    public void historicalTradesFollowTheChosenDateRange() throws Exception {
        showTab(2);
        RecyclerView trades = content.findViewById(R.id.rv_content);
        RecyclerView dates = content.findViewById(R.id.rv_date_code);

        // A week back finds two TLKM trades. The buy is 10 lots for 3,350,000, that is 3,350 a
        // share.
        searchFrom(LocalDate.now().minusDays(7));
        assertEquals(2, trades.getAdapter().getItemCount());
        assertEquals("TLKM", row(dates, 0, R.id.txt_code));
        assertEquals("Buy", row(trades, 0, R.id.txt_cmd));
        assertEquals("10", row(trades, 0, R.id.txt_qty));
        assertEquals("3,350,000", row(trades, 0, R.id.txt_amount));
        assertEquals("Sell", row(trades, 1, R.id.txt_cmd));

        // Twenty days back adds a third trade, and BBCA then comes first in the date and code
        // list.
        searchFrom(LocalDate.now().minusDays(20));
        assertEquals(3, trades.getAdapter().getItemCount());
        assertEquals("BBCA", row(dates, 0, R.id.txt_code));
    }
}
