// Stand-in for the ByteDance video engine (com.ss.ttvideoengine.TTVideoEngine, not served): it decodes nothing. It
// "plays" a source by reporting prepared, playing, progress (a one-second timer on the main looper, moving the position
// by the elapsed time times the speed, its last tick at the end) and completion (when looping, at the end of each pass)
// to its listener, and keeps position, duration, speed, looping and resolution state.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    /** Every source "lasts" one minute. */
    public static final long DURATION_MS = 60_000L;
    static final long TICK_MS = 1000L;

    static final Map<Integer, Integer> intValues = new HashMap<>();
    /** Sources the feed asked to preload, newest set last. */
    public static final List<StrategySource> strategySources = new ArrayList<>();

    public interface VideoEngineListener {
        void onPrepared(TTVideoEngine engine);

        void onPlaybackStateChanged(TTVideoEngine engine, int state);

        void onProgress(TTVideoEngine engine, long position);

        void onCompletion(TTVideoEngine engine);

        void onError(TTVideoEngine engine, String message);
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    VideoEngineListener listener;
    String vid;
    String playAuthToken;
    Surface surface;
    boolean prepared, looping, released;
    int state = PLAYBACK_STATE_STOPPED;
    long position;
    long lastTick;
    float speed = 1f;
    Resolution resolution = Resolution.SuperHigh;
    final Runnable tick = this::onTick;

    public TTVideoEngine(Context context) {
    }

    public static void setIntValue(int key, int value) {
        intValues.put(key, value);
    }

    public static void setStrategySources(List<StrategySource> sources) {
        strategySources.clear();
        strategySources.addAll(sources);
    }

    public static void addStrategySources(List<StrategySource> sources) {
        strategySources.addAll(sources);
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setVidSource(String vid, String playAuthToken) {
        this.vid = vid;
        this.playAuthToken = playAuthToken;
        prepared = false;
        position = 0;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Prepares the source first (reported on the next main-looper turn), then plays. A missing
     * vid or token reports an error instead.
     */
    public void play() {
        if (released || state == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (vid == null || vid.isEmpty() || playAuthToken == null || playAuthToken.isEmpty()) {
            state = PLAYBACK_STATE_ERROR;
            handler.post(() -> {
                if (listener != null) listener.onError(this, "no play source");
            });
            return;
        }
        state = PLAYBACK_STATE_PLAYING;
        handler.post(() -> {
            if (state != PLAYBACK_STATE_PLAYING) return;
            if (!prepared) {
                prepared = true;
                if (listener != null) listener.onPrepared(this);
            }
            lastTick = SystemClock.uptimeMillis();
            if (listener != null) listener.onPlaybackStateChanged(this, PLAYBACK_STATE_PLAYING);
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, nextTick());
        });
    }

    void onTick() {
        if (state != PLAYBACK_STATE_PLAYING) return;
        advance();
        if (position >= DURATION_MS) {
            if (looping) {
                // The end of each pass is reported; the next pass plays on unless the listener stopped it.
                position = 0;
                if (listener != null) listener.onCompletion(this);
                if (state != PLAYBACK_STATE_PLAYING) return;
                if (listener != null) listener.onPlaybackStateChanged(this, state);
            } else {
                position = DURATION_MS;
                state = PLAYBACK_STATE_STOPPED;
                if (listener != null) {
                    listener.onProgress(this, position);
                    listener.onPlaybackStateChanged(this, state);
                    listener.onCompletion(this);
                }
                return;
            }
        }
        if (listener != null) listener.onProgress(this, position);
        handler.postDelayed(tick, nextTick());
    }

    /** A tick a second, the last one when the source ends, so that completion comes at the end. */
    long nextTick() {
        return Math.max(1, Math.min(TICK_MS, (long) Math.ceil((DURATION_MS - position) / speed)));
    }

    void advance() {
        long now = SystemClock.uptimeMillis();
        position = Math.min(DURATION_MS, position + (long) ((now - lastTick) * speed));
        lastTick = now;
    }

    public void pause() {
        if (state != PLAYBACK_STATE_PLAYING) return;
        advance();
        state = PLAYBACK_STATE_PAUSED;
        handler.removeCallbacks(tick);
        if (listener != null) listener.onPlaybackStateChanged(this, state);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        state = PLAYBACK_STATE_STOPPED;
        position = 0;
    }

    public void release() {
        stop();
        released = true;
        listener = null;
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(DURATION_MS, msec));
        lastTick = SystemClock.uptimeMillis();
    }

    public int getCurrentPlaybackTime() {
        if (state == PLAYBACK_STATE_PLAYING) advance();
        return (int) position;
    }

    public int getDuration() {
        return prepared ? (int) DURATION_MS : 0;
    }

    /** Everything is "loaded" once prepared. */
    public int getLoadedProgress() {
        return prepared ? 100 : 0;
    }

    public void setPlaybackSpeed(float speed) {
        if (state == PLAYBACK_STATE_PLAYING) advance();
        this.speed = speed;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    public int getVideoWidth() {
        return prepared ? resolution.width : 0;
    }

    public int getVideoHeight() {
        return prepared ? resolution.height : 0;
    }
}
