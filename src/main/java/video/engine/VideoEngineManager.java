/*
 * Lazily builds one shared manager through double-checked locking on a volatile field; it holds a
 * single-thread executor, an insertion-ordered map and an enabled flag that starts true.
 */
package video.engine;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoEngineManager {

    public static volatile VideoEngineManager instance;
    public final ExecutorService executor;
    public final LinkedHashMap entries;
    public boolean enabled;

    public static VideoEngineManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoEngineManager.class) {
                if (instance == null) {
                    instance = new VideoEngineManager(context.getApplicationContext());
                }
            }
            // Runs only on calls that found no instance before locking, so normally once; threads
            // racing past the first check each run it.
            TTVideoEngine.setIntValue(11, 5);
        }
        return instance;
    }

    public VideoEngineManager(Context context) {
        executor = Executors.newSingleThreadExecutor();
        enabled = true;
        entries = new LinkedHashMap<>();
    }

}
