/*
 * Runs a once-a-second check on its own HandlerThread and calls the listener when the wall-clock
 * time, formatted as HH:mm:ss, equals one of the given slots followed by ":00". The constructor
 * starts the thread and binds the handler to its looper, startTicking posts a runnable that
 * re-posts itself, and stop clears the flag and removes every pending message.
 */
package com.dornevia.duanju.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CountdownThread {
    public HandlerThread thread;
    public Handler handler;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public volatile boolean running = false;
    /**
     * Increased on each start; a posted runnable keeps ticking only while the value it captured
     * still matches, so a runnable from an earlier start exits on its next run.
     */
    private volatile int generation = 0;

    public interface TimeListener {
        void onTimeMatched(String matchedTime);
    }

    public CountdownThread(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void startTicking(final List<String> timeSlots, final TimeListener listener) {
        // A second start while already running is ignored, so one start produces one chain of
        // ticks.
        if (running) return;
        running = true;
        final int gen = ++generation;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!running || gen != generation) return;

                Date now = new Date();
                String currentTime = timeFormat.format(now);

                // 当前时间正好是某个时间点的整分时回调
                for (String slot : timeSlots) {
                    // Slots are compared as HH:mm; e.g. slot "08:30" matches only when the clock
                    // reads 08:30:00, so a tick that skips that second misses the slot.
                    if (currentTime.equals(slot + ":00")) {
                        listener.onTimeMatched(slot);
                        break;
                    }
                }
                // 每秒检查一次, a little after the next whole second, so a tick that lands early
                // does not check the same second twice.
                handler.postDelayed(this, 1000 - (System.currentTimeMillis() % 1000) + 20);
            }
        });
    }

    /**
     * The HandlerThread is not quit here, so its looper stays alive and a later startTicking can
     * reuse the same handler.
     */
    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
