/*
 * Item with an id and a name fixed at construction, plus a selected flag that stays false until
 * setSelected changes it.
 */
package model;

public class NamedItem extends BaseModel {
    private int itemId;
    private String itemName;
    private boolean selected;

    public NamedItem(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
