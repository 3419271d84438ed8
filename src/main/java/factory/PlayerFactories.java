package factory;

import android.content.Context;

import com.dornevia.videoplayer.player.PlaybackEngine;

/**
 * Makes the engine a video view plays with: one new PlaybackEngine per video view.
 */
public class PlayerFactories {

    public static PlayerFactories create() {
        return new PlayerFactories();
    }

    public PlaybackEngine createPlayer(Context context) {
        return new PlaybackEngine(context);
    }
}
