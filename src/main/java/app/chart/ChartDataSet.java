/*
 * Keeps the candle list, the indicator periods, a selected index and the extremes of a drawn
 * range. calculate() walks the list once, oldest first, and writes every candle's moving averages,
 * MACD, KDJ, RSI and Bollinger values. computeMinMax reads the moving averages, so its range is
 * only meaningful after calculate(). The value getters read the selected candle, or the newest one
 * when nothing is selected.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The candles a chart shows, oldest first, with the indicator periods, the selected (highlighted)
 * candle and the extremes of the range being drawn. calculate() fills each entry's indicators.
 */
public class ChartDataSet {
    /**
     * Every index in this class (selected, low, high, and the start/end of computeMinMax) is a
     * position in this list.
     */
    private final List<KLineEntry> entries = new ArrayList<>();

    /**
     * These periods are read only by calculate(), so a setter takes effect on the next calculate()
     * call.
     */
    private int ma1 = 5, ma2 = 10, ma3 = 20;
    private int macdShort = 12, macdLong = 26, macdSignal = 9;
    private int rsi1 = 6, rsi2 = 12, rsi3 = 24;
    private int stochPeriod = 9, stochK = 3, stochD = 3;
    private static final int BOLL_PERIOD = 20;
    private static final float BOLL_WIDTH = 2f;

    /**
     * -1 means no candle; computeMinMax leaves lowIndex and highIndex at -1 when start >= end.
     */
    private int selectedIndex = -1;
    private int lowIndex = -1;
    private int highIndex = -1;
    /**
     * For an empty range these stay at Float.MAX_VALUE and -Float.MAX_VALUE.
     */
    private float minValue;
    private float maxValue;
    private boolean loading;

    public List<KLineEntry> getEntries() {
        return entries;
    }

    public void addEntry(KLineEntry entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
        selectedIndex = -1;
    }

    public void setMaPeriods(int first, int second, int third) {
        ma1 = first;
        ma2 = second;
        ma3 = third;
    }

    public void setMacdPeriods(int shortPeriod, int longPeriod, int signalPeriod) {
        macdShort = shortPeriod;
        macdLong = longPeriod;
        macdSignal = signalPeriod;
    }

    public void setRsiPeriods(int first, int second, int third) {
        rsi1 = first;
        rsi2 = second;
        rsi3 = third;
    }

    public void setStochPeriods(int period, int kPeriod, int dPeriod) {
        stochPeriod = period;
        stochK = kPeriod;
        stochD = dPeriod;
    }

    /**
     * Computes every entry's indicators from the closes (and highs and lows for KDJ). A moving
     * average over fewer entries than its period averages the entries there are.
     */
    public void calculate() {
        // Running state carried from candle to candle: the two EMAs are seeded below, DEA starts
        // at 0, and K and D both start at 50.
        float emaShort = 0, emaLong = 0, dea = 0, k = 50, d = 50;
        float[] gain = new float[3], loss = new float[3];
        int[] rsiPeriods = {rsi1, rsi2, rsi3};
        for (int i = 0; i < entries.size(); i++) {
            KLineEntry e = entries.get(i);
            float close = e.getClose();
            e.ma1 = average(i, ma1);
            e.ma2 = average(i, ma2);
            e.ma3 = average(i, ma3);

            // Seeding with the first close makes the first DIF, DEA and MACD all 0.
            if (i == 0) {
                emaShort = close;
                emaLong = close;
            }
            // Smoothing factor 2/(n+1); with period 12 it is 2/13. Example: EMA 10 and close 13
            // give 10 + 3*2/13 ≈ 10.46.
            emaShort += (close - emaShort) * 2 / (macdShort + 1);
            emaLong += (close - emaLong) * 2 / (macdLong + 1);
            e.dif = emaShort - emaLong;
            dea += (e.dif - dea) * 2 / (macdSignal + 1);
            e.dea = dea;
            e.macd = e.dif - dea;

            // The window is the last stochPeriod candles ending at i; candle i is already counted
            // here, so the loop visits only earlier ones. For i=3 and period 9, n runs from 0 to
            // 2.
            float lowest = e.getLow(), highest = e.getHigh();
            for (int n = Math.max(0, i - stochPeriod + 1); n < i; n++) {
                lowest = Math.min(lowest, entries.get(n).getLow());
                highest = Math.max(highest, entries.get(n).getHigh());
            }
            // A flat window (high equals low) yields 50 instead of dividing by zero.
            float rsv = highest > lowest ? (close - lowest) * 100 / (highest - lowest) : 50;
            // With period 3: K = (2*K + RSV)/3. From K=D=50 and RSV 80, K becomes 60, D =
            // (100+60)/3 ≈ 53.33 and J = 180 − 106.67 ≈ 73.33.
            k = ((stochK - 1) * k + rsv) / stochK;
            d = ((stochD - 1) * d + k) / stochD;
            e.k = k;
            e.d = d;
            e.j = 3 * k - 2 * d;

            // The first candle has no change, so its gains and losses stay 0 and every RSI is 50.
            float change = i == 0 ? 0 : close - entries.get(i - 1).getClose();
            float[] rsi = new float[3];
            for (int r = 0; r < 3; r++) {
                // Running averages of up and down moves. With period 6, a prior gain of 0 and a
                // rise of 3, the gain becomes 0.5. RSI = gain*100/(gain+loss), or 50 when both are
                // 0.
                gain[r] = (gain[r] * (rsiPeriods[r] - 1) + Math.max(change, 0)) / rsiPeriods[r];
                loss[r] = (loss[r] * (rsiPeriods[r] - 1) + Math.max(-change, 0)) / rsiPeriods[r];
                rsi[r] = gain[r] + loss[r] > 0 ? gain[r] * 100 / (gain[r] + loss[r]) : 50;
            }
            e.rsi1 = rsi[0];
            e.rsi2 = rsi[1];
            e.rsi3 = rsi[2];

            // The middle line is the 20-close average. The width is twice the population standard
            // deviation of the closes actually present. Example: with closes 1 and 3 at i=1, the
            // middle is 2, the sum is 2, the deviation is 1, and the band runs 0 to 4.
            float middle = average(i, BOLL_PERIOD);
            int from = Math.max(0, i - BOLL_PERIOD + 1);
            float sum = 0;
            for (int n = from; n <= i; n++) {
                float diff = entries.get(n).getClose() - middle;
                sum += diff * diff;
            }
            float width = BOLL_WIDTH * (float) Math.sqrt(sum / (i - from + 1));
            e.bollMiddle = middle;
            e.bollUpper = middle + width;
            e.bollLower = middle - width;
        }
    }

