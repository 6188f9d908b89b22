package model;

/**
 * One moving-average row: its name (e.g. "MA 200") and two values as display text.
 */
public class MovingAverage extends BaseModel {
    private String name;
    private String value;
    private String value1;

    public MovingAverage(String name, String value, String value1) {
        this.name = name;
        this.value = value;
        this.value1 = value1;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValue1() {
        return value1;
    }
}
