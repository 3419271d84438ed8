package player;

import android.view.View;
import android.view.animation.Animation;

/**
 * A view that shows playback and is driven through the ForwardingPlayer passed to bindController.
 */
public interface PlayerView {

    void setIndex(int index);

    void setSelected(boolean selected);

    View getView();

    void showWithAnimation(boolean isNormalScreen, Animation animation);

    void hideWithAnimation(boolean isFullScreen, Animation animation);

    /**
     * The default does nothing, so only implementations that hold resources need to override it.
     */
    default void release() {
    }

    void setMute(boolean mute);

    void setSize(int duration, int size);

    void setFullscreen(boolean fullscreen);

    void bindController(ForwardingPlayer controller);

    void setMode(int orientation);

}
