package media.listener;

/**
 * Told when a previewed media file starts, ends or fails.
 */
public interface PlaybackListener {
    void onPrepared();

    void onCompleted();

    void onError();
}
