/*
 * Wraps a playback engine in a FrameLayout, creating the engine and its TextureRenderView on the
 * first startPrepare and dropping both in release(). Looping, speed, resolution and the source are
 * kept in fields and pushed to the engine on every prepare, so they carry over to a newly built
 * engine. Engine callbacks arrive through VideoEngineListener and become STATE_* codes through
 * setPlayState, which passes each code to the controller and to both listeners when they are set.
 * The progress manager keeps one position per vid: it is saved on release, reset to 0 at
 * completion and sought to on prepare.
 */
package com.dornevia.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.videoplayer.controller.GestureVideoController;
import com.dornevia.videoplayer.render.TextureRenderView;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import factory.PlayerFactories;
import player.PlayerStateListener;
import player.VideoPlayer;
import progress.DefaultProgressManager;
import render.RenderView;

/**
 * A video view: plays one source (vid + play-auth token) through an engine made by its player
 * factory, draws it into a TextureRenderView and tells its controller and listeners every play
 * state (STATE_*) and progress tick.
 */
public class BaseVideoView<P extends PlaybackEngine> extends FrameLayout implements VideoPlayer, TTVideoEngine.VideoEngineListener {
    /**
     * start, isPrepared and isPlaying compare playState against these codes, so a new state has to
     * be added to those checks as well.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Taps and buffering on the video, told by the StandardVideoController it is set on.
     */
    public interface VideoGestureListener {
        void onVideoClick();

        void onVideoBuffering(int playState);
    }

    /**
     * Told each play state; onDramaChanged is for the screen mode (normal or full screen).
     */
    public interface PlaybackStateListener {
        void onAutoPlayNext(int playState);

        void onDramaChanged(int playerState);
    }

