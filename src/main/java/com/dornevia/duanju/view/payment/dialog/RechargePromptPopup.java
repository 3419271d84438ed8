package com.dornevia.duanju.view.payment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

/**
 * A bottom popup with a close icon and two action buttons. onCreate looks up the three views in
 * the layout from getImplLayoutId and attaches click handlers. Each handler closes the popup. The
 * two button handlers then call listener, if one is set, and each handler reports the click to
 * Sensors analytics.
 */
public class RechargePromptPopup extends BottomPopupView {

    public RechargePromptPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.r2;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        // Must run first, so that the layout is inflated before findViewById looks for the close
        // icon and buttons.
        super.onCreate();

        ImageView ivClose = (ImageView) findViewById(R.id.Y7);
        LinearLayout btnWatchAd = (LinearLayout) findViewById(R.id.a8);
        LinearLayout btnRecharge = (LinearLayout) findViewById(R.id.Z7);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every button runs dismiss() first, then its action, then reports the click to
                // analytics.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The btnRecharge view maps to onPrimaryClick.
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The btnWatchAd view maps to onSecondaryClick.
        btnWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Read only when a button is clicked, so it can be set at any time before then. If it is null,
     * the buttons simply close the popup.
     */
    public RechargePromptCallback listener;

    /**
     * Replaces any earlier callback; passing null turns the button actions off.
     */
    public void setOnClickLinstener(RechargePromptCallback callback) {
        listener = callback;
    }

    /**
     * Receives the two button clicks, each delivered after the popup has started dismissing.
     */
    public interface RechargePromptCallback {
        public void onPrimaryClick();

        public void onSecondaryClick();
    }
}
