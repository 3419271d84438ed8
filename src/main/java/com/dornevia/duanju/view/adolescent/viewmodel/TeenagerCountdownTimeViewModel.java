package com.dornevia.duanju.view.adolescent.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dornevia.duanju.utils.CountdownLiveData;
import com.dornevia.duanju.utils.TimerState;

import app.common.MmkvStore;

/**
 * The teenager-mode usage countdown: ticks once a second and keeps the time left in MMKV
 * ("mCountDownTime"), so it goes on from there after the screens are closed.
 */
public class TeenagerCountdownTimeViewModel extends ViewModel {

    private final CountdownLiveData countdown = new CountdownLiveData();
    private final Observer<Object> saver = state -> {
        if (state instanceof TimerState.TickingState) {
            MmkvStore.putLong("mCountDownTime", ((TimerState.TickingState) state).getRemainingMillis());
        } else if (state instanceof TimerState.FinishedState) {
            MmkvStore.putLong("mCountDownTime", 0L);
        }
    };

    public TeenagerCountdownTimeViewModel() {
        countdown.getRemaining().observeForever(saver);
    }

    @SuppressWarnings("unchecked")
    public LiveData<TimerState> getCountdownState() {
        return (LiveData<TimerState>) countdown.getRemaining();
    }

    public void startCountdown(long millis) {
        countdown.start(millis, 1000L);
    }

    @Override
    protected void onCleared() {
        countdown.handler.removeCallbacks(countdown.tickRunnable);
        countdown.getRemaining().removeObserver(saver);
    }
}
