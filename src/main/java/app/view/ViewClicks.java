/*
 * Rejects a null view up front, then wraps it in a ViewClickObservable.
 */
package app.view;

import android.view.View;

import io.reactivex.Observable;

import com.jakewharton.rxbinding2.internal.Preconditions;

public abstract class ViewClicks {

    public static Observable clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }

}
