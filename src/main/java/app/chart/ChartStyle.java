/*
 * Holds a chart's style settings as plain mutable fields, each starting from the default in its
 * initializer. Setters write a field and getters read it back, with nothing computed, checked or
 * copied in between, so a setter's value is what every later getter call on the same instance
 * returns. Colors are Android color ints, sizes and widths are floats, bar settings are ints, and
 * three settings take values from the option types.
 */
package app.chart;

import android.graphics.Color;

import app.chart.option.BarMode;
import app.chart.option.LabelAlign;
import app.chart.option.ScaleMode;

public class ChartStyle {
    /**
     * The title, label, value, center, subtitle, footer, note, caption, hint text, loading and
     * empty sizes all default to 21f; changing one leaves the others as they are.
     */
    private float titleSize = 21f;
    private int titleColor = Color.WHITE;
    /**
     * setRadius stores any float here, zero or negative included; barRadius is a separate int
     * field.
     */
    private float radius = 50f;
    private float labelSize = 21f;
    /**
     * -1 is not a valid zero-based position, so by default this index matches no element;
     * setSelectedIndex does not check it against any data.
     */
    private int selectedIndex = -1;
    /**
     * labelAlign, barMode and scaleMode start at LEFT, AUTO and AUTO; their setters also accept
     * null, and the getters then return that null.
     */
    private LabelAlign labelAlign = LabelAlign.LEFT;
    private float borderWidth = 2f;
    /**
     * gridWidth defaults to 1f, half of the 2f that borderWidth and axisWidth use.
     */
    private float gridWidth = 1f;
    private int gridColor = 0xFFDDDDDD;
    private int axisColor = 0xFF555555;
    private float axisWidth = 2f;
    /**
     * labelColor, pointColor, hintColor, tickColor, markColor, boxColor and boxStrokeColor share
     * one default int, but each is its own field and changes independently.
     */
    private int labelColor = 0xFF82B1FF;
    private float lineWidth = 2f;
    private int lineColor = Color.WHITE;
    private float valueSize = 21f;
    private int valueColor = Color.WHITE;
    private BarMode barMode = BarMode.AUTO;
    private ScaleMode scaleMode = ScaleMode.AUTO;
    private float pointWidth = 2f;
    private int pointColor = 0xFF82B1FF;
    /**
     * sliceGap and arcWidth default to 3f and 4f, unlike the 2f of most widths.
     */
    private float sliceGap = 3f;
    private float centerSize = 21f;
    private int centerColor = Color.WHITE;
    private float arcWidth = 4f;
    private int arcColor = 0xFF4FB86A;
    private int trackColor = 0xFFE05959;
    private int needleColor = 0xFF282B34;
    /**
     * barCount, barSpacing and barRadius are ints, so a fractional value cannot be stored; none of
     * their setters rejects zero or negative values.
     */
    private int barCount = 50;
    private int barSpacing = 3;
    private int barRadius = 3;
    /**
     * hintSize defaults to 2f, like the widths rather than the 21f text sizes; hintTextSize is a
     * separate field that defaults to 21f.
     */
    private float hintSize = 2f;
    private int hintColor = 0xFF82B1FF;
    /**
     * fillColor and strokeColor have the same defaults as tickFillColor and tickStrokeColor, and
     * as markFillColor and markStrokeColor, yet each pair is set on its own.
     */
    private int fillColor = 0xFFFFAB40;
    private int strokeColor = 0xFFF06292;
    private float hintWidth = 2f;
    private int tickColor = 0xFF82B1FF;
    private int tickFillColor = 0xFFFFAB40;
    private int tickStrokeColor = 0xFFF06292;
    private float tickWidth = 2f;
    private int markColor = 0xFF82B1FF;
    private int markFillColor = 0xFFFFAB40;
    private int markStrokeColor = 0xFFF06292;
    private float markWidth = 2f;
    private int markAccentColor = 0xFFF06292;
    private int boxColor = 0xFF82B1FF;
    private int boxFillColor = 0xFFFFAB40;
    private float boxWidth = 2f;
    private int boxStrokeColor = 0xFF82B1FF;
    private int boxTextColor = 0xFFFFAB40;
    private int boxBorderColor = 0xFFF06292;
    private float subtitleSize = 21f;
    private int subtitleColor = 0xFF282B34;
    private float footerSize = 21f;
    private int footerColor = 0xFF282B34;
    private float noteSize = 21f;
    private int noteColor = 0xFF282B34;
    private float captionSize = 21f;
    private int captionColor = 0xFF282B34;
    private float hintTextSize = 21f;
    private int hintTextColor = 0xFF282B34;
    private float loadingSize = 21f;
    private int loadingColor = 0xFF282B34;
    /**
     * loadingText and emptyText are the only String settings; their setters keep the given
     * reference, so a null passed in is returned unchanged.
     */
    private String loadingText = "Loading...";
    private float emptySize = 21f;
    private int emptyColor = 0xFF282B34;
    private String emptyText = "Empty";

