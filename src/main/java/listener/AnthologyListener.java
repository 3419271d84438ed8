package listener;

/**
 * Player progress views report to the play screen: the episode list ("anthology") button, the
 * play progress in ms, and progress changes by dragging. Each callback does nothing unless the
 * listener overrides it.
 */
public interface AnthologyListener {

    default void showAnthology(boolean show) {
    }

    default void onAnthologyClick(boolean landscape) {
    }

    default void onProgress(int position, int duration) {
    }

    default void onProgressChanged(int position, int duration) {
    }
}
