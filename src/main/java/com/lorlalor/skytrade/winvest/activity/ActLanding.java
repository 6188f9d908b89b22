/*
 * Runs the landing screen: a market list showing regional indices, currency pairs or commodities
 * depending on the selected tab, a header for the COMPOSITE line, a running list of today's rows
 * from a second feed, and buttons for login, sharing, a web page, a phone call and account
 * opening. onCreate binds the views and fills the market list with zeroed rows through reload.
 * onResume starts two background downloads whose text comes back through processForeignPacket and
 * processAroPacket. Both of these post their view work through mHandler. The last foreign text is
 * kept in foreignPacket, so a tab switch can rebuild the rows and reapply prices without
 * downloading again.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.HomeAroRunningAdapter;
import com.lorlalor.skytrade.winvest.adapter.LandingListAdapter;

import app.trading.MarketData;

import model.ContactProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import android.support.v4.content.ContextCompat;

public class ActLanding extends BaseCompatActivity implements View.OnClickListener {
    /**
     * Package-private so the generated view binder in this package can assign them; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    TextView tabIndices;
    TextView tabCurrency;
    TextView tabCommodity;

    ListView mListView;
    TextView btnLogin;
    ImageView btnShare;
    ImageView btnHome;
    ImageView btnCall;
    TextView btnOpenAccount;

    ListView mRunningListView;

    TextView txtIhsgValue;
    ImageView imgIhsgValue;
    TextView txtIhsgChg;
    TextView txtIhsgChgPersen;
    TextView txtIhsgTotal;

    /**
     * Request code sent with the CALL_PHONE permission request in doCall.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1234;

    /**
     * Backs mListView. reload rebuilds its rows, and doForeignPacket updates them in place by
     * matching the feed code against each row's first name.
     */
    private LandingListAdapter mAdapter;
    /**
     * Backs mRunningListView; processAroPacket clears and refills it every time the daily feed
     * arrives.
     */
    private HomeAroRunningAdapter mAroAdapter;

    /**
     * Used as both code and display name in reload. A foreign-feed line updates a currency row
     * only when its code equals one of these strings exactly, with no leading dash.
     */
    public static final String[] CURRENCY_LIST = {
        "USD-IDR", "EUR-IDR", "GBP-IDR", "AUD-IDR",
        "HKD-IDR", "JPY-IDR", "KRW-IDR", "NZD-IDR",
        "SGD-IDR", "MYR-IDR", "CNY-IDR"
    };

    /**
     * Paired index by index with COMMODITY_NAME_LIST, because reload reads both arrays with the
     * same index; the two must keep the same length and order (both hold 24 entries).
     */
    public static final String[] COMMODITY_LIST = {
        "-LCONY", "-CPOKL", "-LGD", "-LSI", "-LPL", "-LFAL3", "-RPMAS", "-PAD",
        "-LFAL", "-LFCU", "-LFCU3", "-LFNI", "-LFNI3", "-LFPB3", "-LFSN",
        "-LFSN3", "-LFZN3", "-NGNY", "-PLTNY", "-CTNNB", "-SOCB", "-CNCB",
        "-CCANB", "-SOYCB"
    };

    public static final String[] COMMODITY_NAME_LIST = {
        "Crude Oil", "CPO", "LOCO Gold", "LOCO Silver", "LOCO Platinum", "Aluminium3M", "Emas", "Palladium",
        "Aluminium LME", "Copper LME", "Copper 3M", "Nickel LME", "Nickel 3M", "Lead 3M", "Tin LME",
        "Tin 3M", "Zinc 3M", "Natural Gas", "Platinum", "Cotton", "Soybean Oil", "Corn", "Cocoa", "Soybean"
    };

    /**
     * These codes, leading dash included, become row first names, so a feed line must carry the
     * dash to update one of these rows.
     */
    public static final String[] REGIONAL_INDICES_LIST = {
        "-DJIA",    // USA: Dow Jones Industrial Average
        "-EIDO",    // indonesia
        "-HSI",   // Hong Kong: Hang Seng Index
        "-ATX",   // Austria: Austrian Traded Index
        "-BSE30",     // India: BSE 30
        "-BSET",        // Thailand: Stock Exchange of Thailand Index
        "-CAC40",       // France: CAC 40
        "-DJ.FUT",      // USA: Dow Jones 30 Futures
        "-FTSE",        // UK: Financial Times Stock Exchange Index
        "-GDAXI",       // Germany: DAX
        "-HSI.FUT",     // Hong Kong: Hang Seng Index Futures
        "-KLSE",        // Malaysia: Malaysian Composite Index
        "-KOSPI",       // Korona Selatan: Korea Composite Stock Price Index
        "-KOSPI200",    // Korea Selatan: KOSPI 200
        "-N225",        // Japan: Nikkei 225
        "-NDXI",
        "-NDXI.FUT",    // USA: NASDAQ 100 Futures
        "-NKY.FUT",     // Japan: Nikkei 225 Futures
        "-PSE",         // Philippines: Philippine Composite Index
        "-SHCI",        // China: SSE Composite Index
        "-SPX",         // USA: Standard & Poor's 500 Index
        "-SPX.FUT",     // USA: Standard & Poor's 500 Futures
        "-STI",         // Singapore: Straits Index
        "-STOXXE",      // Europe: EuroStoxx
        "-SZCI",        // China: SZSE Index
        "-TWSE"         // Taiwan: Taiwan Weighted Index
    };

    /**
     * Display names for REGIONAL_INDICES_LIST at the same positions; both hold 26 entries. A
     * shorter array here would throw inside reload's try and leave the list partly built.
     */
    public static final String[] REGIONAL_INDICES_NAME_LIST = {
        "DJIA", "EIDO", "HSI", "ATX", "BSE30", "BSET", "CAC40", "DJ.FUT", "FTSE", "GDAXI",
        "HSI.FUT", "KLSE", "KOSPI", "KOSPI200", "N225", "NDXI", "NDXI.FUT", "NKY.FUT",
        "PSE", "SHCI", "SPX", "SPX.FUT", "STI", "STOXXE", "SZCI", "TWSE"
    };

    /**
     * Full text of the most recent successful foreign download. It is null until the first
     * download finishes, and a failed download leaves the previous text in place.
     */
    private String foreignPacket = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen, which onClick starts with request code
        // 28, moves on. A new ActMain goes to navigateTo, and finish removes this activity from
        // the back stack.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 28:
                    navigateTo(new ActMain());
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three tab cases share one order. reset clears all tabs, then the chosen tab is
            // highlighted. activeTab is set before reload so reload builds that tab's rows.
            // doForeignPacket then reapplies the stored prices, because reload puts every row back
            // to "0".
            case R.id.tab_indices:
                reset();
                tabIndices.setBackgroundColor(getResources().getColor(android.R.color.white));
                tabIndices.setTextColor(getResources().getColor(R.color.color_2));
                activeTab = 1;
                reload();
                doForeignPacket();
                break;
            case R.id.tab_currency:
                reset();
                tabCurrency.setBackgroundColor(getResources().getColor(android.R.color.white));
                tabCurrency.setTextColor(getResources().getColor(R.color.color_2));
                activeTab = 2;
                reload();
                doForeignPacket();
                break;
            case R.id.tab_commodity:
                reset();
                tabCommodity.setBackgroundColor(getResources().getColor(android.R.color.white));
                tabCommodity.setTextColor(getResources().getColor(R.color.color_2));
                activeTab = 3;
                reload();
                doForeignPacket();
                break;
            case R.id.btn_login:
                Intent i = new Intent(ActLanding.this, ActLogin.class);
                // onActivityResult waits for this request code 28 before opening the main screen.
                startActivityForResult(i, 28);
                break;
            case R.id.btn_share:
                doShare();
                break;
            case R.id.btn_home:
                doHome();
                break;
            case R.id.btn_call:
                doCall();
                break;
            case R.id.btn_open_account:
                doOpenAccount();
                break;
        }
    }

    private void doShare() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Winvest");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Winvest");
            // Wrapping the intent in a chooser shows the app picker on every share instead of a
            // remembered default app.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegister() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example"));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doHome() {
        try {
            // If no app handles ACTION_VIEW for the link, startActivity throws and the catch only
            // logs it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example"));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doCall() {
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            // ACTION_CALL dials without asking, so it needs CALL_PHONE. When the permission is not
            // yet granted, this tap only asks for it and returns without placing a call.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:+620000000000"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doOpenAccount() {
        try {
            navigateTo(new ActOpeningAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1 = indices, 2 = currency, 3 = commodity
    private int activeTab = 1;
    /**
     * Returns all three tabs to the unselected look of transparent background and white text.
     * Callers restyle the chosen tab afterwards, so this must run first.
     */
    private void reset() {
        try {
            tabIndices.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tabCurrency.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tabCommodity.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tabIndices.setTextColor(getResources().getColor(android.R.color.white));
            tabCurrency.setTextColor(getResources().getColor(android.R.color.white));
            tabCommodity.setTextColor(getResources().getColor(android.R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds mAdapter from the constant arrays for activeTab. Each row gets the code as first
     * name, which is the key doForeignPacket matches on, the display name as last name, "0" for
     * ward and state, and the colour MarketData returns for prices 0 and 0. Any activeTab value
     * other than 1, 2 or 3 leaves the list empty.
     */
    private void reload() {
        try {
            // Clearing first means a tab switch drops the previous tab's rows together with any
            // prices shown on them.
            mAdapter.clearObjects();
            if (activeTab == 1) {
                for (int i = 0; i < REGIONAL_INDICES_LIST.length; i++) {
                    ContactProfile profile = new ContactProfile();
                    profile.setFirstName(REGIONAL_INDICES_LIST[i]);
                    profile.setLastName(REGIONAL_INDICES_NAME_LIST[i]);
                    profile.setWard("0");
                    profile.setState("0");
                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0, 0));
                    // add to data
                    mAdapter.addObject(profile);
                }
            } else if (activeTab == 2) {
                for (int i = 0; i < CURRENCY_LIST.length; i++) {
                    ContactProfile profile = new ContactProfile();
                    profile.setFirstName(CURRENCY_LIST[i]);
                    profile.setLastName(CURRENCY_LIST[i]);
                    profile.setWard("0");
                    profile.setState("0");
                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0, 0));
                    // add to data
                    mAdapter.addObject(profile);
                }
            } else if (activeTab == 3) {
                for (int i = 0; i < COMMODITY_LIST.length; i++) {
                    ContactProfile profile = new ContactProfile();
                    profile.setFirstName(COMMODITY_LIST[i]);
                    profile.setLastName(COMMODITY_NAME_LIST[i]);
                    profile.setWard("0");
                    profile.setState("0");
                    profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0, 0));
                    // add to data
                    mAdapter.addObject(profile);
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating an instance is enough to start the download, because the constructor hands this
     * runnable to a new thread at once. run then reads the foreign feed on that thread and passes
     * the text to processForeignPacket.
     */
    class ForeignPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public ForeignPacketThread() {
            (new Thread(this)).start();
        }

        public void close() {
            aborting = true;
        }

        public void run() {
            String response;
            BufferedReader in = null;

            try {
                Random r = new Random();
                // A random number as the query string makes each request URL differ, which keeps
                // an HTTP cache from answering with an earlier copy.
                long n = r.nextLong();
                URL url = new URL("https://www.broker.example/foreign.txt?" + n);
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                StringBuffer sb = new StringBuffer();
                // readLine strips line endings, so a newline is appended after each line;
                // doForeignPacket later splits the text on that character.
                while ((response = in.readLine()) != null) {
                    sb.append(response);
                    sb.append("\n");
                }
                in.close();

                processForeignPacket(sb.toString());
            } catch (Exception e) {
                // A failure in opening or reading the URL is only printed and processForeignPacket
                // is never reached, so foreignPacket keeps its previous value.
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                // Closes the reader on the path where an exception skipped the close inside the
                // try; the null check covers a failure before the reader existed.
                try {
                    if (in != null) in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the download thread. It stores the text and then calls doForeignPacket, which posts
     * the view updates to mHandler instead of touching views on this thread.
     */
    private void processForeignPacket(String packet) {
        try {
            foreignPacket = packet;
            doForeignPacket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locale.US symbols fix ',' for grouping and '.' for decimals whatever the device locale, and
     * three decimals are always shown. For example, 7123.4567 formats as 7,123.457 and 5 formats
     * as 5.000.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000", new DecimalFormatSymbols(Locale.US));
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Applies foreignPacket to the screen. Each line is code;price;previous price. The COMPOSITE
     * line fills the header, and any other code updates the first matching mAdapter row. It is
     * called after every tab switch and after each download, so the same stored text reaches
     * whichever rows the current tab shows.
     */
    private void doForeignPacket() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // nothing downloaded yet
                    if (foreignPacket == null) {
                        // This returns before notifyDataSetChanged, so until the first download
                        // arrives the list keeps the zeroed rows from reload.
                        return;
                    }
                    String[] list = foreignPacket.split("\n");
                    for (int i = 0; i < list.length; i++) {
                        // Lines under three characters, such as blank lines, are skipped. A line
                        // with fewer than three ';'-separated fields or a non-numeric price throws
                        // inside the per-line try, so only that line is lost.
                        if (list[i].length() >= 3) {
                            try {
                                // Fields are trimmed before use, so spaces around the ';'
                                // separators do not break matching or number parsing.
                                String[] items = list[i].split(";");
                                String code = items[0].trim();
                                double price = Double.parseDouble(items[1].trim());
                                double prevPrice = Double.parseDouble(items[2].trim());

                                double change = price - prevPrice;
                                double persen = 0d;
                                // For the line X;105;100, change is 5 and persen is 5.0, shown as
                                // (5.000%). A previous price of 0 or less leaves persen at 0
                                // rather than dividing by it.
                                if (prevPrice > 0)
                                    persen = (change*100d/prevPrice);

                                if (code.equals("COMPOSITE")) {
                                    txtIhsgValue.setText(indexFormat.format(price));
                                    txtIhsgChg.setText(indexFormat.format(change));
                                    txtIhsgChgPersen.setText("(" + indexFormat.format(persen) + "%)");
                                    // The arrow follows the sign of change, and exactly equal
                                    // prices get the unchanged icon.
                                    if (change > 0.0) {
                                        imgIhsgValue.setImageResource(R.mipmap.ic_triangle_up36);
                                    } else if (change < 0.0) {
                                        imgIhsgValue.setImageResource(R.mipmap.ic_triangle_down36);
                                    } else {
                                        imgIhsgValue.setImageResource(R.mipmap.ic_unchange36);
                                    }
                                    // One colour, chosen from price against prevPrice, goes to the
                                    // value, change and percent texts so the three always match.
                                    int color = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);
                                    txtIhsgValue.setTextColor(color);
                                    txtIhsgChg.setTextColor(color);
                                    txtIhsgChgPersen.setTextColor(color);
                                }
                                else {
                                    // Linear search over the current rows only. A code that
                                    // belongs to another tab finds no row and is ignored, and the
                                    // break means only the first matching row is updated.
                                    for (int j = 0; j < mAdapter.getCount(); j++) {
                                        ContactProfile profile = mAdapter.getItem(j);
                                        if (profile.getFirstName().equals(code)) {
                                            // For the line -HSI;20000;19800, ward becomes
                                            // 20,000.000 and state becomes 1.010% with a trailing
                                            // space, since 200*100/19800 is about 1.0101.
                                            profile.setWard(indexFormat.format(price));
                                            profile.setState(indexFormat.format(persen) + "% ");
                                            profile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice));
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A single notify after all lines lets the list redraw once with every updated
                    // row.
                    mAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same download pattern as ForeignPacketThread, but it reads the daily feed and passes the
     * text to processAroPacket. The constructor starts its thread immediately.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            (new Thread(this)).start();
        }

        public void close() {
            aborting = true;
        }

        public void run() {
            String response;
            BufferedReader in = null;

            try {
                System.out.println("Starting Request Aro");
                Random r = new Random();
                long n = r.nextLong();
                URL url = new URL("https://www.broker.example/daily.txt?" + n);
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                StringBuffer sb = new StringBuffer();
                while ((response = in.readLine()) != null) {
                    sb.append(response);
                    sb.append("\n");
                }
                in.close();

                processAroPacket(sb.toString());
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                try {
                    if (in != null) in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces every row of mAroAdapter with the lines of packet that are dated today. Each line
     * is split on '|', escaped because split takes a regular expression. Field 0 becomes the key,
     * field 4 the first name, and field 6 holds a date and a time separated by a space; a line
     * with fewer than seven fields throws and is skipped.
     */
    public void processAroPacket(String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Clearing inside the posted task means an empty or fully unparsable feed
                    // leaves the running list empty.
                    mAroAdapter.clearObjects();
                    String[] list = packet.split("\n");
                    for (int i = 0; i < list.length; i++) {
                        if (list[i].length() >= 3) {
                            try {
                                String[] items = list[i].split("\\|");
                                String code = items[4];
                                String dateTime = items[6];
                                // A row is kept only when the text before the first space equals
                                // today's date in clickDateFormat's yyyy-MM-dd form. If field 6
                                // has no space, indexOf returns -1, substring throws, and that
                                // line is skipped.
                                String date = dateTime.substring(0, dateTime.indexOf(' '));
                                Calendar cal = Calendar.getInstance();
                                String now = clickDateFormat.format(cal.getTime());
                                if (date.equals(now)) {
                                    String clock = items[6];
                                    // Taking the substring from the space index keeps the space,
                                    // so the title is the time part with one leading space.
                                    clock = clock.substring(clock.indexOf(' '));
                                    String id = items[0];

                                    ContactProfile profile = new ContactProfile();
                                    profile.setTitle(clock);
                                    profile.setFirstName(code);
                                    profile.setKey(id);
                                    profile.setWard("");
                                    profile.setState("");
                                    profile.setCountry("");
                                    // add to data
                                    mAroAdapter.addNewItem(profile);
                                }
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    mAroAdapter.notifyDataSetChanged();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private SimpleDateFormat aroDateFormat = new SimpleDateFormat("MM-dd-yy");
    /**
     * Formats today's date for the comparison in processAroPacket, using the device's default time
     * zone, so "today" follows the phone's clock.
     */
    private SimpleDateFormat clickDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<ContactProfile> getDummy(){
        List<ContactProfile> list = new ArrayList<>();
        return list;
    }

    /**
     * Order matters here. setContentView must come before ButterKnife.bind so the ids exist, and
     * the adapters must exist before reload writes into mAdapter. activeTab starts at 1, so the
     * first list shows regional indices.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        butterknife.ButterKnife.bind(this);

        mAdapter = new LandingListAdapter(this);
        mAroAdapter = new HomeAroRunningAdapter(this);
        tabIndices.setOnClickListener(this);
        tabCurrency.setOnClickListener(this);
        tabCommodity.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnCall.setOnClickListener(this);
        btnOpenAccount.setOnClickListener(this);

        mListView.setAdapter(mAdapter);
        mAdapter.addObjects(getDummy());

        mRunningListView.setAdapter(mAroAdapter);
        mAroAdapter.addObjects(getDummy());

        reload();
    }

    @Override
    public void onResume() {
        // Each return to the foreground starts a fresh download of both feeds. The thread objects
        // need not be kept, because their constructors have already started the threads.
        super.onResume();

        new ForeignPacketThread();
        new AroPacketThread();
    }
}
