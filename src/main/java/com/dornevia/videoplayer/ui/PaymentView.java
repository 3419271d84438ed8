/*
 * Pay prompt overlay like PaymentLandView but without the close icon, built from its own layout
 * and starting hidden. Pay-button and agreement taps go to the PaymentListener set through
 * setOnPaymentListener, if one is set, and are then reported to Sensors Data auto-tracking. The
 * host fills the episode counter, hint and agreement texts through the setters, which rely on init
 * having bound the child views. Apart from bindController and getView, the PlayerView callbacks do
 * nothing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.PaymentListener;

import com.dornevia.duanju.utils.DensityUtils;

public class PaymentView extends LinearLayout implements PlayerView {

    public PaymentListener paymentListener;

    public ForwardingPlayer playerControl;
    public TextView episodeText;
    public ConstraintLayout payLayout;
    public TextView hintText;
    public TextView agreementText;

    public PaymentView(Context context) {
        this(context, null);
    }

    public PaymentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Hidden from the start; this class never sets it visible, so showing it is left to the
        // owner.
        setVisibility(GONE);

        // Inflated straight into this layout; the child lookups below depend on the ids in that
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.n, this, true);

        episodeText = findViewById(R.id.b0);
        payLayout = findViewById(R.id.c);
        hintText = findViewById(R.id.c0);
        agreementText = findViewById(R.id.U);
        // The agreement line names the recharge agreement, as the pay dialogs' link does.
        setAgreementText(true, getContext().getString(R.string.U));

        payLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setOnPaymentListener has run is only reported to tracking.
                if (paymentListener != null) {
                    paymentListener.onPayClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //添加裁剪，和圆角一样大小
        payLayout.setClipToOutline(true);

        // The rounded rect uses the view's size at the time the outline is asked for, so the 37dp
        // corners stay correct after resizing.
        payLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(getContext(), 37f));
            }
        });

        agreementText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener skips the callback but the tap is still tracked.
                if (paymentListener != null) {
                    paymentListener.onAgreementClick();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Clickable with no listener of its own, the overlay still consumes touches in empty areas
        // so they do not reach the player beneath.
        setClickable(true);
    }

    /**
     * 设置底部协议文字 是否显示
     */
    public void setAgreementText(boolean isShow, String text) {

        // Null or empty text leaves the earlier text in place; only visibility is changed then.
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

    /**
     * Only keeps the reference; the view does not react to playback itself.
     */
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

        // Same rule as the agreement line: visibility always changes, the text only when
        // non-empty.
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

        // The format string receives current then total, so its placeholders must match two ints
        // in that order.
        episodeText.setText(String.format(getResources().getString(R.string.a), current, total));
    }

    public void setOnPaymentListener(PaymentListener paymentListener) {

        this.paymentListener = paymentListener;
    }
}
