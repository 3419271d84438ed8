/*
 * Plays a media preview in MediaPlayerView instances and relays player events to registered
 * PlaybackListener objects. The interface methods take plain Object views and cast them to
 * MediaPlayerView, so only views made by createView belong here. prepare creates the view's player
 * and hooks its callbacks, and setup then starts the item's path on that player. pause, resume and
 * isPlaying act on whatever player the view holds, and releasePlayer or destroyPlayer end it.
 */
package media.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import media.listener.PlaybackListener;
import media.util.ConfigProvider;
import media.util.MediaUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayerAdapter implements MediaPlayerAdapter {
    /**
     * Copy-on-write list, so callbacks can iterate while listeners are added or removed; every
     * view this adapter prepares notifies the same list.
     */
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(PlaybackListener listener) {
        // Skips duplicates, so a listener added twice still hears each event once.
        if (!listeners.contains(listener)) {
            this.listeners.add(listener);

        }
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        // A null argument removes every listener rather than none.
        if (listener != null) {
            this.listeners.remove(listener);
        } else {
            this.listeners.clear();
        }
    }


    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void releasePlayer(Object view) {
        // Same effect as destroyPlayer here: both end in MediaPlayerView.release().
        releaseView((MediaPlayerView) view);
    }

    @Override
    public void destroyPlayer(Object view) {
        destroyView((MediaPlayerView) view);
    }

    @Override
    public void setup(Object view, LocalMedia info) {
        configure((MediaPlayerView) view, info);
    }

    @Override
    public void prepare(Object view) {
        attachListeners((MediaPlayerView) view);
    }

    @Override
    public boolean isPlaying(Object view) {
        return isViewPlaying((MediaPlayerView) view);
    }

    @Override
    public void onPause(Object view) {
        pauseView((MediaPlayerView) view);
    }

    @Override
    public void onResume(Object view) {
        startView((MediaPlayerView) view);
    }

    /**
     * Plays the selected media
     */
    public void configure(MediaPlayerView playerView, LocalMedia item) {

        String path = item.getAvailablePath();
        // No null check here, unlike startView and pauseView, so the view must already hold a
        // player, as prepare creates one.
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        // Video paths put the surface above the window's other layers; other paths get false and
        // stay below.
        playerView.getSurfaceView().setZOrderOnTop(MediaUtils.isVideo(path));
        // Read from the shared config on each setup, so a changed setting applies from the next
        // item.
        mediaPlayer.setLooping(ConfigProvider.instance().getConfig().looping);
        playerView.start(path);
    }

    /**
     * Set event listeners
     */
    public void attachListeners(final MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.initMediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins as soon as preparation ends, before listeners hear onPrepared.
                mp.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPrepared();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onCompleted();
                }
                playerView.clearCanvas();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError();
                }
                // Returning false makes MediaPlayer also call the completion handler, so after an
                // error listeners get onError, then onCompleted, and the player is reset.
                return false;
            }
        });


    }

    /**
     * Destroy the media preview
     */
    public void destroyView(MediaPlayerView playerView) {
        playerView.release();
    }

    /**
     * Starts the view manually
     */
    public void startView(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        // Null before prepare has created a player; the call is then a no-op.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Pauses the view manually
     */
    public void pauseView(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }

    public void releaseView(MediaPlayerView playerView) {
        playerView.release();

    }

    public boolean isViewPlaying(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        // False when the view has no player yet.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
