package player;

/**
 * Told each play state of a video view (BaseVideoView.STATE_*).
 */
public interface PlayerStateListener {

    void onPlayerStateChanged(int playState);
}
