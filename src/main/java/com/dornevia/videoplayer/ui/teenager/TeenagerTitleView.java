/*
 * Shows a title bar with a back button over the player and fades it in or out. All three
 * constructors inflate the same layout, send back-button taps to TitleListener.onBackClick, and
 * create 300 ms alpha animations. Visibility changes take three paths: setLocked switches between
 * INVISIBLE and VISIBLE with no animation, while showWithAnimation (only once the bound player is
 * prepared) and setVisible switch between GONE and VISIBLE with a fade. Those two act only on the
 * exact state they expect, so a view made INVISIBLE by setLocked is left alone by both until it is
 * unlocked.
 */
package com.dornevia.videoplayer.ui.teenager;

import android.content.Context;
import android.os.Handler;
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

import com.dornevia.videoplayer.R;

import player.ForwardingPlayer;
import player.PlayerView;

public class TeenagerTitleView extends FrameLayout implements PlayerView {

    public ForwardingPlayer playerInfo;

    public final LinearLayout titleBar;
    public final TextView titleText;
    /**
     * Null until setOnTitleViewListener is called; back taps are ignored while it is null.
     */
    public TitleListener titleListener;
    //显示与隐藏动画
    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds the view.
     */
    public Handler handler;

    public TeenagerTitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_teenager_title, this, true);

        titleBar = findViewById(R.id.S);
        ImageView backView = findViewById(R.id.a);
        titleText = findViewById(R.id.R);

        backView.setOnClickListener(v -> {
            if (titleListener!=null){
                titleListener.onBackClick();
            }
        });

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);//time = 300

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);//time = 300

        handler = new Handler();
    }

    /**
     * Repeats the setup of the one-argument constructor; all three constructors must be kept in
     * step.
     */
    public TeenagerTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_teenager_title, this, true);

        titleBar = findViewById(R.id.S);
        ImageView backView = findViewById(R.id.a);
        titleText = findViewById(R.id.R);

        backView.setOnClickListener(v -> {
            if (titleListener!=null){
                titleListener.onBackClick();
            }
        });

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);//time = 300

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);//time = 300

        handler = new Handler();
    }

    /**
     * Same setup as the other two constructors, with the style attribute passed on to FrameLayout.
     */
    public TeenagerTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_teenager_title, this, true);

        titleBar = findViewById(R.id.S);
        ImageView backView = findViewById(R.id.a);
        titleText = findViewById(R.id.R);

        backView.setOnClickListener(v -> {
            if (titleListener!=null){
                titleListener.onBackClick();
            }
        });

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);//time = 300

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);//time = 300

        handler = new Handler();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setIndex(int index) {

    }

    @Override
    public void setLocked(boolean locked) {
        // INVISIBLE counts as neither shown nor hidden for showWithAnimation and setVisible, so
        // the view can only be made visible again through this method.
        setVisibility(locked?INVISIBLE:VISIBLE);
    }

    @Override
    public void showWithAnimation(boolean boo, Animation animation) {
        // Requires bindController to have run first. Until the player is prepared, show and hide
        // requests are dropped, not queued.
        if (!playerInfo.isPrepared())return;
        if (boo){
            // Only GONE becomes VISIBLE here; the caller's animation may be null, in which case
            // the change happens with no fade.
            if (getVisibility()==GONE){
                setVisibility(VISIBLE);
                if (null!= animation)startAnimation(animation);
            }
        }else {
            if (getVisibility()==VISIBLE){
                setVisibility(GONE);
                if (null!= animation)startAnimation(animation);
            }
        }
    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void setFullscreen(boolean boo) {

    }

    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public void bindController(ForwardingPlayer player) {
        // Only stores the player; showWithAnimation reads it, so this must be called before that
        // method.
        playerInfo = player;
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
    public void hideWithAnimation(boolean boo, Animation animation) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    public void setOnTitleViewListener(TitleListener listener){
        titleListener = listener;
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    /**
     * Makes the same GONE/VISIBLE switch as showWithAnimation, but uses the view's own 300 ms
     * animations and has no prepared check, so it works before any player is bound.
     */
    public void setVisible(boolean boo){
        if (boo){
            if (getVisibility()==GONE){
                setVisibility(VISIBLE);
                if (null!= showAnimation)startAnimation(showAnimation);
            }
        }else {
            if (getVisibility()==VISIBLE){
                setVisibility(GONE);
                if (null!= hideAnimation)startAnimation(hideAnimation);
            }
        }
    }

    /**
     * Implemented by the host to handle taps on the back button.
     */
    public interface TitleListener{
        void onBackClick();
    }
}
