/*
 * Pairs a selected flag with a list of picked media items. The no-argument constructor leaves
 * medias null and selected false.
 */
package media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaSelection {
    public boolean selected;
    public ArrayList medias;

    public MediaSelection() {
    }

    public MediaSelection(boolean selected, ArrayList<LocalMedia> medias) {
        this.selected = selected;
        this.medias = medias;
    }
}
