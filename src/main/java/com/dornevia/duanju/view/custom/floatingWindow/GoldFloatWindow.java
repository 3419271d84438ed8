/*
 * Shows a draggable floating reward widget over an Activity, made of a circular progress ring that
 * runs in rounds, a coin reward label, a "+n" gain label and a PAG animation. initViews inflates
 * the layout, attaches a FloatDragger whose end-of-snap callback swaps the left and right icons,
 * restores the saved ring progress from MmkvStore, then positions and shows the EasyWindow.
 * startRounds drives the ring: each finished round plays the gain effects, and reaching
 * targetRounds adds bonusPerRound to rewardCoins and resets the count. release cancels the window
 * and writes edge side, last y and progress back under the same "gold_progress" key that initViews
 * reads.
 */
package com.dornevia.duanju.view.custom.floatingWindow;

import com.hjq.window.EasyWindow;

import app.common.MmkvStore;
import app.common.ObjectUtils;

import s5.GoldFloatInfo;
import s5.RewardListener;
import listener.WelfareNavigator;

import com.dornevia.duanju.utils.DensityUtils;
import app.common.JsonUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

import java.text.MessageFormat;

import org.libpag.PAGImageView;

public class GoldFloatWindow {
    public final Activity activity;
    public RotatingCircleProgressView progressView;
    public ImageView idleIcon, doneIcon, hintIcon;
    public TextView rewardText, gainText;
    public PAGImageView pagView;
    public EasyWindow<?> popup;
    public FloatDragger dragger;
    /**
     * Opens the welfare screen when the PAG view or the reward label is tapped; release clears it.
     */
    public WelfareNavigator closeListener;
    public RewardListener rewardListener;

    // 🔹 进度保存用字段
    public float savedProgress = 0f;

    // ======== 奖励状态 ========
    public int targetRounds, gainPerRound, bonusPerRound, rewardCoins, currentRound;


    /**
     * Passing 0 lets initViews pick the default vertical position.
     */
    public GoldFloatWindow(Activity activity, WelfareNavigator closeListener) {
        this.activity = activity;
        this.closeListener = closeListener;
        initViews(0);
    }

    /**
     * Despite its name, x is used as a vertical position: initViews turns it into the window's y
     * offset.
     */
    public GoldFloatWindow(Activity activity,int x, WelfareNavigator closeListener) {
        this.activity = activity;
        this.closeListener = closeListener;
        initViews(x);
    }

    public final void initViews(int x) {
        // Inflated without a parent because the view becomes the window's content.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_gold_float, null);

        progressView = view.findViewById(R.id.progress_view);
        idleIcon = view.findViewById(R.id.iv_idle);
        doneIcon = view.findViewById(R.id.iv_done);
        rewardText = view.findViewById(R.id.tv_reward);
        gainText = view.findViewById(R.id.tv_gain);
        hintIcon = view.findViewById(R.id.iv_hint);
        pagView = view.findViewById(R.id.pag_view);

        dragger = createDragger(activity);
        // Runs at the end of each snap animation, so the icons change only once the view has
        // settled on a side.
        dragger.setListener(new FloatDragger.OnMoveListener() {
            @Override
            public void onPositionChanged(EasyWindow<?> popup, Animator animator, int edge, float yOffset) {
                setIconState(edge);
            }

            @Override
            public void onStateChanged(EasyWindow<?> popup, Animator animator) {
            }
        });
        // 1. 从本地缓存读取进度
        String json = MmkvStore.getString("gold_progress", "");
        GoldFloatInfo floatInfo = (GoldFloatInfo) JsonUtils.parseObject(json, GoldFloatInfo.class);
        // Only the saved progress is restored here; the saved edge side and y are not read.
        if (ObjectUtils.isNotEmpty(floatInfo)) {
            savedProgress = floatInfo.getProgress();
            if (progressView != null) progressView.setProgress(savedProgress);
            Log.d("~~~~~~~~~~~~", x + "~~~~goldfloat_init~~~~~~" + json);
        }
        if (x == 0){
            // Example: screen height 2400 gives x = 1600, and the y offset below becomes 1600 -
            // 480 = 1120.
            x = (int)(DensityUtils.getScreenHeight() - DensityUtils.getScreenHeight()/3);
        }

        // Anchored top-right, so the offsets are measured from the top and the right edge, and the
        // x offset matches the dragger's margin.
        popup = EasyWindow.with(activity)
                .setContentView(view)
                .setDraggable(dragger)
                .setGravity(Gravity.TOP | Gravity.END)
                .setYOffset(x - DensityUtils.getScreenHeight() / 5)
                .setXOffset((int)(dragger.getMinMargin()) );

        // 监听
        if (idleIcon != null) idleIcon.setOnClickListener(this::onCloseClick);
        if (doneIcon != null) doneIcon.setOnClickListener(this::onIconClick);
        if (pagView != null) pagView.setOnClickListener(this::onPagClick);
        if (rewardText != null) rewardText.setOnClickListener(this::onRewardTextClick);

        showPopup();

        // Posted 100 ms later to a Handler on the thread that built this window.
        new Handler().postDelayed(this::playTaskFinishAnim, 100);
    }

