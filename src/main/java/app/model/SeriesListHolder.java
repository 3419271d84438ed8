/*
 * Groups a title and a subtitle with a list of long values.
 */
package app.model;

import java.util.List;

public class SeriesListHolder {

    public String title;
    public String subtitle;
    public List<Long> items ;

    /**
     * The list is stored by reference, not copied, and it may be null.
     */
    public SeriesListHolder(String title, String subtitle, List<Long> items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    public List<Long> getItems() {
        return items;
    }


}
