/*
 * List row with a title, an integer code, a level and an active flag. Only active can change after
 * construction; unset fields default to null, zero or false.
 */
package model;

public class ListEntry extends BaseModel {
    private String title;
    private int level;
    private int code;
    private boolean active;

    public ListEntry() {
    }

    public ListEntry(int code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * Takes title first and code second, the reverse of the two-argument form.
     */
    public ListEntry(String title, int code, int level, boolean active) {
        this.title = title;
        this.level = level;
        this.code = code;
        this.active = active;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
