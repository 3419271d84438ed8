/*
 * Thin adapter over one TTVideoEngine: each method forwards to the engine call for the same job,
 * under the engine's own names (play, getCurrentPlaybackTime, getLoadedProgress,
 * configResolution). The listener given to setListener receives the engine's callbacks;
 * BaseVideoView sets itself there right after creating this object. renderView is only stored
 * here.
 */
package com.dornevia.videoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import render.RenderView;

/**
 * The player behind BaseVideoView: one TTVideoEngine, with the view it draws into. Engine events
 * go to the listener set by the view.
 */
public class PlaybackEngine {
    /**
     * Created once and never replaced, so after release() BaseVideoView drops this object and gets
     * another from its factory.
     */
    public final TTVideoEngine engine;
    public RenderView renderView;

    public PlaybackEngine(Context context) {
        engine = new TTVideoEngine(context);
    }

    public void setListener(TTVideoEngine.VideoEngineListener listener) {
        engine.setListener(listener);
    }

    public void setPlayAuth(String vid, String playAuthToken) {
        engine.setVidSource(vid, playAuthToken);
    }

    public void setRenderView(RenderView renderView) {
        this.renderView = renderView;
    }

    public void setSurface(Surface surface) {
        engine.setSurface(surface);
    }

    public void start() {
        engine.play();
    }

    public void pause() {
        engine.pause();
    }

    public void stop() {
        engine.stop();
    }

    public void release() {
        engine.release();
    }

    public void seekTo(long msec) {
        engine.seekTo(msec);
    }

    public long getCurrentPosition() {
        return engine.getCurrentPlaybackTime();
    }

    public long getDuration() {
        return engine.getDuration();
    }

    public int getBufferedPercentage() {
        // The engine's loaded progress is passed through unchanged as the buffered percentage.
        return engine.getLoadedProgress();
    }

    public void setSpeed(float speed) {
        engine.setPlaybackSpeed(speed);
    }

    public void setLooping(boolean looping) {
        engine.setLooping(looping);
    }

    public void setResolution(Resolution resolution) {
        engine.configResolution(resolution);
    }

    public Resolution getResolution() {
        return engine.getCurrentResolution();
    }

    public int[] getVideoSize() {
        // Width first, then height, the order BaseVideoView.onPrepared reads them in.
        return new int[]{engine.getVideoWidth(), engine.getVideoHeight()};
    }
}
