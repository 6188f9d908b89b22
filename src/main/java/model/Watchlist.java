package model;

import java.util.List;

/**
 * A named list of stocks. The whole list of watchlists is stored under "watchlist", so every
 * field here must survive serialization. Id 0 is the "Recent Stock View" row.
 */
public class Watchlist extends BaseModel {
    private int id;
    private String name;
    private List<ContactProfile> items;
    // The row picked in the "add to watchlist" dialog; isChecked reads the same flag.
    private boolean selected;
    // Set when the list already holds the current stock.
    private boolean used;

    public Watchlist(int id, String name, List<ContactProfile> items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ContactProfile> getItems() {
        return items;
    }

    public List<ContactProfile> getStocks() {
        return items;
    }

    public List<ContactProfile> getContacts() {
        return items;
    }

    public List<ContactProfile> getProfiles() {
        return items;
    }

    public void setItems(List<ContactProfile> items) {
        this.items = items;
    }

    public void setStocks(List<ContactProfile> items) {
        this.items = items;
    }

    public void setContacts(List<ContactProfile> items) {
        this.items = items;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
