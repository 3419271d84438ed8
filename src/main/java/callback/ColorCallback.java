package callback;

/**
 * Receives a colour picked from an image (0 when none could be picked).
 */
public interface ColorCallback {
    void onColor(int color);
}