    /**
     * The window is clipped at the list start and divided by the closes it holds. Index 2 with
     * period 5 averages 3 closes.
     */
    private float average(int index, int period) {
        int from = Math.max(0, index - period + 1);
        float sum = 0;
        for (int n = from; n <= index; n++) {
            sum += entries.get(n).getClose();
        }
        return sum / (index - from + 1);
    }

    /**
     * Finds the lowest low and highest high in [start, end) and the value range of the candles
     * and their moving averages there.
     */
    public void computeMinMax(int start, int end) {
        // These resets let the first candle of the range set both indexes. The strict comparisons
        // keep the earliest candle on ties.
        lowIndex = -1;
        highIndex = -1;
        minValue = Float.MAX_VALUE;
        maxValue = -Float.MAX_VALUE;
        for (int i = start; i < end; i++) {
            KLineEntry e = entries.get(i);
            if (lowIndex < 0 || e.getLow() < entries.get(lowIndex).getLow()) {
                lowIndex = i;
            }
            if (highIndex < 0 || e.getHigh() > entries.get(highIndex).getHigh()) {
                highIndex = i;
            }
            // The moving averages are included so the lines drawn over the candles stay inside the
            // range.
            minValue = Math.min(minValue, Math.min(e.getLow(), Math.min(e.ma1, Math.min(e.ma2, e.ma3))));
            maxValue = Math.max(maxValue, Math.max(e.getHigh(), Math.max(e.ma1, Math.max(e.ma2, e.ma3))));
        }
    }

    public int getLowIndex() {
        return lowIndex;
    }

    public int getHighIndex() {
        return highIndex;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * There is no close before the first candle, so the first candle's open stands for it.
     */
    public float getPreviousClose() {
        // An empty list gives 0.
        return entries.isEmpty() ? 0 : entries.get(0).getOpen();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The highlighted candle, or null when none is.
     */
    public KLineEntry getSelectedEntry() {
        // Any index outside the list, including -1, gives null.
        return selectedIndex >= 0 && selectedIndex < entries.size() ? entries.get(selectedIndex) : null;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The values of the highlighted candle, or of the newest one when none is highlighted.
     */
    private KLineEntry shown() {
        KLineEntry entry = getSelectedEntry();
        return entry != null ? entry : entries.get(entries.size() - 1);
    }

    public float getMa1() {
        return shown().ma1;
    }

    public float getMa2() {
        return shown().ma2;
    }

    public float getMa3() {
        return shown().ma3;
    }

    /**
     * Macd1, 2 and 3 are DIF, DEA and the histogram; Kdj1, 2 and 3 are K, D and J.
     */
    public float getMacd1() {
        return shown().dif;
    }

    public float getMacd2() {
        return shown().dea;
    }

    public float getMacd3() {
        return shown().macd;
    }

    public float getKdj1() {
        return shown().k;
    }

    public float getKdj2() {
        return shown().d;
    }

    public float getKdj3() {
        return shown().j;
    }

    public float getRsi1() {
        return shown().rsi1;
    }

    public float getRsi2() {
        return shown().rsi2;
    }

    public float getRsi3() {
        return shown().rsi3;
    }
}
