/*
 * Pay prompt overlay for the player that starts hidden and is built from an inflated layout whose
 * pay button, agreement line and close icon act on taps. Pay and agreement taps go to the
 * PaymentListener given through setOnPaymentListener, and every tap handler also reports the tap
 * to Sensors Data auto-tracking. The host fills the episode counter, hint and agreement texts
 * through the public setters, which work in any order once construction has run init. Of the
 * PlayerView callbacks only bindController and getView do anything; the others leave the overlay
 * unchanged.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;

import app.common.ActivityStack;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.PaymentListener;

import util.ActivityUtils;
import com.dornevia.duanju.utils.DensityUtils;

public class PaymentLandView extends LinearLayout implements PlayerView {

    public PaymentListener paymentListener;

    public ForwardingPlayer playerControl;
    public TextView episodeText;
    public ConstraintLayout payLayout;
    public TextView hintText;
    public TextView agreementText;
    public ImageView closeIcon;

    public PaymentLandView(Context context) {
        this(context, null);
    }

    public PaymentLandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentLandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Starts hidden, and nothing in this class makes it visible again, so the owner must
        // change visibility to show the prompt.
        setVisibility(GONE);

        // With attachToRoot true, inflate returns this view itself, so the listener later set on
        // view covers the whole overlay.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.m, this, true);

        episodeText = findViewById(R.id.b0);
        payLayout = findViewById(R.id.c);
        hintText = findViewById(R.id.c0);
        agreementText = findViewById(R.id.U);
        // The agreement line names the recharge agreement, as the pay dialogs' link does.
        setAgreementText(true, getContext().getString(R.string.U));
        closeIcon = findViewById(R.id.A);

        payLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until setOnPaymentListener runs; a tap before that is
                // only reported to tracking.
                if (paymentListener != null) {
                    paymentListener.onPayClick();
                }
                reportClick(v);
            }
        });

        agreementText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onAgreementClick();
                }
                reportClick(v);
            }
        });


        //添加裁剪，和圆角一样大小
        payLayout.setClipToOutline(true);

        // The outline is built from the view's current width and height each time it is requested,
        // so the 37dp rounded clip follows size changes; setClipToOutline above makes this shape
        // clip the drawing, not just the shadow.
        payLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(getContext(), 37f));
            }
        });

        // Taps on the overlay background are consumed and only tracked, so they do not reach the
        // player underneath.
        view.setOnClickListener(v -> {

            reportClick(v);
        });

        // Hands the topmost activity from ActivityStack to ActivityUtils.goBack, then reports the
        // tap.
        closeIcon.setOnClickListener(v -> {
            ActivityUtils.goBack(ActivityStack.getInstance().top());

            reportClick(v);
        });

        // A clickable view consumes touches even where no child handles them.
        setClickable(true);
    }

    private static void reportClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置底部协议文字 是否显示
     */
    public void setAgreementText(boolean isShow, String text) {

        // Visibility is set first; null or empty text keeps the previous text, so showing with
        // empty text shows whatever was there before.
        agreementText.setVisibility(isShow ? VISIBLE : GONE);

        if (!TextUtils.isEmpty(text)) {
            agreementText.setText(text);
        }
    }

    @Override
    public void setIndex(int index) {



    }

    @Override
    public void setMode(int mode) {



    }

    @Override
    public void setSize(int videoWidth, int videoHeight) {


    }

    @Override
    public void setDoubleSpeed(boolean enabled) {


    }

    @Override
    public void bindController(ForwardingPlayer player) {

        playerControl = player;
    }

    @Override
    public void showWithAnimation(boolean isLocked, Animation anim) {


    }

    @Override
    public void hideWithAnimation(boolean isLocking, Animation anim) {


    }

    @Override
    public void setFullscreen(boolean isFullScreen) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    /**
     * 设置提示文字 是否显示
     */
    public void setHintText(boolean isShow, String text) {

        hintText.setVisibility(isShow ? VISIBLE : GONE);

        if (!TextUtils.isEmpty(text)) {
            hintText.setText(text);
        }
    }

    @Override
    public View getView() {

        return this;
    }

    /**
     * @param current 当前集数 比如：2
     * @param total   总集数    比如：10
     */
    public void setEpisodeCount(int current, int total) {

        // Arguments are passed as current, then total, so the string resource must take two
        // integer placeholders in that order.
        episodeText.setText(String.format(getResources().getString(R.string.a), current, total));
    }

    public void setOnPaymentListener(PaymentListener paymentListener) {

        this.paymentListener = paymentListener;
    }
}
