package render;

import android.view.View;

/**
 * Works out the size a render view takes for the video: fit inside the space kept to the video's
 * aspect (the default), fill it (SCALE_MATCH_PARENT), or cover it (SCALE_CENTER_CROP). Where the
 * parent gives no size, the screen size is used.
 */
public class VideoTransform {
    public static final int SCALE_DEFAULT = 0;
    public static final int SCALE_MATCH_PARENT = 3;
    public static final int SCALE_CENTER_CROP = 5;

    public int videoWidth, videoHeight;
    public int screenWidth, screenHeight;
    public int rotation;
    public int scaleType = SCALE_DEFAULT;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setVideoRotation(int degree) {
        rotation = degree;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter turn swaps the space the video gets.
        if (rotation == 90 || rotation == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (width == 0) width = screenWidth;
        if (height == 0) height = screenHeight;
        if (videoWidth <= 0 || videoHeight <= 0 || scaleType == SCALE_MATCH_PARENT) {
            return new int[]{width, height};
        }
        // Compares the aspects by cross-multiplying: a wider video than the space is limited by
        // the width when fitting and by the height when cropping.
        boolean videoWider = (long) videoWidth * height > (long) width * videoHeight;
        if (videoWider == (scaleType != SCALE_CENTER_CROP)) {
            height = (int) ((long) width * videoHeight / videoWidth);
        } else {
            width = (int) ((long) height * videoWidth / videoHeight);
        }
        return new int[]{width, height};
    }
}