    public final FloatDragger createDragger(Context context) {
        // Also assigns the field, so dragger is set even before the caller stores the result.
        dragger = new FloatDragger(context);
        // Starts as the right side (1), matching the Gravity.END placement.
        dragger.setEdgeSide(1); // 吸边设置在 dragger 上
        dragger.setBoundaryLimited(false);
        return dragger;
    }

    // ==================== 对外接口 ====================
    public void pauseProgress() {
        if (progressView != null) {
            // Keeps the current progress in savedProgress; startRounds reads the ring itself
            // rather than this field.
            savedProgress = progressView.getProgress(); // 保存当前进度
            progressView.pause(); // 暂停
        }
    }

    public void resumeProgress() {
        if (progressView != null) {
            savedProgress = progressView.getProgress(); // 保存当前进度
            progressView.resume(); // 恢复
        }
    }

    /**
     * Zero or negative coins hide the label; otherwise it shows the amount and fades in only if it
     * was hidden. The ring is reset either way.
     */
    public void refreshReward(int coins) {
        this.rewardCoins = coins;
        if (coins <= 0) {
            rewardText.setVisibility(View.GONE);
        } else {
            rewardText.setText(MessageFormat.format("领{0}金币", coins));
            fadeInView(rewardText);
        }
        if (progressView != null) progressView.reset();
    }

    // 设置回调
    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    public RewardListener getRewardListener() {
        return rewardListener;
    }

    // ========== 启动轮询 ==========
    public void startRounds(long duration,  int targetRounds, int gainPerRound, int bonusPerRound, int rewardCoins,int currentRound) {
        // Does nothing once release has cleared the ring.
        if (progressView == null) return;

        this.targetRounds = targetRounds;
        this.gainPerRound = gainPerRound;
        this.bonusPerRound = bonusPerRound;
        this.rewardCoins = rewardCoins;
        this.currentRound = currentRound;

        // The progress is read before stop() and set back after it, so the ring restarts from the
        // point it had reached.
        savedProgress = progressView.getProgress(); // 设置上次进度
        progressView.stop();
        Log.d("~~~~~~~~~~~~", this.currentRound + "~~~~重新开始转圈~~~~~~" + savedProgress);
        progressView.setProgress(savedProgress);

        progressView.setDuration(duration);
        // Cleared once applied to the ring.
        savedProgress = 0f;

        // UI 初始化
        if (rewardCoins == 0) {
            rewardText.setVisibility(View.GONE);
        } else {
            rewardText.setText(MessageFormat.format("领{0}金币", rewardCoins));
            fadeInView(rewardText);
        }

        progressView.setOnProgressListener(new RotatingCircleProgressView.OnProgressListener() {
            @Override
            public void onComplete() {
                // Runs after every finished round: shows "+gainPerRound", plays the PAG animation,
                // then decides whether the task is done.
                GoldFloatWindow.this.currentRound++;

                playGainAnimation(gainText, GoldFloatWindow.this.gainPerRound);
                pagView.play();

                Log.d("~~~~~~~~~~~~", GoldFloatWindow.this.currentRound + "~~~~回调onComplete~~~~~~" + GoldFloatWindow.this.targetRounds);

                if (rewardListener != null) {
                    // Example: targetRounds 3 and currentRound 2; this completion makes it 3, so
                    // the bonus is added, the count returns to 0, the ring is reset and not
                    // restarted, and the listener gets true. Without a listener the ring restarts
                    // on every round and the bonus is never added.
                    if (GoldFloatWindow.this.currentRound >= GoldFloatWindow.this.targetRounds) {
                        GoldFloatWindow.this.rewardCoins += GoldFloatWindow.this.bonusPerRound;
                        GoldFloatWindow.this.currentRound = 0;
                        progressView.reset(); // 重置进度
                        rewardText.setText(MessageFormat.format("领{0}金币", GoldFloatWindow.this.rewardCoins));
                        fadeInView(rewardText);
                        rewardListener.onRoundComplete(true); // 回调任务完成
                    } else {
                        progressView.start(); // 直接开始下一轮
                        rewardListener.onRoundComplete(false); // 回调任务未完成
                    }
                } else {
                    progressView.start(); // 无监听直接开始下一轮
                }
            }

        });

        progressView.start(); // 开始第一轮
    }

