package model;

import com.ss.ttvideoengine.Resolution;

/**
 * One quality choice of the landscape player: its index (value), name (标清/高清/超清) and
 * size text ("540P").
 */
public class ResolutionRatioItem {

    public int value;

    public String title;

    public String ratioText;

    public ResolutionRatioItem(int value, String title, String ratioText) {
        this.value = value;
        this.title = title;
        this.ratioText = ratioText;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getRatioText() {
        return ratioText;
    }

    /** The size text of an engine resolution ("720P"); empty when there is none. */
    public static String format(Resolution resolution) {
        return resolution == null ? "" : resolution.toString();
    }
}
