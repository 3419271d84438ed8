// Part of the Pangle ad stand-in (not served): the view a stand-in ad shows (a labelled box), its shown report, the main-thread poster.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class StandInAdView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdView() {
    }

    static View create(Context context, String codeId) {
        TextView view = new TextView(context);
        view.setText("AD " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Runs r once, when the view is first on screen (attached to a window), as an ad's "shown" report. */
    static void onShown(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }
}
