/*
 * Contract for a view shown over the player. It is indexed and selectable, shows or hides itself
 * with an Animation passed in by the caller, and receives a ForwardingPlayer through
 * bindController. release has an empty default body, so views holding nothing to free need not
 * override it.
 */
package player;

import android.view.View;
import android.view.animation.Animation;

public interface PlayerView {

    void setIndex(int index);

    void setSelected(boolean selected);

    View getView();

    void showWithAnimation(boolean isNormalScreen, Animation animation);

    void hideWithAnimation(boolean isFullScreen, Animation animation);

    default void release() {
    }

    void setMuted(boolean muted);

    /**
     * Calls the controller makes that only some views handle: they do nothing unless overridden.
     */
    default void onPlayingChanged(boolean seeking) {
    }

    default void onLockStateChanged(boolean locked) {
    }

    default void setLocked(boolean locked) {
    }

    default void setHidden(boolean hidden) {
    }

    default void setDoubleSpeed(boolean enabled) {
    }

    void setSize(int duration, int size);

    void setFullscreen(boolean fullscreen);

    void bindController(ForwardingPlayer controller);

    void setMode(int orientation);

}
