/*
 * Shows a candlestick chart whose daily, weekly and monthly tabs decide how a price packet becomes
 * chart entries. processChartPacket keeps the latest packet and passes it to the current tab's
 * builder, and adjustTab replays it on a tab change, so the chart is rebuilt without new data.
 * Each builder refills the shared entrySet and sets loadStartPos and loadEndPos to the newest 500
 * entries. It then gives the full set to the renderer and a windowed copy from loadFirst to the
 * view. The weekly and monthly builders first fold rows into one entry per period. Views are bound
 * in onCreateView and cleared in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import butterknife.ButterKnife;
import app.chart.ChartDataSet;
import app.chart.KLineEntry;
import app.chart.ShapeParser;
import app.chart.render.KLineRender;
import app.trading.PayloadDecoder;
import com.wordplat.ikvstockchart.KLineHandler;
import trace.TraceLogger;
import model.ContactProfile;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class FragmentChart extends BaseFragment implements View.OnClickListener {
    static final private int TAB_DAILY = 0;
    static final private int TAB_WEEKLY = 1;
    static final private int TAB_MONTHLY = 2;
    /**
     * -1 matches no tab, so the first adjustTab(0) call always takes effect, and
     * processChartPacket builds nothing before a tab is chosen.
     */
    private int currentTab = -1;
    /**
     * loadStartPos and loadEndPos bound a half-open range [start, end) of entrySet that loadFirst
     * copies. The packet builders reset them, and addEntries and insertEntries move them by up to
     * loadCount.
     */
    private int loadStartPos = 0;
    private int loadEndPos = 500;
    private int loadCount = 100;

    /**
     * The full list of entries for the current tab. It is replaced in onCreateView and in the
     * background load, and each packet builder clears and refills it.
     */
    private ChartDataSet entrySet;


    /**
     * Package-private rather than private so the binder class can assign and clear these fields.
     */
    TextView txtMa;
    TextView txtStockIndex;

    InteractiveKLineLayout layoutKline;
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;

    /**
     * Kept by processChartPacket so that a tab change can rebuild the chart from the same data.
     */
    private String latestPacket = null;
    private double prevPrice = 0.0;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * SimpleDateFormat uses the default locale, so the MMM month names in entry labels follow the
     * device language.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");

    private SimpleDateFormat mdf = new SimpleDateFormat("MMM yyyy");
    /**
     * The key is a zero-padded year followed by the month, so the TreeMap's string order equals
     * time order and the monthly buckets come out oldest first.
     */
    private SimpleDateFormat mdfKey = new SimpleDateFormat("yyyy/MM");

    private SimpleDateFormat wdf = new SimpleDateFormat("d MMM yyyy");
    /**
     * The week digit follows the zero-padded year and month, so sorting keys as strings still puts
     * the weeks in time order.
     */
    private SimpleDateFormat wdfKey = new SimpleDateFormat("yyyy MM W");

    /**
     * Returns up to loadCount entries that follow the window, stopping at the end of entrySet, and
     * moves loadEndPos past them. Example: with 650 entries and loadEndPos 500, indices 500 to 599
     * are returned and loadEndPos becomes 600. Once loadEndPos equals the size, the list is empty.
     */
    private List<KLineEntry> addEntries() {
        List<KLineEntry> cache = new ArrayList<>();
        int count = 0;
        for (int i = loadEndPos; i < loadEndPos + loadCount; i++) {
            if (i >= entrySet.getEntries().size()) {
                break;
            }
            count += 1;
            cache.add(entrySet.getEntries().get(i));
        }
        loadEndPos = loadEndPos + count;

        return cache;
    }

    /**
     * Does nothing when i is already the current tab. Otherwise it repaints all three tabs in the
     * plain style, highlights the chosen one, and replays latestPacket so the chart matches the
     * new period.
     */
    private void adjustTab(int i) {
        if (currentTab != i) {
            currentTab = i;

            resetTabBg();

            if (currentTab == TAB_DAILY) {
                tabDaily.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabDaily.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_WEEKLY) {
                tabWeekly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabWeekly.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_MONTHLY) {
                tabMonthly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabMonthly.setTextColor(getResources().getColor(android.R.color.white));
            }

            // Before any packet has arrived, only the look of the tabs changes.
            if (latestPacket != null) {
                processChartPacket(latestPacket);
            }
        }
    }

    /**
     * Copies entries from loadStartPos up to, but not including, loadEndPos into a new set. If the
     * range runs past the end, the index error ends the copy and the entries gathered so far are
     * returned, so the default 0 to 500 range also works with fewer entries.
     */
    private ChartDataSet loadFirst() {
        ChartDataSet list = new ChartDataSet();
        try {
            for (int i = loadStartPos; i < loadEndPos; i++) {
                list.addEntry(entrySet.getEntries().get(i));
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Walks backward from loadStartPos itself, returning up to loadCount entries newest first and
     * stopping below index 0, then lowers loadStartPos by the number taken. Example: loadStartPos
     * 700 yields indices 700 down to 601 and leaves it at 600. loadStartPos 40 yields 41 entries
     * and leaves -1.
     */
    private List<KLineEntry> insertEntries() {
        List<KLineEntry> cache = new ArrayList<>();
        int count = 0;
        for (int i = loadStartPos; i > loadStartPos - loadCount; i--) {
            if (i <= -1) {
                break;
            }
            count += 1;
            cache.add(entrySet.getEntries().get(i));
        }
        loadStartPos = loadStartPos - count;

        return cache;
    }

    private void initUI() {

        // Must run after binding, because it reads layoutKline. The callbacks below react to taps
        // and to the end of a highlight.
        layoutKline.setKLineHandler(new KLineHandler() {
            @Override
            public void onSingleTap(MotionEvent point, float x, float y) {
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                RectF rect = render.getChartRect();
                if (rect.contains(x, y)) {
                    // a single tap inside the main chart area has no action
                }
            }

            @Override
            public void onDoubleTap(MotionEvent point, float x, float y) {
                // The cast assumes the view's renderer is a KLineRender, and double taps outside
                // its chart rectangle are ignored.
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                if (render.getChartRect().contains(x, y)) {
                    render.handleDoubleTap(x, y);
                }
            }

            @Override
            public void onHighlight(KLineEntry kLineEntry, int index, float x, float y) {
            }

            @Override
            public void onLeftRefresh() {
            }

            @Override
            public void onRightRefresh() {
            }

            // When a highlight ends, the MA line goes back to its resting text. The indicator line
            // shows the resting text of the first shown indicator, checked in the order MACD, KDJ,
            // RSI, BOLL, and is emptied when none is shown.
            @Override
            public void onCancelHighlight() {
                String text = getResources().getString(R.string.ma_normal);
                FragmentChart.this.txtMa.setText(text);

                if (FragmentChart.this.layoutKline.isShownMACD()) {
                    text = getResources().getString(R.string.macd_normal);
                } else if (FragmentChart.this.layoutKline.isShownKDJ()) {
                    text = getResources().getString(R.string.kdj_normal);
                } else if (FragmentChart.this.layoutKline.isShownRSI()) {
                    text = getResources().getString(R.string.rsi_normal);
                } else if (FragmentChart.this.layoutKline.isShownBOLL()) {
                    text = getResources().getString(R.string.boll_normal);
                } else {
                    text = "";
                }

                FragmentChart.this.txtStockIndex.setText(text);
            }
        });
    }

    public static FragmentChart newInstance() {
        FragmentChart fragmentChart = new FragmentChart();
        return fragmentChart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the asset kline1.txt, then parses it and runs calculate on a background thread. The
     * view is set only in onPostExecute, on the main thread. If reading fails, json stays empty
     * and is still passed to the parser.
     */
    private void loadKLineData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                TraceLogger.getInstance().mark();

                String json = "";
                try {
                    InputStream is = getResources().getAssets().open("kline1.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    json = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TraceLogger.getInstance().mark();
                entrySet = ShapeParser.parseShapes(json);
                TraceLogger.getInstance().mark();

                entrySet.calculate();
                TraceLogger.getInstance().mark();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // This path does not reset the window, so the field defaults 0 to 500 are used.
                layoutKline.getKLineView().setEntrySet(loadFirst());
                TraceLogger.getInstance().mark();
                layoutKline.getKLineView().notifyDataSetChanged();
                TraceLogger.getInstance().mark();
            }
        }.execute();
    }

    /**
     * Rebuilds entrySet with one entry per row of the packet's " _data=" value. Rows are separated
     * by '|', the first segment is skipped, and segments under three characters are ignored. Each
     * row is date,open,high,low,close,volume, with the date as a yyyyMMdd integer. A malformed row
     * throws out of the loop, and the catch only prints it, so the set stays partly filled and the
     * view is not refreshed.
     */
    private void processDailyChartPacket(String packet) {
        try {

            String allData = PayloadDecoder.extractValue(packet, " _data=");
            String[] data = allData.split("\\|");
            // One Calendar is reused for every row and only year, month and day are set, so the
            // time of day stays that of creation, which the day-only formats do not show.
            Calendar cal = Calendar.getInstance();
            TraceLogger.getInstance().mark();

            // biar ga kacau pas nambah
            entrySet.clear();

            for (int i = 1; i < data.length; i++) {
                if (data[i].length() < 3) {
                    continue;
                }

                String[] part = data[i].split(",");

                float open = Float.parseFloat(part[1]);
                float high = Float.parseFloat(part[2]);
                float low = Float.parseFloat(part[3]);
                float close = Float.parseFloat(part[4]);
                // Volume is parsed as a float and truncated, so a value written with a decimal
                // part is accepted.
                int volume = (int) Float.parseFloat(part[5]);

                int tgl = Integer.parseInt(part[0]);
                // The date splits by division: /10000 keeps the year; /100 then %100 keeps the
                // month, minus one because Calendar months start at 0; %100 keeps the day.
                int tahun = tgl / 10000;
                int bulan = (tgl / 100) % 100 - 1;
                int hari = tgl % 100;
                cal.set(Calendar.YEAR, tahun);
                cal.set(Calendar.MONTH, bulan);
                cal.set(Calendar.DAY_OF_MONTH, hari);

                String date = sdf.format(cal.getTime());

                KLineEntry entry = new KLineEntry(open,
                        high,
                        low,
                        close,
                        volume,
                        date);
                entrySet.addEntry(entry);
            }


            // The window covers the newest 500 entries: with 1200 entries it is 700 to 1200, and
            // with 300 it is 0 to 300.
            loadEndPos = entrySet.getEntries().size();
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }

            TraceLogger.getInstance().mark();

            // The renderer gets the full set while the view gets only the windowed copy. calculate
            // runs on the full set before the copy is made.
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);

            TraceLogger.getInstance().mark();

            entrySet.calculate();

            TraceLogger.getInstance().mark();

            this.layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            this.layoutKline.getKLineView().notifyDataSetChanged();

            TraceLogger.getInstance().mark();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one entry per calendar month. Rows are grouped by a "yyyy/MM" key in a TreeMap, and
     * each group keeps the first row's open and date label, the last row's close, the highest
     * high, the lowest low and the summed volume. Rows must arrive oldest first for open and close
     * to be the period's first and last. ContactProfile only holds the running values: email is
     * the label, title the open, label the close, company the high, and getLow and getVolume the
     * low and volume.
     */
    private void processMonthlyChartPacket(String packet) {
        try {

            String allData = PayloadDecoder.extractValue(packet, " _data=");
            String[] data = allData.split("\\|");

            TraceLogger.getInstance().mark();

            // biar ga kacau pas nambah
            entrySet.clear();
            Calendar cal = Calendar.getInstance();
            TreeMap<String, ContactProfile> tree = new TreeMap<>();
            for (int i = 1; i < data.length; i++) {
                if (data[i].length() < 3) {
                    continue;
                }

                String[] part = data[i].split(",");

                float open = Float.parseFloat(part[1]);
                float high = Float.parseFloat(part[2]);
                float low = Float.parseFloat(part[3]);
                float close = Float.parseFloat(part[4]);
                int volume = (int) Float.parseFloat(part[5]);

                int tgl = Integer.parseInt(part[0]);
                int tahun = tgl / 10000;
                int bulan = (tgl / 100) % 100 - 1;
                int hari = tgl % 100;
                cal.set(Calendar.YEAR, tahun);
                cal.set(Calendar.MONTH, bulan);
                cal.set(Calendar.DAY_OF_MONTH, hari);

                String key = mdfKey.format(cal.getTime());

                String date = mdf.format(cal.getTime());

                ContactProfile cEntry = tree.get(key);

                if (cEntry == null) {
                    // first entry
                    cEntry = new ContactProfile();
                    String email = date;
                    cEntry.setEmail(email);
                    cEntry.setTitle(String.valueOf(open));
                    tree.put(key, cEntry);
                }

                // last
                cEntry.setLabel(String.valueOf(close));

                // high
                try {
                    // If the stored high does not parse, the exception is ignored and this row's
                    // high is stored; otherwise the larger of the two is kept. The low below works
                    // the same way, keeping the smaller value.
                    float lHigh = Float.parseFloat(cEntry.getCompany());
                    if (lHigh > high) {
                        high = lHigh;
                    }
                } catch (Exception e) {

                }

                cEntry.setCompany(String.valueOf(high));
                try {
                    float lLow = Float.parseFloat(cEntry.getLow());
                    if (lLow < low) {
                        low = lLow;
                    }
                } catch (Exception e) {

                }
                cEntry.setLow(String.valueOf(low));
                try {
                    // The sum is taken in long and capped at Integer.MAX_VALUE before narrowing,
                    // so 2,000,000,000 plus 500,000,000 stores 2,147,483,647 instead of wrapping
                    // negative. If the stored volume does not parse, this row's volume is stored
                    // alone.
                    volume = (int) Math.min(Integer.MAX_VALUE, (long) volume + Long.parseLong(cEntry.getVolume()));
                } catch (Exception e) {

                }

                cEntry.setVolume(String.valueOf(volume));
            }

            // TreeMap values come out in ascending key order, so entries are added oldest period
            // first.
            Object[] obj = tree.values().toArray();
            for (int i = 0; i < obj.length; i++) {
                ContactProfile contact = (ContactProfile) obj[i];
                float open = Float.parseFloat(contact.getTitle());
                float high = Float.parseFloat(contact.getCompany());
                float low = Float.parseFloat(contact.getLow());
                float close = Float.parseFloat(contact.getLabel());
                int volume = Integer.parseInt(contact.getVolume());

                String date = contact.getEmail();

                KLineEntry entry = new KLineEntry(open,
                        high,
                        low,
                        close,
                        volume,
                        date);
                entrySet.addEntry(entry);
            }

            // obj.length equals the number of entries just added, so the window again covers the
            // newest 500 periods.
            loadEndPos = obj.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }

            TraceLogger.getInstance().mark();

            layoutKline.getKLineView().getRender().setDataProvider(entrySet);

            TraceLogger.getInstance().mark();

            entrySet.calculate();

            TraceLogger.getInstance().mark();

            this.layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            this.layoutKline.getKLineView().notifyDataSetChanged();

            TraceLogger.getInstance().mark();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same fold as the monthly builder, but keyed by year, month and week of month. A week that
     * spans two months forms two buckets, each labeled with the date of its first row.
     */
    private void processWeeklyChartPacket(String packet) {
        try {

            String allData = PayloadDecoder.extractValue(packet, " _data=");
            String[] data = allData.split("\\|");

            TraceLogger.getInstance().mark();

            // biar ga kacau pas nambah
            entrySet.clear();
            Calendar cal = Calendar.getInstance();
            TreeMap<String, ContactProfile> tree = new TreeMap<>();
            for (int i = 1; i < data.length; i++) {
                if (data[i].length() < 3) {
                    continue;
                }

                String[] part = data[i].split(",");

                float open = Float.parseFloat(part[1]);
                float high = Float.parseFloat(part[2]);
                float low = Float.parseFloat(part[3]);
                float close = Float.parseFloat(part[4]);
                int volume = (int) Float.parseFloat(part[5]);

                int tgl = Integer.parseInt(part[0]);
                int tahun = tgl / 10000;
                int bulan = (tgl / 100) % 100 - 1;
                int hari = tgl % 100;
                cal.set(Calendar.YEAR, tahun);
                cal.set(Calendar.MONTH, bulan);
                cal.set(Calendar.DAY_OF_MONTH, hari);

                // The week key is "yyyy MM W", and the week-of-month number follows the default
                // locale's week rules.
                String key = wdfKey.format(cal.getTime());

                String date = wdf.format(cal.getTime());

                ContactProfile cEntry = tree.get(key);

                if (cEntry == null) {
                    // first entry
                    cEntry = new ContactProfile();
                    String email = date;
                    cEntry.setEmail(email);
                    cEntry.setTitle(String.valueOf(open));
                    tree.put(key, cEntry);
                }

                // last
                cEntry.setLabel(String.valueOf(close));

                // high
                try {
                    float lHigh = Float.parseFloat(cEntry.getCompany());
                    if (lHigh > high) {
                        high = lHigh;
                    }
                } catch (Exception e) {

                }

                cEntry.setCompany(String.valueOf(high));
                try {
                    float lLow = Float.parseFloat(cEntry.getLow());
                    if (lLow < low) {
                        low = lLow;
                    }
                } catch (Exception e) {

                }
                cEntry.setLow(String.valueOf(low));
                try {
                    volume = (int) Math.min(Integer.MAX_VALUE, (long) volume + Long.parseLong(cEntry.getVolume()));
                } catch (Exception e) {

                }

                cEntry.setVolume(String.valueOf(volume));
            }

            Object[] obj = tree.values().toArray();
            for (int i = 0; i < obj.length; i++) {
                ContactProfile contact = (ContactProfile) obj[i];
                float open = Float.parseFloat(contact.getTitle());
                float high = Float.parseFloat(contact.getCompany());
                float low = Float.parseFloat(contact.getLow());
                float close = Float.parseFloat(contact.getLabel());
                int volume = Integer.parseInt(contact.getVolume());

                String date = contact.getEmail();

                KLineEntry entry = new KLineEntry(open,
                        high,
                        low,
                        close,
                        volume,
                        date);
                entrySet.addEntry(entry);
            }

            loadEndPos = obj.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }

            TraceLogger.getInstance().mark();

            layoutKline.getKLineView().getRender().setDataProvider(entrySet);

            TraceLogger.getInstance().mark();

            entrySet.calculate();

            TraceLogger.getInstance().mark();

            this.layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            this.layoutKline.getKLineView().notifyDataSetChanged();

            TraceLogger.getInstance().mark();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters here. Views are bound before the listeners and initUI use them, and entrySet
     * is created before adjustTab(0), which replays latestPacket into it when one was kept from an
     * earlier view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, v);

        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);

        entrySet = new ChartDataSet();
        initUI();
        adjustTab(0);
        return v;
    }

    /**
     * Gives all three tabs the plain style, a transparent background with color_text_2 text,
     * before adjustTab highlights one.
     */
    private void resetTabBg() {
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));
        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));
        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind, so they stay null until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }

    /**
     * Colors the parts of ori marked by the ● character. Text before the first marker is left
     * alone; col1 covers the first marker and the text after it, col2 the second marker and its
     * text, and col3 everything from the third marker to the end. ori needs at least two markers,
     * or indexing into separated fails. Example: "A●B●C●D" puts col1 on "●B", col2 on "●C" and
     * col3 on "●D".
     */
    private SpannableString getSpannableString(String ori, int col1, int col2, int col3) {
        String[] separated = ori.split("[\\u25cf]");
        SpannableString spannableString = new SpannableString(ori);
        int last = 0;

        last += separated[0].length();

        last += separated[1].length() + 1;
        // SPAN_EXCLUSIVE_INCLUSIVE gives text inserted at a span's end that span's color, but not
        // text inserted at its start.
        spannableString.setSpan(new ForegroundColorSpan(col1), last - separated[1].length() - 1, last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        last += separated[2].length() + 1;
        spannableString.setSpan(new ForegroundColorSpan(col2), last - separated[2].length() - 1, last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(col3), last, ori.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    public void processChartMinutePacket(String packet) {
        try {

            String allData = PayloadDecoder.extractValue(packet, " _data=");
            String[] data = allData.split("\\|");
            for (int i = 1; i < data.length; i++) {
                if (data[i].length() < 3) {
                    continue;
                }

                // The limit of 3 keeps anything after the second comma together in part[2].
                String[] part = data[i].split(",", 3);

                String time = part[0];
                String price = part[1];

            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the packet before dispatching, so it is kept even if the builder fails. While
     * currentTab is still -1, nothing is built.
     */
    public void processChartPacket(String packet) {
        try {
            latestPacket = packet;

            if (currentTab == TAB_DAILY) {
                // daily
                processDailyChartPacket(packet);
            } else if (currentTab == TAB_WEEKLY) {
                processWeeklyChartPacket(packet);
            } else if (currentTab == TAB_MONTHLY) {
                processMonthlyChartPacket(packet);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int tab = TAB_DAILY;

        switch (v.getId()) {
            case R.id.tab_daily:
                tab = TAB_DAILY;
                break;
            case R.id.tab_weekly:
                tab = TAB_WEEKLY;
                break;
            case R.id.tab_monthly:
                tab = TAB_MONTHLY;
                break;
            // Ids other than the three tabs return early, leaving the current tab unchanged.
            default:
                return;
        }

        adjustTab(tab);
    }
}
