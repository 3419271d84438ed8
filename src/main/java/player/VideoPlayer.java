/*
 * Playback engine operations: prepare, start, pause, stop and seek, plus reads of position,
 * duration, buffering, speed, resolution and video size.
 */
package player;

import com.ss.ttvideoengine.Resolution;

public interface VideoPlayer {

    boolean isPrepared();

    void prepare();

    void seekTo(long msc);

    void stop();

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    Resolution getResolution();

    float getSpeed();

    int[] getVideoSize();

    boolean isPlaying();

    void pause();

    void setSpeed(float speed);

    void start();
}
