// Replacement for libpag's PAGImageView (com.tencent.tav:libpag): the served AAR needs native code that can't load on
// the JVM. A plain View that keeps the animation state the callers set (file path, repeat count, playing) and draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private String path;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the animation file; "assets://name" names a file in the app's assets. Stops the previous one. */
    public boolean setPath(String path) {
        this.path = path;
        playing = false;
        return path != null;
    }

    /** Number of times to play; 0 or less repeats until paused. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        super.onDetachedFromWindow();
    }
}
