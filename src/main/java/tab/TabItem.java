package tab;

/**
 * One tab of the main screen's bottom bar: its index, name and text colour. No label or icon
 * resource is set (0), so the tab shows its name only.
 */
public class TabItem {

    public int position;

    public String name;

    public int textColor;

    public int labelResId;

    public int iconResId;

    public TabItem(int position, String name, int textColor) {
        this.position = position;
        this.name = name;
        this.textColor = textColor;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
