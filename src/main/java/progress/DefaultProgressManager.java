package progress;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers where each video (by vid) was left, so playing it again goes on from there. A
 * finished video is forgotten.
 */
public class DefaultProgressManager {
    public final Map<String, Long> positions = new HashMap<>();

    public void saveProgress(String vid, long position) {
        if (vid == null) {
            return;
        }
        if (position <= 0) {
            positions.remove(vid);
        } else {
            positions.put(vid, position);
        }
    }

    public long getSavedProgress(String vid) {
        Long position = vid == null ? null : positions.get(vid);
        return position == null ? 0 : position;
    }
}
