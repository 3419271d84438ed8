/*
 * Shows a drama's details over the player: cover, name, free label, AI icon, up to two tags and a
 * collapsible introduction. Play, continue, follow and cover clicks go to a DramaDetailsListener.
 * Callers fill the view through the setters and attach the listener. The player side drives it
 * through the PlayerView callbacks once bindController has stored the ForwardingPlayer. Lock,
 * fullscreen and hide calls use INVISIBLE, so the view keeps its layout space while hidden. When
 * the introduction expands, the expandable area fades in and a toggle appears, and setIndex with
 * 1, 2 or 8 caps the scroll area's height.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.ui.custom.CornerImageView;
import com.dornevia.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.DramaDetailsListener;

import java.util.List;

import com.dornevia.duanju.utils.ClickThrottle;
import util.ActivityUtils;
import com.dornevia.duanju.utils.DensityUtils;

import com.dornevia.duanju.utils.DensityUtils;

public class RecommendDramaDetailsView extends FrameLayout implements PlayerView {

    private View playButton;
    private View continueButton;
    private TextView followButton;
    private TextView freeLabel;
    private ImageView aiDramaIcon;

    private CornerImageView coverImage;
    //剧名
    private TextView videoNameView;
    /**
     * Holds the introduction text and reports expand and collapse through its listener;
     * expandToggle acts as its external collapse button.
     */
    private CollapseTextViewUtil collapseTextUtil;
    private TextView expandToggle;
    private ConstraintLayout bottomBar;
    /**
     * Fades in on expand and out on collapse; fadeOut sets it GONE only after the fade ends.
     */
    private View expandableView;
    /**
     * adjustScrollHeight sets its max height, or resets the limit when the video size is not
     * valid.
     */
    private MaxHeightScrollView maxHeightScroll;
    /**
     * Only its top edge feeds the height limit, not its height.
     */
    private View header;
    /**
     * Set by bindController and null until then; adjustScrollHeight does nothing while it is null.
     */
    private ForwardingPlayer videoInfo;
    /**
     * May be null, and every click handler checks for that, so clicks made before a listener is
     * set are only tracked.
     */
    private DramaDetailsListener dramaDetailsListener;
    private LinearLayout tagContainer;

    /**
     * Both constructors run the same setup: inflate, look up views, wire the click handlers and
     * the expand listener. A change to one must be copied to the other.
     */
    public RecommendDramaDetailsView(@NonNull Context context) {
        super(context);

        // Inflate once
        LayoutInflater.from(getContext()).inflate(R.layout.i, this, true);

        expandableView = findViewById(R.id.p0);
        header = findViewById(R.id.H);
        maxHeightScroll = findViewById(R.id.M);
        expandToggle = findViewById(R.id.b);
        bottomBar = findViewById(R.id.p);
        coverImage = findViewById(R.id.i);
        aiDramaIcon = findViewById(R.id.g);
        videoNameView = findViewById(R.id.h0);
        collapseTextUtil = findViewById(R.id.Y);
        followButton = findViewById(R.id.W);
        freeLabel = findViewById(R.id.i0);
        playButton = findViewById(R.id.n0);
        continueButton = findViewById(R.id.o0);
        tagContainer = findViewById(R.id.N);

        // Each click handler checks ClickThrottle first. A throttled click is still reported to
        // SensorsDataAutoTrackHelper but not forwarded, so each tap is tracked once on either
        // path.
        playButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(playButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Continue triggers the same onPlayClick as the play button.
        continueButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(continueButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        followButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(followButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onFollowClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        coverImage.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(coverImage)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onDetailsClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The toggle below takes the place of the collapse button, so it is visible only while the
        // text is expanded.
        collapseTextUtil.setExternalCollapseButton(true);
        collapseTextUtil.setOnExpandListener(isExpanded -> {
            expandToggle.setVisibility(isExpanded ? VISIBLE : GONE);
            if (isExpanded) {
                fadeIn(expandableView);
                // Scrolling back to the top makes each expansion start at the beginning of the
                // text, not at the offset left from the last one.
                maxHeightScroll.scrollTo(0, 0);
            } else {
                fadeOut(expandableView);
            }
        });

        // Toggling goes through collapseTextUtil, so its expand listener updates the toggle and
        // the expandable view; nothing is changed here directly.
        expandToggle.setOnClickListener(v -> {
            collapseTextUtil.toggleExpand();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Same setup as the single-argument constructor; this is the constructor used when the view is
     * inflated from XML with attributes.
     */
    public RecommendDramaDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflate once
        LayoutInflater.from(getContext()).inflate(R.layout.i, this, true);

        expandableView = findViewById(R.id.p0);
        header = findViewById(R.id.H);
        maxHeightScroll = findViewById(R.id.M);
        expandToggle = findViewById(R.id.b);
        bottomBar = findViewById(R.id.p);
        coverImage = findViewById(R.id.i);
        aiDramaIcon = findViewById(R.id.g);
        videoNameView = findViewById(R.id.h0);
        collapseTextUtil = findViewById(R.id.Y);
        followButton = findViewById(R.id.W);
        freeLabel = findViewById(R.id.i0);
        playButton = findViewById(R.id.n0);
        continueButton = findViewById(R.id.o0);
        tagContainer = findViewById(R.id.N);

        playButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(playButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        continueButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(continueButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onPlayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        followButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(followButton)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onFollowClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        coverImage.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(coverImage)) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            if (dramaDetailsListener != null) {
                dramaDetailsListener.onDetailsClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        collapseTextUtil.setExternalCollapseButton(true);
        collapseTextUtil.setOnExpandListener(isExpanded -> {
            expandToggle.setVisibility(isExpanded ? VISIBLE : GONE);
            if (isExpanded) {
                fadeIn(expandableView);
                maxHeightScroll.scrollTo(0, 0);
            } else {
                fadeOut(expandableView);
            }
        });

        expandToggle.setOnClickListener(v -> {
            collapseTextUtil.toggleExpand();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onLockStateChanged(boolean locked) {
        // Hide this UI while locked
        setVisibility(locked ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setMode(int mode) {
    }

    // Limits the description scroll height to the space left above the bottom bar
    private void adjustScrollHeight() {
        // Needs bindController first, because without a player there is no video size to check.
        if (videoInfo == null) return;

        // Any exception is printed and swallowed, and the previous max height stays in place.
        try {
            // Without a valid video size the height limit is removed
            if (!ActivityUtils.isValidSize(videoInfo.getVideoSize())) {
                maxHeightScroll.resetMaxHeight();
                return;
            }

            // getBottom minus getHeight is the header's top within its parent. For example, a
            // bottom of 1500 px and a height of 300 px give 1200.
            int headerH = header.getBottom() - header.getHeight();
            int barH = bottomBar.getHeight();

            // The four gaps add up to 61 dp, and all of it is subtracted below.
            int topPad = DensityUtils.dpToPx(18f);
            int moveUp = DensityUtils.dpToPx(13f);
            int moveDown = DensityUtils.dpToPx(10f);
            int bottomPad = DensityUtils.dpToPx(20f);

            // Example: headerH 1200, a bar of 200 and 61 dp at 3 px per dp (183 px) give 1200 -
            // 200 - 183 = 817 px.
            int desiredMaxH =
                    headerH - barH - topPad - moveUp - moveDown - bottomPad;

            // A zero or negative result keeps whatever limit was set before; it is not reset.
            if (desiredMaxH > 0) {
                maxHeightScroll.setMaxHeight(desiredMaxH);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setIndex(int index) {
        // Only indexes 1, 2 and 8 recompute the scroll limit; every other index is ignored.
        switch (index) {
            case 1:
            case 2:
            case 8:
                adjustScrollHeight();
                break;
        }
    }

    @Override
    public void setFullscreen(boolean isFullScreen) {
        // Update visibility for fullscreen changes
        setVisibility(isFullScreen ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setSize(int width, int height) {
    }

    /**
     * Matches visibility to the lock state at bind time. The controller must be non-null because
     * it is dereferenced here.
     */
    @Override
    public void bindController(ForwardingPlayer controller) {
        this.videoInfo = controller;
        setVisibility(videoInfo.isLocked() ? INVISIBLE : VISIBLE);
    }

    public void setVideoName(String name) {
        videoNameView.setText(name);
    }

    public void setCover(String url){
        // One drawable serves while loading, on failure and when url is null, so a failed or null
        // cover still shows an image.
        Glide.with(getContext()).load(url).placeholder(R.mipmap.f).error(R.mipmap.f).fallback(R.mipmap.f).into(coverImage);
    }

    public void setFree(boolean isFree){
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift between
        // true and false.
        freeLabel.setVisibility(isFree ? VISIBLE : INVISIBLE);
    }

    public void setAllEpisode(String allEpisode){
        if (!TextUtils.isEmpty(allEpisode)){
        }
    }

    public void setAiDrama(int ai) {
        // Show AI icon when ai == 1
        if (aiDramaIcon != null) {
            // Any value other than 1, including 0, hides the icon and removes its space.
            aiDramaIcon.setVisibility(ai == 1 ? VISIBLE : GONE);
        }
    }

    public void setItroduce(String introduce){
        // Null or empty text leaves the previous introduction in place; it does not clear it.
        if(!TextUtils.isEmpty(introduce)){
            collapseTextUtil.setFoldText(introduce);
        }
    }

    public void collapseDescription() {
        if (collapseTextUtil != null) {
            collapseTextUtil.collapse();
        }
    }

    public void setOnDramaDetailsListener(DramaDetailsListener dramaDetailsListener) {
        this.dramaDetailsListener = dramaDetailsListener;
    }

    public void setTags(List<String> tags) {
        // Old tags are removed first, so repeated calls replace the tags instead of adding to
        // them.
        tagContainer.removeAllViews();

        // Null or empty input hides the container and leaves it empty.
        if (tags == null || tags.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
            return;
        }

        tagContainer.setVisibility(View.VISIBLE);

        // At most two tags are shown; a list of five shows only the first two.
        int count = Math.min(tags.size(), 2);
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(tags.get(i));

            // 文本尺寸和颜色
            tv.setTextSize(2, 11f);

            tv.setMaxLines(1); // 不换行
            tv.setMaxEms(7); // 默认最多显示 7 个汉字
            tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
            // parseColor reads #AARRGGBB, so this is white with alpha 0xDE.
            tv.setTextColor(Color.parseColor("#DEFFFFFF"));

            // 背景
            tv.setBackgroundResource(R.drawable.b);

            // padding
            tv.setPadding(
                    DensityUtils.dpToPx(getContext(), 6),     // dp
                    DensityUtils.dpToPx(getContext(), 0.5f),  // dp
                    DensityUtils.dpToPx(getContext(), 6),     // dp
                    DensityUtils.dpToPx(getContext(), 0.5f)   // dp
            );

            // margin-left
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // 第一个不需要 margin，其它加上
            if (i == 0) {
                lp.leftMargin = 0;               // 第一个没有
            } else {
                lp.leftMargin = DensityUtils.dpToPx(getContext(), 4); // 第二个 margin-left 4dp
            }

            // 设置布局参数
            tv.setLayoutParams(lp);

            // Views are added in list order, so the tags appear in the order given.
            tagContainer.addView(tv);
        }
    }

    @Override
    public void showWithAnimation(boolean visible, Animation animation) {

    }

    @Override
    public void hideWithAnimation(boolean hidden, Animation animation) {
        // Unlike showWithAnimation, which is empty, this sets visibility and then plays the given
        // animation on the whole view.
        setVisibility(hidden ? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    /**
     * Visibility is set right after the animation starts, so the view appears and fades from 0 to
     * 1 over 500 ms.
     */
    public void fadeIn(final View target) {
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(500);
        target.startAnimation(alpha);
        target.setVisibility(VISIBLE);
    }

    /**
     * The view stays visible during the fade and turns GONE only in onAnimationEnd, so it gives up
     * its space after the 500 ms fade, not before.
     */
    public void fadeOut(final View target) {
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(500);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                target.setVisibility(GONE);
            }
        });
        target.startAnimation(alpha);
    }

    /**
     * Passes straight through to collapseTextUtil without the null check that collapseDescription
     * uses.
     */
    public void setCollapseLines(int lines) {
        collapseTextUtil.setCollapseLines(lines);
    }

    public void setCollapseRange(int start, int end) {
        collapseTextUtil.setCollapseRange(start, end);
    }
}
