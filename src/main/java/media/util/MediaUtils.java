/*
 * A null path, or an extension with no known MIME type, gives false.
 */
package media.util;

import android.webkit.MimeTypeMap;

/**
 * Tells a video file from its path's extension.
 */
public class MediaUtils {

    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        // Lower-casing first lets an upper-case extension such as "MP4" map to the same "video/"
        // type.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase());
        return mime != null && mime.startsWith("video/");
    }
}
