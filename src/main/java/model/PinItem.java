/*
 * Model holding one pinned flag, false until setPinned.
 */
package model;

public class PinItem extends BaseModel {
    private boolean pinned;

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
