package callback;

/**
 * Told by a StandardVideoController when playing starts and on each progress tick.
 */
public interface PlayCallback {
    void onPlayStart();

    void onProgressChanged(int position);
}
