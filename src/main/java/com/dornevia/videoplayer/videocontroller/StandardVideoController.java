/*
 * Adds two callbacks to the gesture controller: a VideoGestureListener for taps and for the
 * preparing and prepared phases, and a PlayCallback for play start and progress.
 * BaseVideoView.setPlayState calls setIndex on every state change; this class lets the base class
 * handle it first, then fires its callbacks. A single tap toggles play and pause through the
 * forwarding player.
 */
package com.dornevia.videoplayer.videocontroller;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.dornevia.videoplayer.controller.GestureVideoController;
import com.dornevia.videoplayer.player.BaseVideoView;

import callback.PlayCallback;

/**
 * The feed controller: no layout of its own, its components live in the page over the video. A
 * tap plays or pauses.
 */
public class StandardVideoController extends GestureVideoController {
    public BaseVideoView.VideoGestureListener gestureListener;
    public PlayCallback playCallback;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void setOnVideoGestureListener(BaseVideoView.VideoGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnVideoGestureListener(PlayCallback callback) {
        playCallback = callback;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (forwardingPlayer != null) {
            // Without a forwarding player the tap still reaches the listener, and returning true
            // consumes it either way.
            forwardingPlayer.togglePlayPause();
        }
        if (gestureListener != null) {
            gestureListener.onVideoClick();
        }
        return true;
    }

    @Override
    public void setIndex(int playState) {
        // The base class handles the state first, before either callback runs.
        super.setIndex(playState);
        if (playState == BaseVideoView.STATE_PLAYING && playCallback != null) {
            playCallback.onPlayStart();
        }
        // Both PREPARING (1) and PREPARED (2) count as buffering; the listener gets the code and
        // can tell them apart.
        if ((playState == BaseVideoView.STATE_PREPARING || playState == BaseVideoView.STATE_PREPARED) && gestureListener != null) {
            gestureListener.onVideoBuffering(playState);
        }
    }

    @Override
    public void setSize(int duration, int position) {
        if (playCallback != null) {
            // Only the position is passed on; the duration argument is not used here.
            playCallback.onProgressChanged(position);
        }
    }
}
