package app.chart;

/**
 * One candle with the indicator values that ChartDataSet.calculate computes for it. The renderers
 * read the indicators under the names of their roles: the moving averages are the main chart's
 * lines, MACD the bars, KDJ the indicator lines, RSI the range lines and Bollinger the band.
 */
public class KLineEntry {
    private final float open;
    private final float high;
    private final float low;
    private final float close;
    private final int volume;
    private final String label;

    float ma1, ma2, ma3;
    float dif, dea, macd;
    float k, d, j;
    float rsi1, rsi2, rsi3;
    float bollUpper, bollMiddle, bollLower;

    public KLineEntry(float open, float high, float low, float close, int volume, String label) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.label = label;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public String getLabel() {
        return label;
    }

    // Moving averages, drawn over the candles.
    public float getLineUpper() {
        return ma1;
    }

    public float getLineCenter() {
        return ma2;
    }

    public float getLineLower() {
        return ma3;
    }

    // MACD: the histogram with the DIF and DEA lines, bounded by NorthSouthEastBounds.
    public float getBarValue() {
        return macd;
    }

    public float getBarUpper() {
        return dif;
    }

    public float getBarLower() {
        return dea;
    }

    public float getMainValue() {
        return macd;
    }

    public float getFirstSideValue() {
        return dif;
    }

    public float getSecondSideValue() {
        return dea;
    }

    // KDJ, bounded by TripleGridBounds.
    public float getFirstIndicator() {
        return k;
    }

    public float getSecondIndicator() {
        return d;
    }

    public float getThirdIndicator() {
        return j;
    }

    public float getFirstGridValue() {
        return k;
    }

    public float getSecondGridValue() {
        return d;
    }

    public float getThirdGridValue() {
        return j;
    }

    // RSI, bounded by TripleMinMaxBounds.
    public float getRangeUpper() {
        return rsi1;
    }

    public float getRangeCenter() {
        return rsi2;
    }

    public float getRangeLower() {
        return rsi3;
    }

    public float getFirstMinMaxValue() {
        return rsi1;
    }

    public float getSecondMinMaxValue() {
        return rsi2;
    }

    public float getThirdMinMaxValue() {
        return rsi3;
    }

    // Bollinger band, bounded by TripleValueBounds.
    public float getUpper() {
        return bollUpper;
    }

    public float getCenter() {
        return bollMiddle;
    }

    public float getLower() {
        return bollLower;
    }

    public float getFirstValue() {
        return bollUpper;
    }

    public float getSecondValue() {
        return bollMiddle;
    }

    public float getThirdValue() {
        return bollLower;
    }
}
