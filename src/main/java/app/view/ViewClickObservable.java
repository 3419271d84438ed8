/*
 * Turns clicks on one View into an RxJava stream that emits Notification.INSTANCE per click. The
 * listener it installs also serves as the subscriber's Disposable, and disposing it removes the
 * view's click listener.
 */
package app.view;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class ViewClickObservable extends Observable {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // Off the main thread the Preconditions check fails and the view is left untouched.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        // onSubscribe comes before setOnClickListener so the observer holds its Disposable before
        // any click can arrive.
        observer.onSubscribe(listener);
        // A view keeps a single click listener, so a newer subscription replaces an older one's.
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer observer;

        public ClickListener(View view, Observer observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
            // Analytics tracking runs on every click, disposed or not.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
