/*
 * Menu entry with a label, an icon id, a mode and an enabled flag, plus two factories that build
 * the fixed main and market menus. Label, icon id and mode have no setters, so they cannot change
 * after construction; enabled can.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class MenuItem2 extends BaseModel {
    private String label;
    private int iconId;
    private boolean enabled;
    private int mode;

    /**
     * enabled always starts true, and only setEnabled can clear it.
     */
    public MenuItem2(String label, int iconId, int mode) {
        this.label = label;
        this.iconId =iconId;
        this.mode = mode;
        this.enabled = true;
    }

    public String getLabel() {
        return label;
    }

    public int getIconId() {
        return iconId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls.
     * Setting is the only entry with mode 0; the other three use mode 1.
     */
    public static List<MenuItem2> mainMenuItems() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2("Cash", 15, 1));
        items.add(new MenuItem2("Stock", 16, 1));
        items.add(new MenuItem2("Historical", 18, 1));
        items.add(new MenuItem2("Setting", 12, 0));
        return items;
    }

    /**
     * Ten entries: nine with mode 1, then Setting last with mode 0. Icon ids are passed through as
     * plain ints.
     */
    public static List<MenuItem2> marketMenuItems() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2("Price", 0, 1));
        items.add(new MenuItem2("Signal", 2, 1));
        items.add(new MenuItem2("Order Book", 13, 1));
        items.add(new MenuItem2("Daily", 3, 1));
        items.add(new MenuItem2("Financial", 4, 1));
        items.add(new MenuItem2("Done H.", 5, 1));
        items.add(new MenuItem2("Broker Sum", 6, 1));
        items.add(new MenuItem2("Trade Book", 7, 1));
        items.add(new MenuItem2("Foreign", 9, 1));

        items.add(new MenuItem2("Setting", 12, 0));
        return items;
    }
}
