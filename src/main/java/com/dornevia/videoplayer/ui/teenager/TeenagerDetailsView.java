/*
 * Shows a drama's details over the player: a rounded cover image, a title, a foldable introduction
 * and a free label. Both constructors inflate the same layout, look up the child views, send
 * throttled cover taps to the DramaDetailsListener, and fade contentView in or out when the
 * introduction expands or collapses. The host fills the views through setCover, setVideoName,
 * setItroduce, setFree and setIntroLines. As a PlayerView it reacts to the player only through its
 * own visibility, using INVISIBLE so its layout space is kept; setIndex, showWithAnimation,
 * setMode, setSize and setMuted do nothing.
 */
package com.dornevia.videoplayer.ui.teenager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.ui.custom.CornerImageView;
import com.dornevia.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;

import com.bumptech.glide.request.RequestOptions;

import player.ForwardingPlayer;
import player.PlayerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.dornevia.duanju.utils.ClickThrottle;

public class TeenagerDetailsView extends FrameLayout implements PlayerView {

    public ForwardingPlayer playerInfo;

    public View contentView;
    public CornerImageView coverImage;
    public TextView titleText;
    public CollapseTextViewUtil introText;
    public TextView freeLabel;

    /**
     * Null until setOnDramaDetailsListener is called; cover taps are dropped while it is null.
     */
    public DramaDetailsListener listener;

    public TeenagerDetailsView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.j, this, true);

        contentView = findViewById(R.id.p0);
        coverImage = findViewById(R.id.i);
        titleText = findViewById(R.id.h0);
        introText = findViewById(R.id.Y);
        freeLabel = findViewById(R.id.i0);

        coverImage.setOnClickListener(v -> {
            // Returns early on taps that ClickThrottle reports as too fast, so rapid repeats do
            // not fire onCoverClick again.
            if (ClickThrottle.isFastClick(coverImage)) return;
            if (null!=listener)listener.onCoverClick();
        });

        introText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean b) {
                // Expanding the intro fades contentView in at once; collapsing fades it out, and
                // it becomes GONE only after the 500 ms fade ends.
                if (b){
                    fadeIn(contentView);
                }else {
                    fadeOut(contentView);
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes, so changes to one must be copied to the other.
     */
    public TeenagerDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.j, this, true);

        contentView = findViewById(R.id.p0);
        coverImage = findViewById(R.id.i);
        titleText = findViewById(R.id.h0);
        introText = findViewById(R.id.Y);
        freeLabel = findViewById(R.id.i0);

        coverImage.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick(coverImage)) return;
            if (null!=listener)listener.onCoverClick();
        });

        introText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean b) {
                if (b){
                    fadeIn(contentView);
                }else {
                    fadeOut(contentView);
                }
            }
        });
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setIndex(int index) {

    }

    @Override
    public void setLocked(boolean locked) {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so nearby views do not
        // shift when the player is locked.
        setVisibility(locked?INVISIBLE:VISIBLE);
    }

    @Override
    public void showWithAnimation(boolean boo, Animation animation) {

    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void setFullscreen(boolean boo) {
        setVisibility(boo?INVISIBLE:VISIBLE);
    }

    /**
     * The view is made visible right after the animation starts, so it shows for the whole fade;
     * calling this on a view that is already visible replays the fade from fully transparent.
     */
    public void fadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f); // 渐变从 0% 到 100%
        animation.setDuration(500); // 动画持续时间，毫秒
        view.startAnimation(animation);
        view.setVisibility(VISIBLE); // 立即设为可见
    }

    /**
     * Unlike fadeIn, the view stays visible while its alpha drops, and it is removed from layout
     * only in onAnimationEnd.
     */
    public void fadeOut(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f); // 渐变从 100% 到 0%
        animation.setDuration(500); // 动画持续时间，毫秒
        // 可以添加监听器以在动画结束后隐藏视图
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE); // 动画结束时，将视图隐藏
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }

    @Override
    public void setSize(int width, int height) {

    }


    public void setIntroLines(int lines){
        introText.setFoldLines(lines);
    }

    @Override
    public void bindController(ForwardingPlayer player) {
        playerInfo = player;
        // If the player is already locked when bound, the view starts INVISIBLE, which matches
        // what setLocked would do.
        setVisibility(player.isLocked()? INVISIBLE : VISIBLE);
    }

    @Override
    public void hideWithAnimation(boolean boo, Animation animation) {
        // When boo is true the view is hidden with INVISIBLE, and when it is false the view is
        // shown; the given animation is started in both cases.
        setVisibility(boo? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }

    @Override
    public void setMuted(boolean muted) {

    }

    public void setCover(String url){
        // RoundedCorners(10) rounds the loaded bitmap itself with a 10-pixel radius, and both
        // requests below use it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        Glide.with(getContext()).load(url).apply(options)
                .into(coverImage);

        // 第二个请求会替换上面对同一 ImageView 的请求
        RequestBuilder request = Glide.with(getContext())
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.f)
                .error(R.mipmap.f)
                .fallback(R.mipmap.f);
        // Glide shows R.mipmap.f while loading (placeholder), after a failed load (error), and
        // when url is null (fallback), so the cover is not left empty in those cases.
        request.into(coverImage);
    }

    public void setFree(boolean boo){
        // INVISIBLE keeps the label's slot, so the layout does not reflow when the free status
        // changes.
        freeLabel.setVisibility(boo?VISIBLE:INVISIBLE);
    }

    public void setItroduce(String txt){
        // Null or empty text is ignored, which leaves the previous introduction in place instead
        // of clearing it.
        if (!TextUtils.isEmpty(txt)){
            introText.setFoldText(txt);
        }
    }

    public void setOnDramaDetailsListener(DramaDetailsListener l){
        listener = l;
    }

    public void setVideoName(String name){
        titleText.setText(name);
    }

    /**
     * Implemented by the host to react to taps on the cover image.
     */
    public interface DramaDetailsListener{
        void onCoverClick();
    }
}
