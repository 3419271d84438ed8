package util;

/**
 * Video aspect checks from a video's width and height in px.
 */
public class AspectUtil {

    public static boolean isPortrait(int width, int height) {
        return height > width;
    }

    public static boolean isLandscapeVideo(int width, int height) {
        return width > height;
    }
}
