package listener;

/**
 * Clicks on a drama's details panel of the player. Each callback does nothing unless the
 * listener overrides it.
 */
public interface DramaDetailsListener {

    default void onDetailsClick() {
    }

    default void onPlayClick() {
    }

    default void onFollowClick() {
    }
}
