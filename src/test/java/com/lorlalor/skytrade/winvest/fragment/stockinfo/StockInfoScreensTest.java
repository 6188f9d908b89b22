/*
 * Tests the Stock Info screens opened from the left menu. Each test logs in through MarketScreens,
 * opens a screen by its menu position and waits with waitFor until the server's rows arrive, then
 * reads cells. Taps are followed into the activity or intent they start. Several taps change the
 * default stock code on the shared MarketData instance, so teardown sets it back after stopping
 * the server.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.count;
import static com.lorlalor.skytrade.winvest.MarketScreens.pass;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActNewsDetail;
import com.lorlalor.skytrade.winvest.activity.ActTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.StockInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Stock Info screens of the left menu: top stocks, research, foreign, broker, corporate actions and news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StockInfoScreensTest {
    /**
     * Logged in before every test; all screens are opened from it.
     */
    private ActMain main;

    @Before
    public void logIn() throws Exception {
        AppSession.startServer();
        main = MarketScreens.logIn();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
        // the rows tapped here made another stock the default; the next tests start on TLKM again
        MarketData.getInstance().setDefaultStockCode("TLKM");
    }

    /**
     * Five rows load with ANTM first and TLKM last. Spinner position 4 reorders them with TLKM
     * first (volume 21,500, frequency 3) and labels the field "Top Volume". Position 1 reverses
     * the original order, putting ANTM at row 4.
     */
    @Test
    public void topStocksSortByTheKeyChosenAndARowOpensTheQuoteOfItsStock() throws Exception {
        View ranking = MarketScreens.openFromMenu(main, 8).getView();
        RecyclerView codes = ranking.findViewById(R.id.rv_code);
        View rows = ranking.findViewById(R.id.rv_content);
        waitFor(() -> count(codes) == 5);
        assertEquals("ANTM", cell(codes, 0, R.id.txt_code));
        assertEquals("TLKM", cell(codes, 4, R.id.txt_code));

        ((Spinner) ranking.findViewById(R.id.spinner_right)).setSelection(4);
        waitFor(() -> cell(codes, 0, R.id.txt_code).equals("TLKM"));
        assertEquals("Top Volume", text(ranking, R.id.field_type_1));
        assertEquals("21,500", cell(rows, 0, R.id.txt_volume));
        assertEquals("3", cell(rows, 0, R.id.txt_freq));
        assertEquals("ANTM", cell(codes, 1, R.id.txt_code));

        ((Spinner) ranking.findViewById(R.id.spinner_right)).setSelection(1);
        waitFor(() -> cell(codes, 0, R.id.txt_code).equals("TLKM") && cell(codes, 4, R.id.txt_code).equals("ANTM"));
        // The click waits for pending adapter updates and a bound holder at row 4, so it lands on
        // the reordered ANTM row.
        waitFor(() -> !codes.hasPendingAdapterUpdates() && codes.findViewHolderForAdapterPosition(4) != null);
        codes.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The row starts ActTask for a result. The test builds that activity from the same intent,
        // presses btn_s_price and hands the result intent back to main.
        ShadowActivity.IntentForResult toTask = shadowOf(main).getNextStartedActivityForResult();
        Activity task = Robolectric.buildActivity(ActTask.class, toTask.intent).setup().get();
        task.findViewById(R.id.btn_s_price).performClick();
        shadowOf(main).receiveResult(toTask.intent, Activity.RESULT_OK, shadowOf(task).getResultIntent());
        // Gives main time to open the quote before the last price is polled; "1,655" together with
        // field_code shows ANTM's quote.
        pass(300);
        View quote = main.findViewById(R.id.frame_content);
        waitFor(() -> text(quote, R.id.txt_last).equals("1,655"));
        assertEquals("ANTM", text(quote, R.id.field_code));
    }

    @Test
    public void researchRowOpensItsReportInTheBrowser() throws Exception {
        View research = MarketScreens.openFromMenu(main, 9).getView();
        ListView rows = research.findViewById(R.id.lv_news_all);
        waitFor(() -> count(rows) == 2);
        assertEquals("Telkom Indonesia: data centre spin-off", cell(rows, 1, R.id.txt_title));
        // Clicking row 1 starts an ACTION_VIEW intent carrying that row's report address rather
        // than an in-app screen.
        rows.performItemClick(null, 1, 1);
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.brokerage.example/research/2.html", browse.getDataString());
    }

    @Test
    public void foreignFlowOfTheMarketThenOfTheStockPicked() throws Exception {
        View foreign = MarketScreens.openFromMenu(main, 10).getView();
        View codes = foreign.findViewById(R.id.rv_code);
        // Four rows load with ANTM first; its sold volume 200, sold value 33.10 and net volume
        // -200 are read from the content list at the same position.
        waitFor(() -> count(codes) == 4);
        assertEquals("ANTM", cell(codes, 0, R.id.txt_code));
        View rows = foreign.findViewById(R.id.rv_content);
        assertEquals("200", cell(rows, 0, R.id.txt_svol));
        assertEquals("33.10", cell(rows, 0, R.id.txt_sval));
        assertEquals("-200", cell(rows, 0, R.id.txt_nvol));

        ((TabLayout) foreign.findViewById(R.id.tab_stock_foreign)).getTabAt(1).select();
        pass(100);
        assertEquals("Please Select Stock on Top", ShadowToast.getTextOfLatestToast());
        // the field takes typing once touched
        foreign.findViewById(R.id.field_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((EditText) foreign.findViewById(R.id.field_search)).setText("BB");
        // After typing "BB", two suggestions appear once the wait has passed; picking row 0 fills
        // the field with BBCA and loads the daily rows.
        pass(600);
        ListView suggestions = foreign.findViewById(R.id.lv_code);
        assertEquals(2, count(suggestions));
        suggestions.performItemClick(null, 0, 0);
        View days = foreign.findViewById(R.id.frame_stock_foreign).findViewById(R.id.rv_date);
        waitFor(() -> count(days) > 0);
        assertEquals("BBCA", text(foreign, R.id.field_search));
        // The expected date is formatted at run time, so the first daily row must be for the day
        // the test runs.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), cell(days, 0, R.id.txt_date));
        assertEquals("4,000", cell(foreign.findViewById(R.id.frame_stock_foreign).findViewById(R.id.rv_content), 0, R.id.txt_foreign_buy));
    }

    @Test
    public void brokerRankingSortsByTheTabChosen() throws Exception {
        View broker = MarketScreens.openFromMenu(main, 11).getView();
        ListView rows = broker.findViewById(R.id.lv_broker_ranking);
        // Four rows load, led by YP with frequency 5 and value 146.
        waitFor(() -> count(rows) == 4);
        assertEquals("YP", cell(rows, 0, R.id.txt_bk));
        assertEquals("5", cell(rows, 0, R.id.txt_freq));
        assertEquals("146", cell(rows, 0, R.id.txt_value));

        // The volume tab re-sorts the same list, so CC with 460 comes first.
        broker.findViewById(R.id.tab_volume).performClick();
        assertEquals("CC", cell(rows, 0, R.id.txt_bk));
        assertEquals("460", cell(rows, 0, R.id.txt_volume));
    }

    @Test
    public void corporateActionsOfTheKindChosenAndTheirDetail() throws Exception {
        View actions = MarketScreens.openFromMenu(main, 12).getView();
        RecyclerView rows = actions.findViewById(R.id.rv_content);
        // Two rows load; row 1 is an IPO whose code, name and broker cells hold the company,
        // business and underwriter.
        waitFor(() -> count(rows) == 2);
        assertEquals("Stand-in Logistik Tbk", cell(rows, 1, R.id.txt_code));
        // an IPO row: company, business and underwriter
        assertEquals("Logistics", cell(rows, 1, R.id.txt_stock_name));
        assertEquals("Mirae Asset Sekuritas", cell(rows, 1, R.id.txt_cor_name));
        assertEquals("2024-06-03", cell(actions.findViewById(R.id.rv_date), 1, R.id.txt_date));

        ((Spinner) actions.findViewById(R.id.spinner_1)).setSelection(6);
        waitFor(() -> count(rows) == 1 && cell(rows, 0, R.id.txt_code).equals("ASII"));
        assertEquals("421", cell(rows, 0, R.id.txt_stock_name));
        // The click waits for the RecyclerView to settle so row 0 has a holder. The started intent
        // carries the row as a serializable "news" extra whose symbol is "Cash".
        waitFor(() -> !rows.hasPendingAdapterUpdates() && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("Cash", ((StockInfo) detail.getSerializableExtra("news")).getSymbol());
    }

    @Test
    public void newsRowOpensTheArticleWithItsFontButtons() throws Exception {
        main.findViewById(R.id.btn_news).performClick();
        // Gives the news screen time to replace the content frame before its list is looked up.
        pass(300);
        ListView rows = main.findViewById(R.id.frame_content).findViewById(R.id.lv_news_all);
        waitFor(() -> count(rows) == 2);
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The article screen is built from the started intent; its web view loads the article's
        // address.
        Activity detail = Robolectric.buildActivity(ActNewsDetail.class, intent).setup().get();
        assertEquals("Telkom books higher data revenue", text(detail, R.id.txt_news_title));
        WebView page = detail.findViewById(R.id.webview);
        assertEquals("https://www.broker-portal.example/news/1.html", shadowOf(page).getLastLoadedUrl());
        // WebView text zoom starts at 100, so one press of btn_plus raising it to 110 means each
        // press adds 10.
        detail.findViewById(R.id.btn_plus).performClick();
        assertEquals(110, page.getSettings().getTextZoom());
    }
}
