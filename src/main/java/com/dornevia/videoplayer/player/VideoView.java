/*
 * Concrete video view that fixes BaseVideoView's engine type to PlaybackEngine. Its three
 * constructors pass straight to the matching superclass constructors, so it can be created in code
 * or inflated from XML.
 */
package com.dornevia.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc  : 视频播放器自定义View
 * </pre>
 */
public class VideoView extends BaseVideoView<PlaybackEngine> {

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
