/*
 * Four independent string slots, each with a getter and setter and null until set. Only the
 * implicit no-argument constructor exists, so instances start empty and are filled field by field
 * before being read.
 */
package model;

public class LabelSet extends BaseModel {
    private String primary;
    private String secondary;
    private String tertiary;
    private String quaternary;

    public String getQuaternary() {
        return quaternary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public void setQuaternary(String quaternary) {
        this.quaternary = quaternary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }
}
