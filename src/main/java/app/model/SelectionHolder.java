/*
 * Holds one mutable selected flag.
 */
package app.model;

public class SelectionHolder {

    public boolean selected;

    public SelectionHolder(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
