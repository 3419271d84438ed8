/*
 * Declares the lifecycle of a media preview player behind plain Object views: create, set up with
 * a LocalMedia item, prepare, pause, resume, release or destroy, and register playback listeners.
 */
package media.playback;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import media.listener.PlaybackListener;

public interface MediaPlayerAdapter {

    void removeListener(PlaybackListener listener);

    View createView(Context context);

    void releasePlayer(Object view);

    void destroyPlayer(Object view);

    void setup(Object view, LocalMedia item);

    void prepare(Object view);

    boolean isPlaying(Object view);

    void addListener(PlaybackListener listener);

    void onPause(Object view);

    void onResume(Object view);
}
