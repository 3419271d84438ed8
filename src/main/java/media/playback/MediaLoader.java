package media.playback;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import media.listener.LoadCallback;

/**
 * Contract for loading album media; the result is reported through the given LoadCallback.
 */
public interface MediaLoader {

    /**
     * @param context The context which should be used for loading
     * @param list    The album data list to process.
     */
    void load(Context context, ArrayList<LocalMedia> list, LoadCallback callback);
}
