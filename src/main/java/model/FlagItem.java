/*
 * Model holding one visibility flag, false until setVisible changes it.
 */
package model;

public class FlagItem extends BaseModel {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
