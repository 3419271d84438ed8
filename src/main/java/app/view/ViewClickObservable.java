package app.view;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import r6.c_2;
import r6.g_2;

import U2.b_2;

public final class ViewClickObservable extends c_2 {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void i(g_2 observer) {
        if (!b_2.a(observer)) {
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        observer.c(listener);
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends s6.a_2 implements View.OnClickListener {
        public final View view;
        public final g_2 observer;

        public ClickListener(View view, g_2 observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void b() {
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            if (!a()) {
                observer.a(U2.a_2.INSTANCE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
