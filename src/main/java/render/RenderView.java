/*
 * Only declares a contract: callers pass in the video size, rotation, scale type and the engine to
 * draw from, and getView returns the Android View to place.
 */
package render;

import android.graphics.Bitmap;
import android.view.View;

import com.dornevia.videoplayer.player.PlaybackEngine;

/**
 * A view a PlaybackEngine draws the video into.
 */
public interface RenderView {

    void setVideoSize(int width, int height);

    Bitmap takeScreenshot();

    void setPlayer(PlaybackEngine player);

    void setLandScreen(boolean landScreen);

    void release();

    void setVideoRotation(int degree);

    void setScaleType(int scaleType);

    View getView();
}
