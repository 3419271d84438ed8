package v0;

/**
 * Target object for a property animation that moves a point along a path: ObjectAnimator writes
 * the animated "x" and "y" values through the setters.
 */
public class AnimTarget {

    private float x;
    private float y;

    public static AnimTarget obtain() {
        return new AnimTarget();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