    /**
     * Null until the first startPrepare and again after release; the getters fall back to zero or
     * to the stored field while it is null.
     */
    public P player;
    public PlayerFactories playerFactory;
    public DefaultProgressManager progressManager;
    public GestureVideoController controller;
    public RenderView renderView;
    public PlayerStateListener stateListener;
    public PlaybackStateListener playbackStateListener;
    /**
     * vid is also the key under which the progress manager saves and restores the position.
     */
    public String vid, playAuthToken;
    public boolean looping;
    public float speed = 1f;
    public Resolution resolution = Resolution.SuperHigh;
    public int playState = STATE_IDLE;

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerFactory(PlayerFactories playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setProgressManager(DefaultProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    /**
     * The controller covers the video to take its touches, and drives its components with this
     * view as their player.
     */
    public void setVideoController(GestureVideoController controller) {
        // The old controller is removed first so only one overlay is attached; passing null just
        // detaches the current one.
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            // Added as a full-size child, while the render view is later inserted at index 0, so
            // the controller draws on top and gets the touches.
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(PlayerStateListener listener) {
        stateListener = listener;
    }

    public void setOnStateChangeListener(PlaybackStateListener listener) {
        playbackStateListener = listener;
    }

    public void setLooping(boolean looping) {
        // Kept in the field so the next startPrepare also applies it to a newly created engine.
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /**
     * The source for the next start(); a release() before it stops the current one.
     */
    public void setPlayAuth(String vid, String playAuthToken) {
        this.vid = vid;
        this.playAuthToken = playAuthToken;
    }

    public void setPlaySource(String vid, String playAuthToken) {
        setPlayAuth(vid, playAuthToken);
    }

    /**
     * From idle, error or the end this prepares the source, going on from the position the
     * progress manager kept for it; otherwise it plays on.
     */
    @Override
    public void start() {
        // Example: after onCompletion playState is 5, so start() prepares again and plays from the
        // reset position 0; from PAUSED (4) it only calls player.start(); while PLAYING (3) it
        // does nothing.
        if (player == null || playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PLAYBACK_COMPLETED) {
            startPrepare();
        } else if (playState != STATE_PLAYING) {
            player.start();
        }
    }

    @SuppressWarnings("unchecked")
    public void startPrepare() {
        if (player == null) {
            // The unchecked cast relies on the factory returning a P; with no factory set, a new
            // one from PlayerFactories.create() is used.
            player = (P) (playerFactory != null ? playerFactory : PlayerFactories.create()).createPlayer(getContext());
            player.setListener(this);
            TextureRenderView textureView = new TextureRenderView(getContext());
            textureView.setPlayer(player);
            renderView = textureView;
            // Index 0 keeps the video beneath the controller; the view is centred and gets the
            // video size later, in onPrepared.
            addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Every setting is reapplied on each prepare because the engine may be new, and each one
        // is set before the source and before start.
        player.setLooping(looping);
        player.setSpeed(speed);
        player.setResolution(resolution);
        player.setPlayAuth(vid, playAuthToken);
        if (progressManager != null) {
            // The seek comes before start so playback resumes at the saved spot; vid must already
            // be set through setPlayAuth, since it is the key.
            player.seekTo(progressManager.getSavedProgress(vid));
        }
        // PREPARING is set before player.start(), so a callback fired from inside start is not
        // overwritten afterwards.
        setPlayState(STATE_PREPARING);
        player.start();
    }

    @Override
    public void prepare() {
        startPrepare();
    }

    @Override
    public void pause() {
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            // Only a playing video is paused; in any other state the call is ignored.
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            // resume does not set PLAYING itself; the state changes once the engine reports
            // PLAYBACK_STATE_PLAYING.
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
            // Unlike release, stop keeps the engine and the render view; because the state is
            // IDLE, the next start() goes through startPrepare again.
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * Keeps the position for the progress manager, frees the engine and its render view, and
     * puts the controller back to idle.
     */
    public void release() {
        if (player != null) {
            // After completion, onCompletion has already stored 0, so the end position is not
            // saved and the next prepare starts from the beginning.
            if (progressManager != null && playState != STATE_PLAYBACK_COMPLETED) {
                progressManager.saveProgress(vid, player.getCurrentPosition());
            }
            player.release();
            player = null;
        }
        if (renderView != null) {
            // The render view is removed and freed together with the engine, so the next
            // startPrepare builds a fresh pair.
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        if (controller != null) {
            controller.release();
        }
        setPlayState(STATE_IDLE);
    }

    public void setPlayState(int playState) {
        // The same code goes first to the controller, then to the PlayerStateListener, then to
        // PlaybackStateListener.onAutoPlayNext.
        this.playState = playState;
        if (controller != null) {
            controller.setIndex(playState);
        }
        if (stateListener != null) {
            stateListener.onPlayerStateChanged(playState);
        }
        if (playbackStateListener != null) {
            playbackStateListener.onAutoPlayNext(playState);
        }
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        setPlayState(STATE_PREPARED);
        // The size is read once prepared; index 0 is the width and index 1 the height, as
        // PlaybackEngine.getVideoSize builds them.
        int[] size = player.getVideoSize();
        renderView.setVideoSize(size[0], size[1]);
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        // Only the playing state is mapped here, which is why pause() sets PAUSED itself.
        if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onProgress(TTVideoEngine engine, long position) {
        if (controller != null) {
            // Each tick is sent with the current duration, so the controller has both numbers at
            // once.
            controller.onProgress(position, getDuration());
        }
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        if (progressManager != null) {
            // Resetting to 0 makes the next start play this vid from the beginning.
            progressManager.saveProgress(vid, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError(TTVideoEngine engine, String message) {
        setPlayState(STATE_ERROR);
    }

    @Override
    public boolean isPrepared() {
        // True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED.
        return player != null && playState != STATE_IDLE && playState != STATE_PREPARING && playState != STATE_ERROR;
    }

    @Override
    public boolean isPlaying() {
        return player != null && playState == STATE_PLAYING;
    }

    @Override
    public void seekTo(long msc) {
        if (player != null) {
            player.seekTo(msc);
        }
    }

    @Override
    public int getBufferedPercentage() {
        // Without an engine the getters return 0, or a 0×0 size, so callers can query before
        // start.
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public Resolution getResolution() {
        // Before an engine exists, the resolution held in the field is reported instead of the
        // engine's current one.
        return player != null ? player.getResolution() : resolution;
    }

    /**
     * The quality picked in a resolution dialog; it holds for this and the following sources.
     */
    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
        if (player != null) {
            player.setResolution(resolution);
        }
    }

    @Override
    public float getSpeed() {
        // Read from the field rather than the engine, so the value is the same before start and
        // after release.
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    @Override
    public int[] getVideoSize() {
        return player != null ? player.getVideoSize() : new int[]{0, 0};
    }
}
