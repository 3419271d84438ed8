package v0;

/**
 * Target of the float window's snap animation: a point the animator moves along a path ("x",
 * "y"); the dragger reads the animated values.
 */
public class AnimTarget {

    public float x;

    public float y;

    public static AnimTarget obtain() {
        return new AnimTarget();
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
