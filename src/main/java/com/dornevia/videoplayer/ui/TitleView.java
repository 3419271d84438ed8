/*
 * Top bar of a video player with a back button, a title, a playback speed label and a more button;
 * each click is passed to an optional OnTitleViewListener. Tapping either speed view opens a
 * SpeedDialog that starts at the bound player's current speed. A TitleViewSpeedListener then
 * writes the chosen speed back to the player, the label and the listener, and clears the stored
 * dialog when it is dismissed. The player must be bound with bindController before any speed tap
 * or showWithAnimation call, because both read it without a null check.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.dialog.SpeedDialog;

import player.ForwardingPlayer;
import player.PlayerView;

public class TitleView extends FrameLayout implements PlayerView {

    /**
     * Set only by bindController; speed taps and showWithAnimation dereference it directly.
     */
    public ForwardingPlayer player;
    /**
     * Optional; every callback site checks it for null, so the bar works with no listener
     * attached.
     */
    public OnTitleViewListener listener;
    public final TextView titleText;
    public TextView speedText;
    public ImageView moreButton;
    /**
     * Holds the dialog most recently opened by a speed tap; each tap replaces it, and
     * TitleViewSpeedListener.onDismiss sets it back to null.
     */
    public SpeedDialog speedDialog;

    /**
     * Used only by setVisible; showWithAnimation uses the animation its caller passes instead.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public Handler handler;

    /**
     * Inflates with attachToRoot true, so the child views are found under this view straight away.
     */
    public TitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.u, this, true);

        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.R);
        speedText = findViewById(R.id.f0);
        moreButton = findViewById(R.id.I);

        // The click is recorded with the auto-track helper even when no listener is set.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Two views open the speed dialog, and each gets its own listener instance from
        // createSpeedClickListener.
        findViewById(R.id.f).setOnClickListener(createSpeedClickListener());
        speedText.setOnClickListener(createSpeedClickListener());
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both fades last 300 ms and run from full transparency to full opacity, or the reverse.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);

        handler = new Handler();
    }

    /**
     * Repeats the single-argument setup; titleText is final, so every constructor must assign it,
     * and the three must be kept in step.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.u, this, true);

        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.R);
        speedText = findViewById(R.id.f0);
        moreButton = findViewById(R.id.I);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.f).setOnClickListener(createSpeedClickListener());
        speedText.setOnClickListener(createSpeedClickListener());
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);

        handler = new Handler();
    }

    /**
     * Same setup as the other constructors, with a default style attribute passed to the
     * superclass.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.u, this, true);

        ImageView backButton = findViewById(R.id.a);
        titleText = findViewById(R.id.R);
        speedText = findViewById(R.id.f0);
        moreButton = findViewById(R.id.I);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.f).setOnClickListener(createSpeedClickListener());
        speedText.setOnClickListener(createSpeedClickListener());
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);

        handler = new Handler();
    }

    /**
     * Notifies onSpeedMenuShow first, then builds a fresh SpeedDialog seeded with
     * player.getSpeed() and shows it at once with showNow under the dialog's own tag.
     */
    public final View.OnClickListener createSpeedClickListener() {
        return v -> {
            if(listener != null) {
                listener.onSpeedMenuShow();
            }
            speedDialog = new SpeedDialog(getContext(), player.getSpeed());
            speedDialog.setListener(new TitleViewSpeedListener(this));
            speedDialog.showNow(getFragmentManager(), speedDialog.getTag());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }

    /**
     * Returns null when the view's context is not a FragmentActivity, because only that type
     * supplies a support fragment manager.
     */
    private FragmentManager getFragmentManager() {
        Context context = getContext();
        if(context instanceof FragmentActivity) {
            return ((FragmentActivity)context).getSupportFragmentManager();
        }
        return null;
    }

    @Override
    public void bindController(ForwardingPlayer player) {
        this.player = player;
    }

    @Override
    public void setSize(int width, int height) {
        //do nothing
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        //do nothing
    }

    /**
     * Float concatenation keeps one decimal at least: 1.5 becomes "1.5x" and 1 becomes "1.0x".
     */
    public void setSpeedText(float speed) {
        speedText.setText(speed + "x");
    }

    @Override
    public void setMode(int mode) {
        //empty
    }

    public void setOnTitleViewListener(OnTitleViewListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setIndex(int index) {
        //empty
    }

    /**
     * Uses INVISIBLE rather than GONE, so showWithAnimation and setVisible, which only act on GONE
     * or VISIBLE, leave a hidden bar as it is.
     */
    @Override
    public void setHidden(boolean hidden) {
        setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    /**
     * Does nothing until the player reports prepared. With isTop true the bar is shown only if it
     * is GONE, and with isTop false it is hidden only if it is VISIBLE, so a repeated call never
     * replays the animation.
     */
    @Override
    public void showWithAnimation(boolean isTop, Animation animation) {
        if(!player.isPrepared()){
            return;
        }
        if(isTop) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (animation != null) {
                    startAnimation(animation);
                }
            }
        }else {
            if(getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (animation!=null) {
                    startAnimation(animation);
                }
            }
        }
    }

    /**
     * Left empty; this class hides through showWithAnimation with isTop false.
     */
    @Override
    public void hideWithAnimation(boolean isTop, Animation animation) {
        //empty
    }

    @Override
    public void setMuted(boolean muted) {
        //empty
    }

    /**
     * Reads the field once into a local, so the null check and dismiss use the same reference even
     * if onDismiss clears the field.
     */
    public void dismissSpeedDialog(){
        SpeedDialog dialog = speedDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same GONE and VISIBLE guard as showWithAnimation, but with the built-in 300 ms fades and no
     * check on whether the player is prepared.
     */
    public void setVisible(boolean visible) {
        if(visible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (fadeInAnimation!=null) {
                    startAnimation(fadeInAnimation);
                }
            }
        }else {
            if(getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (fadeOutAnimation!=null) {
                    startAnimation(fadeOutAnimation);
                }
            }
        }
    }

    /**
     * onSpeedChanged is called by TitleViewSpeedListener only after the player speed and the label
     * have been updated.
     */
    public interface OnTitleViewListener {
        void onBackClick();
        void onSpeedMenuShow();
        void onSpeedChanged(float speed);
        void onMoreClick();
    }
}
