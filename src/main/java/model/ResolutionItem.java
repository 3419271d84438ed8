package model;

/**
 * One quality choice of the play screen: its id, size text ("1080P") and name (超清).
 */
public class ResolutionItem {

    public int id;

    public String title;

    public String subtitle;

    public ResolutionItem(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
