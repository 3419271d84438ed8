/*
 * Countdown states that CountdownLiveData emits: idle after stop, ticking with the remaining
 * milliseconds, and finished once the time runs out.
 */
package com.dornevia.duanju.utils;

public abstract class TimerState {
	public static class IdleState extends TimerState {}
	public static class FinishedState extends TimerState {}
	public static class TickingState extends TimerState {
		public final long remainingMillis;
		public TickingState(long millis) { this.remainingMillis = millis; }
		public long getRemainingMillis() { return remainingMillis; }
	}

}
