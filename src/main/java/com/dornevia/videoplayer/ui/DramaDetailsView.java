/*
 * Shows a drama's details over the player: cover, title, optional AI icon, free tag and a
 * collapsible introduction. A tap on the details container passes through ClickThrottle to a
 * DramaDetailsListener. Expanding the intro fades a separate intro panel in or out, shows the
 * collapse button and notifies an IntroExpandListener. Visibility follows the lock, playing and
 * fullscreen state of the bound ForwardingPlayer. setIndex with certain ids recomputes the intro
 * scroll area's maximum height from where bottomView sits.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.ui.custom.CornerImageView;
import com.dornevia.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.DramaDetailsListener;

import util.ActivityUtils;
import com.dornevia.duanju.utils.ClickThrottle;

import com.dornevia.duanju.utils.DensityUtils;

public class DramaDetailsView extends FrameLayout implements PlayerView {

    public View introView;

    public RelativeLayout buttonContainer;

    public CornerImageView coverImage;
    public ImageView aiDramaIcon;
    public TextView titleText;
    public CollapseTextViewUtil introText;
    public TextView moreButton;
    public TextView freeText;
    public MaxHeightScrollView scrollView;

    public View bottomView;

    public ForwardingPlayer state;
    public DramaDetailsListener dramaListener;
    public IntroExpandListener introExpandListener;

    {
        // Inflated in an instance initializer, which runs after super() in both constructors, with
        // the children attached directly to this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_drama_details, this, true);

        introView = findViewById(R.id.intro_view);
        buttonContainer = findViewById(R.id.rl_details);
        coverImage = findViewById(R.id.iv_cover);
        aiDramaIcon = findViewById(R.id.iv_ai_drama);
        titleText = findViewById(R.id.tv_title);
        introText = findViewById(R.id.tv_intro);
        moreButton = findViewById(R.id.tv_collapse);
        freeText = findViewById(R.id.tv_free);
        scrollView = findViewById(R.id.sv_intro);
        bottomView = findViewById(R.id.bottom_view);

        buttonContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A throttled tap is still tracked but skips the listener. The listener itself is
                // optional.
                if (ClickThrottle.isFastClick(buttonContainer)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (dramaListener != null) {
                    dramaListener.onDetailsClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        introText.setExternalCollapseButton(true);
        introText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpanded) {
                // The collapse button is shown only while expanded, and tapping it toggles the
                // intro back through toggleExpand.
                moreButton.setVisibility(isExpanded ? VISIBLE : GONE);

                if (isExpanded) {
                    fadeIn(introView);

                    // Each expansion starts the intro scroll at the top rather than where it was
                    // left.
                    scrollView.scrollTo(0, 0);
                } else {
                    fadeOut(introView);
                }

                if (introExpandListener != null) {
                    introExpandListener.onExpandChanged(isExpanded);
                }
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                introText.toggleExpand();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void collapseIntro() {
        if (introText == null) {
            return;
        }
        introText.collapse();
    }

    /**
     * VISIBLE is set right after the animation starts, so the view fades in from alpha 0 over 500
     * ms.
     */
    public void fadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(VISIBLE);
    }

    /**
     * The view stays visible during the 500 ms fade and becomes INVISIBLE only at the end. Without
     * the listener it would snap back to full opacity, because an AlphaAnimation does not keep its
     * end state by default.
     */
    public void fadeOut(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Glide shows the default cover while loading, when loading fails and when url is null.
     */
    public void setCover(String url) {
        Glide.with(getContext()).
                load(url).
                placeholder(R.mipmap.ic_cover_default).
                error(R.mipmap.ic_cover_default).
                fallback(R.mipmap.ic_cover_default).
                into(coverImage);
    }

    /**
     * Only a flag of 1 shows the icon, and any other value removes it from layout.
     */
    public void setAiDrama(int aiFlag) {
        if (aiDramaIcon != null) {
            aiDramaIcon.setVisibility(aiFlag == 1 ? VISIBLE : GONE);
        }
    }

    public void setVideoName(String name) {
        titleText.setText(name);
    }

    /**
     * An empty or null intro keeps the previously set text rather than clearing it.
     */
    public void setItroduce(String introduce) {
        if (!TextUtils.isEmpty(introduce)) {
            introText.setFoldText(introduce);
        }
    }

    public void updateIntroSize(int size, int step) {
        introText.setCollapseRange(size, step);
    }

    /**
     * INVISIBLE keeps the tag's space, so the layout does not shift when it toggles.
     */
    public void setFree(boolean isFree) {
        freeText.setVisibility(isFree ? VISIBLE : INVISIBLE);
    }

    public void setOnDramaDetailsListener(DramaDetailsListener listener) {
        this.dramaListener = listener;
    }

    public void setOnIntroExpandListener(IntroExpandListener listener) {
        this.introExpandListener = listener;
    }

    @Override
    public void bindController(ForwardingPlayer state) {
        this.state = state;
        setVisibility(state.isLocked() ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void showWithAnimation(boolean isPlaying, Animation animation) {
    }

    @Override
    public void hideWithAnimation(boolean isPlaying, Animation animation) {
        setVisibility(isPlaying ? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (!state.isLocked()) {
            setVisibility(isPlaying ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (!state.isLocked()) {
            setVisibility(fullscreen ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setIndex(int id) {
        // Only ids 1, 2 and 8 trigger a recompute, and every other id is ignored.
        if (id == 1 || id == 2 || id == 8) {
            updateMaxHeight();
        }
    }

    // 根据底部控件位置限制简介滚动区域的最大高度
    public final void updateMaxHeight() {
        // Before bindController there is no state to ask for the video size.
        if (state == null) {
            return;
        }
        try {
            // Without a video size the scroll area goes back to its default limit.
            if (!ActivityUtils.hasVideoSize(state.getVideoSize())) {
                scrollView.resetMaxHeight();
                return;
            }
            // getBottom() minus getHeight() is bottomView's top edge. The container height and 58
            // dp of fixed margins are taken off that. With bottom 2000, height 200, a container of
            // 300, and 58 dp converting to 174 px, the result is 1326.
            int maxHeight = bottomView.getBottom() - bottomView.getHeight() - buttonContainer.getHeight()
                    - DensityUtils.dpToPx(20.0f) - DensityUtils.dpToPx(8f) - DensityUtils.dpToPx(10f) - DensityUtils.dpToPx(20f);
            // A non-positive result, such as when views are not laid out yet, keeps the previous
            // limit.
            if (maxHeight > 0) {
                scrollView.setMaxHeight(maxHeight);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving the current max height in place.
            e.printStackTrace();
        }
    }

    /**
     * Lets the host react when the intro opens or closes, for example to adjust other views.
     */
    public interface IntroExpandListener {

        void onExpandChanged(boolean isExpanded);
    }

    public DramaDetailsView(@NonNull Context context) {
        super(context);
    }

    public DramaDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
