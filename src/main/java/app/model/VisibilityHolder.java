/*
 * Holds one mutable visibility flag.
 */
package app.model;

public class VisibilityHolder {

    public boolean visible;

    public VisibilityHolder(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

}
