package app.view;

import android.view.View;

import r6.c_2;

import U2.b_2;

public abstract class ViewClicks {

    public static c_2 clicks(View view) {
        b_2.b(view, "view == null");
        return new ViewClickObservable(view);
    }

}
