/*
 * Mutable holder for one media item's thumbnail, pixel width and height, duration and orientation.
 * Fields are public, so the setters are optional, and toString prints all five fields.
 */
package media;

public class MediaExtraInfo {

    /**
     * No getter or setter exists for this field, so it is read and written only through direct
     * field access.
     */
    public String videoThumbnail;
    public int width;
    public int height;
    public long duration;
    public String orientation;

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
