/*
 * Playback overlay that shows a thumbnail, a pause icon, an intro entry and an ICP info panel over
 * the video. setIndex reacts to player state codes; on the playing code it passes the current
 * position to onPositionChanged, which hides the panel after 3000 and otherwise lays it out for
 * portrait or landscape through updateLayoutForVideoSize and applyLayoutMode. lastIsPortrait
 * caches the layout last applied, and every hide clears it so the next showing applies the
 * constraints again. While watchDialogShowing is true the panel is kept hidden, and bindController
 * must run first for any step that needs the video size.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;

import app.common.ActivityStack;

import player.ForwardingPlayer;
import player.PlayerView;

import util.IcpBinder;
import com.blankj.utilcode.util.LogUtils;
import util.ActivityUtils;
import util.AspectUtil;
import com.dornevia.duanju.utils.DensityUtils;

public class VideoPlayControllerView extends FrameLayout implements PlayerView {

    public final ImageView thumb;
    public final ImageView pauseIcon;
    public TextView timeText;
    public TextView totalTimeText;
    public ImageView loadingIcon;
    public ImageView errorIcon;
    public LinearLayout icpView;
    public View introView;
    /**
     * Null means no panel layout has been applied since the last hide, which forces
     * applyLayoutMode on the next update.
     */
    public Boolean lastIsPortrait;
    public float playbackSpeed = 1;

    public final int touchSlop;
    public ForwardingPlayer player;
    /**
     * Gates the intro view: it is shown for portrait videos only when this flag is true.
     */
    public boolean fromPlay = false;
    /**
     * While true, onPositionChanged hides the panel at once instead of laying it out.
     */
    public boolean watchDialogShowing = false;

    public VideoPlayControllerView(@NonNull Context context) {
        super(context);
        // Inflates with attachToRoot true so findViewById finds the layout's children under this
        // view.
        LayoutInflater.from(getContext()).inflate(R.layout.o, this, true);
        thumb = findViewById(R.id.Q);
        pauseIcon = findViewById(R.id.K);
        timeText = findViewById(R.id.X);
        totalTimeText = findViewById(R.id.a0);
        loadingIcon = findViewById(R.id.l);
        errorIcon = findViewById(R.id.g);
        icpView = findViewById(R.id.s);
        introView = findViewById(R.id.w);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // The static handler uses no view state and opens the intro for whichever activity
        // ActivityStack reports on top.
        introView.setOnClickListener(VideoPlayControllerView::onIntroClick);
    }

    /**
     * Repeats the single-argument setup; the final fields must be assigned in each constructor.
     */
    public VideoPlayControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.o, this, true);
        thumb = findViewById(R.id.Q);
        pauseIcon = findViewById(R.id.K);
        timeText = findViewById(R.id.X);
        totalTimeText = findViewById(R.id.a0);
        loadingIcon = findViewById(R.id.l);
        errorIcon = findViewById(R.id.g);
        icpView = findViewById(R.id.s);
        introView = findViewById(R.id.w);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        introView.setOnClickListener(VideoPlayControllerView::onIntroClick);
    }

    private static void onIntroClick(View v) {
        ActivityUtils.openIntro(ActivityStack.getInstance().top());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Acts on codes 0, 3 and 4 only. Code 2 and code -1 just log, and any other code falls through
     * the switch untouched.
     */
    @Override
    public void setIndex(int index) {
        Log.e("VideoPlayControllerView", index + " ======== " + hashCode());
        switch (index) {
            case 0:
                LogUtils.d("STATE_IDLE "+hashCode());
                thumb.setVisibility(View.VISIBLE);
                break;
            case 2:
                LogUtils.d("STATE_PREPARED "+hashCode());
                break;
            // Hides the thumbnail, the pause icon and the intro, then shows the intro again only
            // for a portrait video when fromPlay is set.
            case 3:
                LogUtils.d("STATE_PLAYING "+hashCode());
                thumb.setVisibility(View.GONE);
                pauseIcon.setVisibility(GONE);
                introView.setVisibility(GONE);
                if(player != null) {
                    int[] videoSize = player.getVideoSize();
                    if(videoSize != null) {
                        if (fromPlay && AspectUtil.isPortrait(videoSize[0], videoSize[1])) {
                            introView.setVisibility(VISIBLE);
                        }
                    }

                    // The position is narrowed to int before the 3000 comparison in
                    // onPositionChanged.
                    onPositionChanged((int) player.getCurrentPosition());
                }
                break;
            // Paused keeps the thumbnail hidden and shows the pause icon; it is removed again when
            // the playing code arrives.
            case 4:
                LogUtils.d("STATE_PAUSED "+hashCode());
                thumb.setVisibility(View.GONE);
                pauseIcon.setVisibility(VISIBLE);
                break;
            case -1:
                LogUtils.d("STATE_ERROR "+hashCode());
                break;
        }
    }

    @Override
    public void setHidden(boolean hidden) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void showWithAnimation(boolean isTop, Animation animation) {

    }

    @Override
    public void hideWithAnimation(boolean isTop, Animation animation) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void bindController(ForwardingPlayer player) {
        this.player = player;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {

    }

    /**
     * Passes height as the position argument. For example, a height of 1920 is not above 3000, so
     * the panel is laid out rather than faded.
     */
    @Override
    public void setSize(int width, int height) {
        onPositionChanged(height);
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }


    /**
     * The view turns GONE only in onAnimationEnd, so during the 500 ms fade it stays VISIBLE with
     * a non-null animation; hideIcpView relies on this to avoid restarting the fade.
     */
    public void fadeOutAndHide(final View view) {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeOut);
    }

    public ImageView getThumb() {
        return thumb;
    }

    // Shows the ICP view during the first three seconds, fades it out afterwards
    private void onPositionChanged(int position){
        if (icpView == null) {
            return;
        }
        // The watch dialog takes priority over position, so the panel is hidden with no fade.
        if(watchDialogShowing) {
            hideIcpView(false);
            return;
        }
        // Nothing is shown unless IcpBinder.hasInfo reports true for the four bound views.
        if (!IcpBinder.hasInfo(loadingIcon, errorIcon, timeText, totalTimeText)) {
            return;
        }
        // For example, position 3500 fades the panel out, while position 2000 keeps it laid out
        // and visible.
        if(position > 3000){
            hideIcpView(true);
        }else {
            updateLayoutForVideoSize();
        }
    }

    /**
     * Skips a missing video size or any zero dimension. The layout is applied again when no layout
     * is cached, when the orientation has changed, or when the panel is not visible.
     */
    private void updateLayoutForVideoSize() {
        if(player == null){
            return;
        }
        int[] videoSize = player.getVideoSize();
        if(videoSize != null && videoSize[0] > 0 && videoSize[1] > 0) {
            boolean portrait = AspectUtil.isPortrait(videoSize[0], videoSize[1]);
            if (lastIsPortrait == null || lastIsPortrait != portrait || icpView.getVisibility() != View.VISIBLE) {
                // GONE is switched to INVISIBLE so the panel is measured with its new parameters
                // before it is drawn.
                if (icpView.getVisibility() == View.GONE) {
                    icpView.setVisibility(View.INVISIBLE);
                }
                applyLayoutMode(portrait);
                lastIsPortrait = portrait;
            }

            // Cancels a fade in progress and then sets VISIBLE, so VISIBLE is the last state this
            // method writes.
            if (icpView.getVisibility() != View.VISIBLE || icpView.getAnimation() != null) {
                icpView.clearAnimation();
                icpView.setVisibility(View.VISIBLE);
                icpView.requestLayout();
            }
        }
    }

    /**
     * An anchor of 0 equals ConstraintLayout's parent id. Landscape therefore pins the panel to
     * the parent's top and end with 90 dp and 20 dp margins, and portrait pins it to R.id.H with
     * 10 dp and 16 dp margins; the start constraint is always cleared.
     */
    public void applyLayoutMode(boolean portrait) {
        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) icpView.getLayoutParams();
        int anchor = portrait ? R.id.H : 0;
        lp.topToTop    = anchor;
        lp.endToEnd = anchor;
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
        lp.setMarginStart(0);
        lp.setMarginEnd(DensityUtils.dpToPx(getContext(), portrait ? 16f : 20f));
        lp.topMargin = DensityUtils.dpToPx(getContext(), portrait ? 10f : 90f);
        icpView.setLayoutParams(lp);
    }

    /**
     * Restores only the landscape margins and leaves the constraint anchors as they are.
     */
    public void resetLayoutParams() {
        final ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) icpView.getLayoutParams();
        lp.topMargin   = DensityUtils.dpToPx(getContext(),  90f);
        lp.setMarginEnd( DensityUtils.dpToPx(getContext(),  20f));
        icpView.setLayoutParams(lp);
    }

    /**
     * New info always starts hidden with no cached layout, so the next position update lays the
     * panel out again.
     */
    public void setVideoInfo(int width, int height, String ip, String location,
                             String commissionNo) {
        IcpBinder.bind(loadingIcon, errorIcon, timeText, totalTimeText,
                        width, height, ip, location, commissionNo);
        lastIsPortrait = null;
        hideIcpView(false);
    }

    /**
     * Same reset as setVisibilityInfo but without binding any info; the panel hides at once.
     */
    @Override
    public void release() {
        lastIsPortrait = null;
        hideIcpView(false);
    }

    /**
     * Clears lastIsPortrait even when the panel is already hidden. Animated calls return if a fade
     * is already running, and other calls cancel any animation and set GONE at once.
     */
    private void hideIcpView(boolean animate) {
        lastIsPortrait = null;
        if (icpView == null || icpView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (animate) {
            if(icpView.getAnimation() != null){
                return;
            }
            fadeOutAndHide(icpView);
        } else {
            icpView.clearAnimation();
            icpView.setVisibility(View.GONE);
        }
    }

    public void setFromPlay(boolean fromPlay) {
        this.fromPlay = fromPlay;
    }

    /**
     * Sets visibility directly and leaves lastIsPortrait as it is, so a later update may skip
     * applying the layout again.
     */
    public void setIcpViewVisible(boolean visible) {
        if(icpView == null){
            return;
        }
        icpView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapsing brings the intro back under the same portrait and fromPlay rule the playing state
     * uses; expanding always hides it.
     */
    public void setIntroExpanded(boolean expanded) {
        if(expanded) {
            introView.setVisibility(GONE);
        }else if(fromPlay && player != null){
            int[] videoSize = player.getVideoSize();
            if(videoSize != null && AspectUtil.isPortrait(videoSize[0], videoSize[1])) {
                introView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Setting false does not show the panel again; the next onPositionChanged call decides that.
     */
    public void setWatchDialogShowing(boolean watchDialog) {
        watchDialogShowing = watchDialog;
        if(watchDialogShowing){
            hideIcpView(false);
        }
    }
}
