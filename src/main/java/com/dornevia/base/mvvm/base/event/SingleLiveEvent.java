/*
 * LiveData that delivers each value at most once: setValue raises a pending flag, and the wrapped
 * observer forwards a value only if it can clear that flag.
 */
package com.dornevia.base.mvvm.base.event;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * 调用通知的方法
     */
    public void sendEvent() {
        // A null value serves as a bare signal.
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer() {
            @Override
            public void onChanged(Object t) {
                // Only the first observer to run clears the flag; others, and a repeat delivery
                // when an owner becomes active again, are skipped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged((T) t);
                }

            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

}
