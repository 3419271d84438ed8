/*
 * Loads any source Glide accepts into an ImageView, fitted to center, cached on disk for both
 * original and transformed data, and requested at high priority.
 */
package app.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dornevia.base.R;

public class ImageLoader {
    /**
     * The error image reuses the placeholder colour, so a failed load looks the same as one still
     * in progress.
     */
    public static final int placeholderRes = R.color.colorWhite;
    public static final int errorRes = placeholderRes;

    public static void load(ImageView imageView, Object icon) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(placeholderRes) // 占位图
                .error(errorRes) // 错误图
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(imageView.getContext()).load(icon)
                .apply(requestOptions)
                .into(imageView);
    }
}
