/*
 * Runs a home screen that shows a tabbed list of regional indices, currencies or commodities, a
 * second list of same-day entries, and a COMPOSITE summary. onCreateView binds the views, creates
 * both adapters and calls reload to fill zeroed rows for activeTab. Each onResume starts two
 * background fetches, each reading one whole text response into a single string. The foreign text
 * is stored in foreignPacket and applied through mHandler to the summary views and to rows whose
 * code matches; each tab change rebuilds the rows and applies that stored text again. The daily
 * text replaces the running list with rows dated today, and the buttons start a call, open web
 * pages or open a share chooser.
 */
package com.lorlalor.skytrade.winvest.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.HomeAroRunningAdapter;
import com.lorlalor.skytrade.winvest.adapter.LandingListAdapter;
import com.lorlalor.skytrade.winvest.fragment.aro.FragmentAroLibrary;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import butterknife.ButterKnife;
import android.support.v4.content.ContextCompat;
import app.trading.MarketData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.ContactProfile;

public class FragmentAroHome extends BaseFragment implements View.OnClickListener {
    /**
     * COMMODITY_LIST and COMMODITY_NAME_LIST are parallel arrays: reload pairs entry i of each, so
     * both must keep the same length and order. The codes are what the first field of each foreign
     * line is matched against.
     */
    public static final String[] COMMODITY_LIST = {"-LCONY", "-CPOKL", "-LGD", "-LSI", "-LPL", "-LFAL3", "-RPMAS", "-PAD", "-LFAL", "-LFCU", "-LFCU3", "-LFNI", "-LFNI3", "-LFPB3", "-LFSN", "-LFSN3", "-LFZN3", "-NGNY", "-PLTNY", "-CTNNB", "-SOCB", "-CNCB", "-CCANB", "-SOYCB"};
    public static final String[] COMMODITY_NAME_LIST = {"Crude Oil", "CPO", "LOCO Gold", "LOCO Silver", "LOCO Platinum", "Aluminium3M", "Emas", "Palladium", "Aluminium LME", "Copper LME", "Copper 3M", "Nickel LME", "Nickel 3M", "Lead 3M", "Tin LME", "Tin 3M", "Zinc 3M", "Natural Gas", "Platinum", "Cotton", "Soybean Oil", "Corn", "Cocoa", "Soybean"};
    /**
     * Currency codes act as both the matching code and the shown name, so no separate name list
     * exists.
     */
    public static final String[] CURRENCY_LIST = {"USD-IDR", "EUR-IDR", "GBP-IDR", "AUD-IDR", "HKD-IDR", "JPY-IDR", "KRW-IDR", "NZD-IDR", "SGD-IDR", "MYR-IDR", "CNY-IDR"};
    /**
     * Has the same value as the request code that doCall passes when asking for the call
     * permission.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1234;
    /**
     * Parallel to REGIONAL_INDICES_NAME_LIST by index, as with the commodity pair; reload reads
     * both at the same i.
     */
    public static final String[] REGIONAL_INDICES_LIST = {"-DJIA", "-EIDO", "-HSI", "-ATX", "-BSE30", "-BSET", "-CAC40", "-DJ.FUT", "-FTSE", "-GDAXI", "-HSI.FUT", "-KLSE", "-KOSPI", "-KOSPI200", "-N225", "-NDXI", "-NDXI.FUT", "-NKY.FUT", "-PSE", "-SHCI", "-SPX", "-SPX.FUT", "-STI", "-STOXXE", "-SZCI", "-TWSE"};
    public static final String[] REGIONAL_INDICES_NAME_LIST = {"DJIA", "EIDO", "HSI", "ATX", "BSE30", "BSET", "CAC40", "DJ.FUT", "FTSE", "GDAXI", "HSI.FUT", "KLSE", "KOSPI", "KOSPI200", "N225", "NDXI", "NDXI.FUT", "NKY.FUT", "PSE", "SHCI", "SPX", "SPX.FUT", "STI", "STOXXE", "SZCI", "TWSE"};
    ImageView btnCall;
    ImageView btnHome;
    TextView btnLogin;
    ImageView btnShare;
    ImageView imgIhsgValue;
    LinearLayout llBottom;
    private LandingListAdapter mAdapter;
    private HomeAroRunningAdapter mAroAdapter;
    ListView mListView;
    ListView mRunningListView;
    /**
     * Holds the last complete foreign text. It stays null until the first fetch finishes, and
     * while it is null doForeignPacket changes nothing.
     */
    private String foreignPacket = null;
    /**
     * 1 selects indices, 2 currencies and 3 commodities; any other value makes reload leave the
     * list empty. It starts at 1, so the first build shows indices.
     */
    private int activeTab = 1;
    /**
     * Grouped with three decimals, so 1234.5 is shown as 1,234.500. The foreign handling uses this
     * one format for values, changes and percentages alike.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private SimpleDateFormat aroDateFormat = new SimpleDateFormat("MM-dd-yy");
    /**
     * Gives today's date as yyyy-MM-dd, the form compared with the date part of each daily line.
     */
    private SimpleDateFormat clickDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    TextView tabCommodity;
    TextView tabCurrency;
    TextView tabIndices;
    TextView txtIhsgChg;
    TextView txtIhsgChgPersen;
    TextView txtIhsgTotal;
    TextView txtIhsgValue;

