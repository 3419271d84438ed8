package model;

/**
 * One play speed choice: the speed factor and its label ("1.5X").
 */
public class SpeedItem {

    public float speed;

    public String label;

    public SpeedItem(float speed, String label) {
        this.speed = speed;
        this.label = label;
    }

    public float getSpeed() {
        return speed;
    }

    public String getLabel() {
        return label;
    }
}