    /**
     * Getters return the stored field directly; no getter in this class derives its value from
     * another setting.
     */
    public int getNoteColor() {
        return this.noteColor;
    }

    /**
     * Setters overwrite the field with no range, null or clamping check and return void, so calls
     * cannot be chained.
     */
    public void setTrackColor(int col) {
        this.trackColor = col;
    }

    /**
     * A negative spacing is kept as given rather than rejected or clamped to zero.
     */
    public void setBarSpacing(int spacing) {
        this.barSpacing = spacing;
    }

    public float getNoteSize() {
        return this.noteSize;
    }

    public void setBoxFillColor(int col) {
        this.boxFillColor = col;
    }

    /**
     * The parameter is named radius, but only barRadius changes; the float radius field stays as
     * it was.
     */
    public void setBarRadius(int radius) {
        this.barRadius = radius;
    }

    public String getLoadingText() {
        return this.loadingText;
    }

    /**
     * Replaces the default "Empty" text with exactly the string passed in.
     */
    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    public int getLoadingColor() {
        return this.loadingColor;
    }

    public void setEmptyColor(int col) {
        this.emptyColor = col;
    }

    public float getLoadingSize() {
        return this.loadingSize;
    }

    public void setEmptySize(float size) {
        this.emptySize = size;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setAxisColor(int col) {
        this.axisColor = col;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public void setGridWidth(float width) {
        this.gridWidth = width;
    }

    public int getHintColor() {
        return this.hintColor;
    }

    public void setLabelColor(int col) {
        this.labelColor = col;
    }

    public float getHintSize() {
        return this.hintSize;
    }

    public void setAxisWidth(float width) {
        this.axisWidth = width;
    }

    public int getSubtitleColor() {
        return this.subtitleColor;
    }

    public void setArcColor(int col) {
        this.arcColor = col;
    }

    public float getSubtitleSize() {
        return this.subtitleSize;
    }

    public void setMarkFillColor(int col) {
        this.markFillColor = col;
    }

    public int getMarkAccentColor() {
        return this.markAccentColor;
    }

    public void setMarkStrokeColor(int col) {
        this.markStrokeColor = col;
    }

    public float getMarkWidth() {
        return this.markWidth;
    }

    public void setMarkColor(int col) {
        this.markColor = col;
    }

    public int getCaptionColor() {
        return this.captionColor;
    }

    public void setTickWidth(float width) {
        this.tickWidth = width;
    }

    public float getCaptionSize() {
        return this.captionSize;
    }

    public void setNoteColor(int col) {
        this.noteColor = col;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public void setNoteSize(float size) {
        this.noteSize = size;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Replaces the default "Loading..." text; the loading size and color are set through their own
     * setters.
     */
    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    public int getValueColor() {
        return this.valueColor;
    }

    public void setLoadingColor(int col) {
        this.loadingColor = col;
    }

    public float getValueSize() {
        return this.valueSize;
    }

    public void setLoadingSize(float size) {
        this.loadingSize = size;
    }

    public int getNeedleColor() {
        return this.needleColor;
    }

    public void setFillColor(int col) {
        this.fillColor = col;
    }

    public int getBarCount() {
        return this.barCount;
    }

    public void setStrokeColor(int col) {
        this.strokeColor = col;
    }

    public int getBoxStrokeColor() {
        return this.boxStrokeColor;
    }

    public void setHintColor(int col) {
        this.hintColor = col;
    }

    public int getBoxTextColor() {
        return this.boxTextColor;
    }

    public void setHintSize(float size) {
        this.hintSize = size;
    }

    public int getBoxBorderColor() {
        return this.boxBorderColor;
    }

    public void setSubtitleColor(int col) {
        this.subtitleColor = col;
    }

    public float getBoxWidth() {
        return this.boxWidth;
    }

    public void setSubtitleSize(float size) {
        this.subtitleSize = size;
    }

    public int getHintTextColor() {
        return this.hintTextColor;
    }

    /**
     * markAccentColor and markStrokeColor start from the same int, but setting one does not touch
     * the other.
     */
    public void setMarkAccentColor(int col) {
        this.markAccentColor = col;
    }

    public int getGridColor() {
        return this.gridColor;
    }

    public float getHintTextSize() {
        return this.hintTextSize;
    }

    public void setMarkWidth(float width) {
        this.markWidth = width;
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    public float getArcWidth() {
        return this.arcWidth;
    }

    public void setCaptionColor(int col) {
        this.captionColor = col;
    }

    public float getHintWidth() {
        return this.hintWidth;
    }

    public int getPointColor() {
        return this.pointColor;
    }

    public void setCaptionSize(float size) {
        this.captionSize = size;
    }

    public int getTickStrokeColor() {
        return this.tickStrokeColor;
    }

    public float getPointWidth() {
        return this.pointWidth;
    }

    public void setLineColor(int col) {
        this.lineColor = col;
    }

    public int getTickColor() {
        return this.tickColor;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public int getFooterColor() {
        return this.footerColor;
    }

    public float getTitleSize() {
        return this.titleSize;
    }

    public void setValueColor(int col) {
        this.valueColor = col;
    }

    public float getFooterSize() {
        return this.footerSize;
    }

    public float getRadius() {
        return this.radius;
    }

    public int getTickFillColor() {
        return this.tickFillColor;
    }

    public BarMode getBarMode() {
        return this.barMode;
    }

    public void setValueSize(float size) {
        this.valueSize = size;
    }

    public float getSliceGap() {
        return this.sliceGap;
    }

    public LabelAlign getLabelAlign() {
        return this.labelAlign;
    }

    public float getCenterSize() {
        return this.centerSize;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getCenterColor() {
        return this.centerColor;
    }

    public float getLabelSize() {
        return this.labelSize;
    }

    public int getBoxColor() {
        return this.boxColor;
    }

    public ScaleMode getScaleMode() {
        return this.scaleMode;
    }

    public int getTrackColor() {
        return this.trackColor;
    }

    public int getBarSpacing() {
        return this.barSpacing;
    }

    public int getBoxFillColor() {
        return this.boxFillColor;
    }

    public int getBarRadius() {
        return this.barRadius;
    }

    public String getEmptyText() {
        return this.emptyText;
    }

    public int getEmptyColor() {
        return this.emptyColor;
    }

    public float getEmptySize() {
        return this.emptySize;
    }

    public int getAxisColor() {
        return this.axisColor;
    }

    public float getGridWidth() {
        return this.gridWidth;
    }

    public int getLabelColor() {
        return this.labelColor;
    }

    public float getAxisWidth() {
        return this.axisWidth;
    }

    public int getArcColor() {
        return this.arcColor;
    }

    public int getMarkFillColor() {
        return this.markFillColor;
    }

    public int getMarkStrokeColor() {
        return this.markStrokeColor;
    }

    public int getMarkColor() {
        return this.markColor;
    }

    public float getTickWidth() {
        return this.tickWidth;
    }

    /**
     * Accepts any BarMode, null included; nothing here checks the mode against barCount or
     * barSpacing.
     */
    public void setBarMode(BarMode mode) {
        this.barMode = mode;
    }

    public void setSliceGap(float gap) {
        this.sliceGap = gap;
    }

    public void setLabelAlign(LabelAlign align) {
        this.labelAlign = align;
    }

    public void setCenterSize(float size) {
        this.centerSize = size;
    }

    /**
     * Any int is stored; to return to the default, pass -1 again, since this class has no separate
     * clear method.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCenterColor(int col) {
        this.centerColor = col;
    }

    public void setLabelSize(float size) {
        this.labelSize = size;
    }

    public void setBoxColor(int col) {
        this.boxColor = col;
    }

    public void setScaleMode(ScaleMode mode) {
        this.scaleMode = mode;
    }

    /**
     * The count is stored unchecked, so zero or a negative count is kept as given.
     */
    public void setBarCount(int count) {
        this.barCount = count;
    }

    public void setNeedleColor(int col) {
        this.needleColor = col;
    }

    public void setBoxStrokeColor(int col) {
        this.boxStrokeColor = col;
    }

    public void setBoxTextColor(int col) {
        this.boxTextColor = col;
    }

    public void setBoxBorderColor(int col) {
        this.boxBorderColor = col;
    }

    public void setBoxWidth(float width) {
        this.boxWidth = width;
    }

    public void setHintTextColor(int col) {
        this.hintTextColor = col;
    }

    public void setGridColor(int col) {
        this.gridColor = col;
    }

    public void setHintTextSize(float size) {
        this.hintTextSize = size;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setArcWidth(float width) {
        this.arcWidth = width;
    }

    public void setHintWidth(float width) {
        this.hintWidth = width;
    }

    public void setPointColor(int col) {
        this.pointColor = col;
    }

    public void setTickStrokeColor(int col) {
        this.tickStrokeColor = col;
    }

    public void setPointWidth(float width) {
        this.pointWidth = width;
    }

    public void setTickColor(int col) {
        this.tickColor = col;
    }

    public void setTitleColor(int col) {
        this.titleColor = col;
    }

    public void setFooterColor(int col) {
        this.footerColor = col;
    }

    public void setTitleSize(float size) {
        this.titleSize = size;
    }

    public void setFooterSize(float size) {
        this.footerSize = size;
    }

    /**
     * Changes only the float radius; barRadius has its own int setter.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setTickFillColor(int col) {
        this.tickFillColor = col;
    }
}
