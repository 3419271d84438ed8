package bean;

/**
 * One pay method row of the payment dialogs and recharge screens. The id is the pay type the
 * order request sends.
 */
public class PackageItemBean {

    public int id;

    public String name;

    public int iconRes;

    public boolean selected;

    /** A disabled method is shown but can't be picked. */
    public boolean disabled;

    public PackageItemBean(int id, String name, int iconRes) {
        this(id, name, iconRes, false);
    }

    public PackageItemBean(int id, String name, int iconRes, boolean selected) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
