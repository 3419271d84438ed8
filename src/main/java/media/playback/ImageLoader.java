/*
 * Declares image-loading operations on an ImageView: full, thumbnail, grid and fixed-size loads,
 * plus setup through init and cache clearing, each taking a Context.
 */
package media.playback;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {


    void init(Context context);

    void loadImage(Context context, String url, ImageView imageView);

    void clearCache(Context context);

    void loadThumbnail(Context context, String thumbnailUrl, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void loadResizedImage(Context context, ImageView imageView, String url, int targetWidth, int targetHeight);
}
