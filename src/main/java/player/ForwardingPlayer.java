/*
 * Combines a playback engine and an on-screen control layer behind one object, and
 * PlayerView.bindController receives it. Every VideoPlayer method goes to player and every
 * PlayerControls method goes to controls, and the class keeps no state of its own. Both delegates
 * are final and set once in the constructor. The two toggle methods are built only from forwarded
 * calls.
 */
package player;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.Resolution;

public class ForwardingPlayer implements VideoPlayer, PlayerControls {
    public final VideoPlayer player;
    public final PlayerControls controls;

    public ForwardingPlayer(@NonNull VideoPlayer player, @NonNull PlayerControls controls) {
        this.player = player;
        this.controls = controls;
    }

    /**
     * The new clear-screen value comes from the lock flag, not from the current clear-screen
     * state: locked gives setClearScreen(false), and unlocked gives setClearScreen(true).
     */
    public void toggleClearScreen() {
        setClearScreen(!isLocked());
    }

    @Override
    public void setLocked(boolean isLocked) {
        controls.setLocked(isLocked);
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void seekTo(long msc) {
        player.seekTo(msc);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public boolean isLocked() {
        return controls.isLocked();
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public Resolution getResolution() {
        return player.getResolution();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public int[] getVideoSize() {
        return player.getVideoSize();
    }

    /**
     * Reads the engine's playing state and does the opposite: playing leads to pause, and any
     * other state leads to start. Each branch logs at error level under a fixed tag.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            Log.e("wyyyy", "播放和暂停pause");
            pause();
        } else {
            Log.e("wyyyy", "播放和暂停start");
            start();
        }
    }

    @Override
    public void showControls() {
        controls.showControls();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void hideControls() {
        controls.hideControls();
    }

    /**
     * Forwarded to controls only: the views call onCompletion when progress ticks should go on
     * (playing, a seek ended) and onError when they should stop (buffering, a seek started).
     */
    @Override
    public void onCompletion() {
        controls.onCompletion();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void onError() {
        controls.onError();
    }

    @Override
    public void setClearScreen(boolean clearScreen) {
        controls.setClearScreen(clearScreen);
    }

    @Override
    public void setFastForward(boolean fastForward) {
        controls.setFastForward(fastForward);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void start() {
        player.start();
    }
}
