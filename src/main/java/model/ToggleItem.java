/*
 * Model holding one checked flag, false until setChecked changes it.
 */
package model;

public class ToggleItem extends BaseModel {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
