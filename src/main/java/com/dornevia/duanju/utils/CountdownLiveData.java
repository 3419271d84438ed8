/*
 * Publishes a countdown as TimerState values through LiveData, driven by a main-looper Handler
 * that reposts one Runnable every intervalMs. Each tick recomputes the remaining time from
 * SystemClock.elapsedRealtime against startTime, so late ticks do not add drift. start() first
 * calls stop(), which removes any pending tick and posts IdleState; ticking then posts
 * TickingState values until a single FinishedState.
 */
package com.dornevia.duanju.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CountdownLiveData {

	public final MutableLiveData remaining = new MutableLiveData<>();
	public final Handler handler = new Handler(Looper.getMainLooper());
	public Runnable tickRunnable;
	public long startTime;
	public long duration;


	public LiveData getRemaining() {
		return remaining;
	}

	public void start(long durationMs, long intervalMs) {
		stop(); // 停止旧的
		duration = durationMs;
		startTime = SystemClock.elapsedRealtime();

		tickRunnable = new Runnable() {
			@Override
			public void run() {
				long elapsed = SystemClock.elapsedRealtime() - startTime;
				// Clamped at 0 so a tick that fires after the deadline reports finished rather
				// than a negative remainder; e.g. duration 3000 and elapsed 3020 give 0.
				long millisUntilFinished = Math.max(duration - elapsed, 0);

				if (millisUntilFinished > 0) {
					remaining.postValue(new TimerState.TickingState(millisUntilFinished));
					handler.postDelayed(this, intervalMs);
				} else {
					remaining.postValue(new TimerState.FinishedState());
				}
			}
		};

		handler.post(tickRunnable);
	}

	public void stop() {
		handler.removeCallbacks(tickRunnable);
		remaining.postValue(new TimerState.IdleState());
	}

}