    /**
     * Requests CALL_PHONE when the check returns nonzero and returns; otherwise starts the call
     * intent. Any exception raised along the way is caught and printed.
     */
    private void doCall() {
        try {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CALL_PHONE") != 0) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, 1234);
                return;
            }
            // ACTION_CALL places the call directly instead of opening a dialer, which is why the
            // permission check has to come first.
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:+620000000000"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the tapped code MarketData's default stock code before replacing frame_content with a
     * new FragmentAroLibrary, so the code is already set when that fragment is added.
     */
    private void doClickAro(String str) {
        try {
            MarketData.getInstance().setDefaultStockCode(str);
            this.mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentAroLibrary.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doForeignPacket() {
        try {
            // The work is posted through mHandler so that views and the adapter are touched on
            // that handler's thread. foreignPacket is read when the Runnable runs, not when it is
            // posted.
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Tab clicks made before the first fetch completes reach this point and return
                    // without changing anything.
                    if (FragmentAroHome.this.foreignPacket == null) {
                        return;
                    }
                    // Each line holds code;value;reference value
                    String[] lines = FragmentAroHome.this.foreignPacket.split("\n");
                    for (String line : lines) {
                        // Lines shorter than three characters, such as blank ones, are skipped.
                        if (line.length() >= 3) {
                            try {
                                // A line with fewer than three fields, or with a value that is not
                                // a number, throws inside this try. Only that line is dropped and
                                // the loop goes on.
                                String[] fields = line.split(";");
                                String code = fields[0].trim();
                                double value = Double.parseDouble(fields[1].trim());
                                double reference = Double.parseDouble(fields[2].trim());
                                // Example: value 7100 and reference 7000 give d = 100 and
                                // changePercent = 100 * 100 / 7000 ≈ 1.4286, shown as 1.429. A
                                // zero or negative reference leaves the percent at 0.
                                double d = value - reference;
                                double changePercent = 0.0d;
                                if (reference > 0.0d) {
                                    changePercent = (d * 100.0d) / reference;
                                }
                                // The COMPOSITE line always goes to the summary views, whatever
                                // tab is active, and never to the list.
                                if (code.equals("COMPOSITE")) {
                                    FragmentAroHome.this.txtIhsgValue.setText(FragmentAroHome.this.indexFormat.format(value));
                                    FragmentAroHome.this.txtIhsgChg.setText(FragmentAroHome.this.indexFormat.format(d));
                                    TextView txtChgPersen = FragmentAroHome.this.txtIhsgChgPersen;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("(");
                                    sb.append(FragmentAroHome.this.indexFormat.format(changePercent));
                                    sb.append("%)");
                                    txtChgPersen.setText(sb.toString());
                                    // The icon follows the sign of d: up for a gain, down for a
                                    // loss, and the unchanged icon when d is exactly 0.
                                    if (d > 0.0d) {
                                        FragmentAroHome.this.imgIhsgValue.setImageResource(R.mipmap.ic_triangle_up36);
                                    } else if (d < 0.0d) {
                                        FragmentAroHome.this.imgIhsgValue.setImageResource(R.mipmap.ic_triangle_down36);
                                    } else {
                                        FragmentAroHome.this.imgIhsgValue.setImageResource(R.mipmap.ic_unchange36);
                                    }
                                    // One color, computed by MarketData from value and reference,
                                    // is applied to the value and to both change texts.
                                    int priceChangeColor = MarketData.getInstance().getPriceChangeColor(FragmentAroHome.this.getResources(), value, reference);
                                    FragmentAroHome.this.txtIhsgValue.setTextColor(priceChangeColor);
                                    FragmentAroHome.this.txtIhsgChg.setTextColor(priceChangeColor);
                                    FragmentAroHome.this.txtIhsgChgPersen.setTextColor(priceChangeColor);
                                } else {
                                    // Any other code is searched for among the current rows by
                                    // first name, which reload set to the active tab's codes.
                                    // Codes that belong to other tabs find no row and are ignored,
                                    // and only the first matching row is updated.
                                    for (int i = 0; i < FragmentAroHome.this.mAdapter.getCount(); i++) {
                                        ContactProfile item = FragmentAroHome.this.mAdapter.getItem(i);
                                        if (item.getFirstName().equals(code)) {
                                            // Ward holds the formatted value, State the percent
                                            // with a trailing "% " (for example "1.429% "), and
                                            // Level the change color.
                                            item.setWard(FragmentAroHome.this.indexFormat.format(value));
                                            StringBuilder percentText = new StringBuilder();
                                            percentText.append(FragmentAroHome.this.indexFormat.format(changePercent));
                                            percentText.append("% ");
                                            item.setState(percentText.toString());
                                            item.setLevel(MarketData.getInstance().getPriceChangeColor(FragmentAroHome.this.getResources(), value, reference));
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The adapter is refreshed once after all lines, so the list redraws once per
                    // packet rather than once per row.
                    FragmentAroHome.this.mAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doHome() {
        try {
            // If no installed app handles VIEW for this address, startActivity throws
            // ActivityNotFoundException, which is printed here and ignored.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.brokerage.example")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegister() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.brokerage.example/register")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doShare() {
        try {
            // A plain-text SEND wrapped in createChooser makes the user pick the target app every
            // time; the subject and the text carry the same string.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Winvest");
            intent.putExtra("android.intent.extra.TEXT", "Winvest");
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new empty list, so the addObjects calls in onCreateView add no rows.
     */
    private List<ContactProfile> getDummy() {
        return new ArrayList<>();
    }

    public static FragmentAroHome newInstance() {
        return new FragmentAroHome();
    }

    /**
     * Called from ForeignPacketThread's background thread. It only stores the text, and all view
     * updates are left to the Runnable that doForeignPacket posts.
     */
    private void processForeignPacket(String str) {
        try {
            this.foreignPacket = str;
            doForeignPacket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the tabbed list from scratch for activeTab. Each code becomes a row whose value and
     * percent are "0" and whose color is the one MarketData gives for zero change. These
     * placeholders stay until doForeignPacket fills in values for matching codes.
     */
    private void reload() {
        try {
            this.mAdapter.clearObjects();
            int i = 0;
            if (this.activeTab == 1) {
                while (true) {
                    String[] indexCodes = REGIONAL_INDICES_LIST;
                    if (i >= indexCodes.length) {
                        break;
                    }
                    ContactProfile contactProfile = new ContactProfile();
                    contactProfile.setFirstName(indexCodes[i]);
                    contactProfile.setLastName(REGIONAL_INDICES_NAME_LIST[i]);
                    contactProfile.setWard("0");
                    contactProfile.setState("0");
                    contactProfile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0.0d, 0.0d));
                    this.mAdapter.addObject(contactProfile);
                    i++;
                }
            } else {
                int tab = this.activeTab;
                if (tab != 2) {
                    if (tab == 3) {
                        while (true) {
                            String[] commodityCodes = COMMODITY_LIST;
                            if (i >= commodityCodes.length) {
                                break;
                            }
                            ContactProfile commodityProfile = new ContactProfile();
                            commodityProfile.setFirstName(commodityCodes[i]);
                            commodityProfile.setLastName(COMMODITY_NAME_LIST[i]);
                            commodityProfile.setWard("0");
                            commodityProfile.setState("0");
                            commodityProfile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0.0d, 0.0d));
                            this.mAdapter.addObject(commodityProfile);
                            i++;
                        }
                    }
                } else {
                    while (true) {
                        String[] currencyCodes = CURRENCY_LIST;
                        if (i >= currencyCodes.length) {
                            break;
                        }
                        ContactProfile currencyProfile = new ContactProfile();
                        currencyProfile.setFirstName(currencyCodes[i]);
                        // Currency rows reuse the code as their shown name, since no name list
                        // exists for them.
                        currencyProfile.setLastName(currencyCodes[i]);
                        currencyProfile.setWard("0");
                        currencyProfile.setState("0");
                        currencyProfile.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), 0.0d, 0.0d));
                        this.mAdapter.addObject(currencyProfile);
                        i++;
                    }
                }
            }
            this.mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts all three tabs back to a transparent background and white text, so that onClick can
     * then highlight just the chosen tab.
     */
    private void reset() {
        try {
            this.tabIndices.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            this.tabCurrency.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            this.tabCommodity.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            this.tabIndices.setTextColor(getResources().getColor(android.R.color.white));
            this.tabCurrency.setTextColor(getResources().getColor(android.R.color.white));
            this.tabCommodity.setTextColor(getResources().getColor(android.R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab case follows the same order: clear all tab styles, highlight the chosen tab,
        // set activeTab, rebuild the rows with reload, then apply the stored foreign text again.
        // reload must come first because it replaces the rows, and with them the values that
        // doForeignPacket writes in.
        switch (view.getId()) {
            case R.id.btn_call:
                doCall();
                return;
            case R.id.btn_home:
                doHome();
                return;
            // The login button runs doRegister, which opens the registration page.
            case R.id.btn_login:
                doRegister();
                return;
            case R.id.btn_share:
                doShare();
                return;
            case R.id.tab_commodity:
                reset();
                this.tabCommodity.setBackgroundColor(getResources().getColor(android.R.color.white));
                this.tabCommodity.setTextColor(getResources().getColor(R.color.color_2));
                this.activeTab = 3;
                reload();
                doForeignPacket();
                return;
            case R.id.tab_currency:
                reset();
                this.tabCurrency.setBackgroundColor(getResources().getColor(android.R.color.white));
                this.tabCurrency.setTextColor(getResources().getColor(R.color.color_2));
                this.activeTab = 2;
                reload();
                doForeignPacket();
                return;
            case R.id.tab_indices:
                reset();
                this.tabIndices.setBackgroundColor(getResources().getColor(android.R.color.white));
                this.tabIndices.setTextColor(getResources().getColor(R.color.color_2));
                this.activeTab = 1;
                reload();
                doForeignPacket();
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
        // Binding has to happen before any of the view fields below are used, since they are null
        // until then.
        ButterKnife.bind(this, inflate);
        this.mAdapter = new LandingListAdapter(getContext());
        this.mAroAdapter = new HomeAroRunningAdapter(getContext());
        this.tabIndices.setOnClickListener(this);
        this.tabCommodity.setOnClickListener(this);
        this.tabCurrency.setOnClickListener(this);
        this.btnLogin.setOnClickListener(this);
        this.btnShare.setOnClickListener(this);
        this.btnHome.setOnClickListener(this);
        this.btnCall.setOnClickListener(this);
        this.mListView.setAdapter(this.mAdapter);
        this.mAdapter.addObjects(getDummy());
        this.mRunningListView.setAdapter(this.mAroAdapter);
        this.mAroAdapter.addObjects(getDummy());
        // Tapping a running row opens the library for that row's code; a null item is ignored.
        this.mRunningListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                ContactProfile contactProfile = (ContactProfile) FragmentAroHome.this.mRunningListView.getItemAtPosition(i);
                if (contactProfile != null) {
                    FragmentAroHome.this.doClickAro(contactProfile.getFirstName());
                }
            }
        });
        // 8 is View.GONE, so the bottom bar is hidden and takes no space.
        this.llBottom.setVisibility(8);
        // Builds the first rows for the starting activeTab of 1, the indices.
        reload();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts one new fetch of each text file; each constructor starts its own
        // thread. Results arrive later through processForeignPacket and processAroPacket.
        new ForeignPacketThread();
        new AroPacketThread();
    }

    public void processAroPacket(final String str) {
        try {
            // The whole parse runs through mHandler. The running list is cleared first, so each
            // daily text fully replaces the earlier rows.
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    FragmentAroHome.this.mAroAdapter.clearObjects();
                    String[] lines = str.split("\n");
                    for (String line : lines) {
                        if (line.length() >= 3) {
                            try {
                                // Fields are split on "|". Field 0 is the key, field 4 the code,
                                // and field 6 a date and a time separated by a space. A line with
                                // fewer than seven fields, or with no space in field 6, throws and
                                // is skipped.
                                String[] fields = line.split("\\|");
                                String code = fields[4];
                                String dateTime = fields[6];
                                // 32 is the space character, so date is the part of field 6 before
                                // the first space.
                                String date = dateTime.substring(0, dateTime.indexOf(32));
                                Calendar instance = Calendar.getInstance();
                                // Only lines whose date equals today in yyyy-MM-dd form become
                                // rows; lines from other days are dropped.
                                if (date.equals(FragmentAroHome.this.clickDateFormat.format(instance.getTime()))) {
                                    String timeSource = fields[6];
                                    // The title starts at the space itself, so the time is stored
                                    // with a leading space.
                                    String time = timeSource.substring(timeSource.indexOf(32));
                                    String key = fields[0];
                                    ContactProfile contactProfile = new ContactProfile();
                                    contactProfile.setTitle(time);
                                    contactProfile.setFirstName(code);
                                    contactProfile.setKey(key);
                                    contactProfile.setWard("");
                                    contactProfile.setState("");
                                    contactProfile.setCountry("");
                                    FragmentAroHome.this.mAroAdapter.addNewItem(contactProfile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    FragmentAroHome.this.mAroAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the daily text on its own thread, started by the constructor, and hands the whole body
     * to processAroPacket.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            this.aborting = true;
        }

        @Override
        public void run() {
            BufferedReader bufferedReader = null;
            try {
                System.out.println("Starting Request Aro");
                bufferedReader = new BufferedReader(new InputStreamReader(new URL("https://www.brokerage.example/daily.txt").openStream()));
                // Lines are joined back with "\n" because readLine strips line ends, and
                // processAroPacket splits on "\n" again.
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        stringBuffer.append(readLine);
                        stringBuffer.append("\n");
                    } else {
                        // processAroPacket is reached only after a complete read. Any exception
                        // while opening or reading is printed and leaves the list unchanged.
                        bufferedReader.close();
                        FragmentAroHome.this.processAroPacket(stringBuffer.toString());
                        return;
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                // The finally block also closes the reader after a failure; closing a
                // BufferedReader that is already closed has no effect.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Uses the same read loop as AroPacketThread, but for the foreign text, and passes the whole
     * body to processForeignPacket.
     */
    class ForeignPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public ForeignPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            this.aborting = true;
        }

        @Override
        public void run() {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new URL("https://www.brokerage.example/foreign.txt").openStream()));
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        stringBuffer.append(readLine);
                        stringBuffer.append("\n");
                    } else {
                        bufferedReader.close();
                        // Only a complete body is passed on, so foreignPacket never holds a
                        // partial response.
                        FragmentAroHome.this.processForeignPacket(stringBuffer.toString());
                        return;
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
