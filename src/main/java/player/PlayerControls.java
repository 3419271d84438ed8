/*
 * Control-layer operations: lock state, control visibility, the onCompletion and onError signals,
 * and the clear-screen and fast-forward modes.
 */
package player;

public interface PlayerControls {

    void setLocked(boolean isLocked);

    boolean isLocked();

    void showControls();

    void hideControls();

    void onCompletion();

    void onError();

    void setClearScreen(boolean clearScreen);

    void setFastForward(boolean fastForward);
}
