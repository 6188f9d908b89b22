package model;

/**
 * One row of the home summary: a title, the value, its change and the change in percent, all as
 * display text.
 */
public class SummaryItem extends BaseModel {
    private String title;
    private String value;
    private String value1;
    private String valuePercent;

    public SummaryItem(String title, String value, String value1, String valuePercent) {
        this.title = title;
        this.value = value;
        this.value1 = value1;
        this.valuePercent = valuePercent;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValue1() {
        return value1;
    }

    public String getValuePercent() {
        return valuePercent;
    }
}
