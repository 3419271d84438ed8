package s5;

/**
 * What the gold float window keeps between starts: the edge it sticks to, its last y position
 * and the progress of the current reward round.
 */
public class GoldFloatInfo {

    public int edgeSide;

    public int lastY;

    public float progress;

    public GoldFloatInfo() {
    }

    public GoldFloatInfo(int edgeSide, int lastY, float progress) {
        this.edgeSide = edgeSide;
        this.lastY = lastY;
        this.progress = progress;
    }

    public int getEdgeSide() {
        return edgeSide;
    }

    public int getLastY() {
        return lastY;
    }

    public float getProgress() {
        return progress;
    }
}