    // ==================== 内部工具 ====================
    public final void setIconState(int edgeSide) {
        // 0 is the left edge and 1 the right; any other value leaves both icons as they are.
        if (edgeSide == 0) {
            doneIcon.setVisibility(View.VISIBLE);
            idleIcon.setVisibility(View.GONE);
        } else if (edgeSide == 1) {
            doneIcon.setVisibility(View.GONE);
            idleIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void fadeInView(View view) {
        // Skipping already visible views stops repeated calls from restarting the fade.
        if (view.getVisibility() == View.VISIBLE) return;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeIn, scalex, scaley);
        set.setDuration(300);
        set.start();
    }

    public final void playGainAnimation(TextView gainText, int gainAmount) {
        gainText.setText(MessageFormat.format("+{0}", gainAmount));
        gainText.setVisibility(View.VISIBLE);
        gainText.setScaleX(0.8f);
        gainText.setScaleY(0.8f);

        // The keyframes fade in, hold and fade out across the same 1000 ms in which the label
        // rises 60 px.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(gainText, "alpha", 0f, 1f, 1f, 0f);
        alpha.setDuration(1000);

        ObjectAnimator translateY = ObjectAnimator.ofFloat(gainText, "translationY", 0, -60);
        translateY.setDuration(1000);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(gainText, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(gainText, "scaleY", 0.8f, 1f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, translateY, scaleX, scaleY);
        set.start();

        // Attached after start() but before the animation can end on this thread, so the label is
        // still hidden when the fade finishes.
        alpha.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                gainText.setVisibility(View.GONE);
            }
        });
    }

    public final void playTaskFinishAnim() {
        // Loads the PAG file for a single run; playback begins only when a round completes and
        // calls play().
        hintIcon.setVisibility(View.GONE);
        pagView.setPath("assets://task_finish.pag");
        pagView.setRepeatCount(1);
    }

    public final void onCloseClick(View v) {
        // Both the idle and done icon taps close the window through release.
        release();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onIconClick(View v) {
        release();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onPagClick(View v) {
        if (closeListener != null) closeListener.openWelfare();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onRewardTextClick(View v) {
        if (closeListener != null) closeListener.openWelfare();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void showPopup() {
        // Guarded so a call on an already showing or released window does nothing.
        if (null != popup && !popup.isShowing()) {
            popup.show();
        }
    }

    public void release(){
        // Cleared first so a round finishing during teardown is no longer reported.
        rewardListener = null;
        if (popup != null) {
            popup.cancel();
            // Any exception while building or saving the JSON is ignored so that teardown still
            // goes on.
            try {
                MmkvStore.putString("gold_progress", JsonUtils.toJson(new GoldFloatInfo(dragger.getEdgeSide(), (int) dragger.getLastY(), progressView.getProgress())));
            } catch (Exception e) {
                // ignore
            }
            // With popup null, a second release skips the cancel and the save.
            popup = null;
        }
        if (progressView != null) {
            progressView.stop();
            progressView = null;
        }
        if (closeListener != null) closeListener = null;
    }
}
