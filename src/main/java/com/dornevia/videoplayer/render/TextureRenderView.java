/*
 * Shows decoded video on a TextureView and sizes itself from the video and screen dimensions.
 * setVideoSize stores the size, passes it and the screen size to VideoTransform, and requests a
 * layout. onMeasure then chooses one of two layouts. measureFullScreen builds a 16:9 box when
 * AspectUtil reports a landscape video or landScreen is set. measureVideo handles every other
 * case. The first SurfaceTexture is kept and wrapped in a Surface for the player, and later
 * availability callbacks reattach it. The player therefore has to be set before the texture first
 * becomes available.
 */
package com.dornevia.videoplayer.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.player.PlaybackEngine;

import app.common.ActivityStack;

import java.io.ByteArrayOutputStream;

import render.RenderView;
import render.VideoTransform;

import util.ActivityUtils;
import util.AspectUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.dornevia.duanju.utils.DensityUtils;

@SuppressLint("ViewConstructor")
public class TextureRenderView extends TextureView
        implements RenderView, TextureView.SurfaceTextureListener {

    public boolean landScreen;

    public int videoWidth = 0;
    /**
     * Starts at 1 while videoWidth starts at 0, so measureVideo's zero check gives 1x1 until a
     * real size arrives.
     */
    public int videoHeight = 1;

    public int screenWidth;
    public int minScreenSize;
    public int maxScreenSize;
    /**
     * Set by both measure methods to the screen height (the longer side in measureFullScreen)
     * minus the bottom bar height, and read by isWideVideo.
     */
    public int contentHeight;//视频内容最高高度

    public final VideoTransform videoTransform = new VideoTransform();//视频适配方案

    /**
     * Holds the first texture the system supplies so it can be reattached when the view is
     * attached again.
     */
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public PlaybackEngine player;

    public TextureRenderView(Context context) {
        super(context);

        // The view is its own listener, so the surface callbacks below drive the handoff to the
        // player.
        setSurfaceTextureListener(this);
    }

    // 保存当前view视频宽高
    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        Log.e("TextureRenderView", "TextureRenderView setVideoSize: " + width + " ====== " + height);
        // Only a positive size reaches the transform and triggers a relayout. A zero size is still
        // stored, so measureVideo then falls back to 1x1.
        if (width > 0 && height > 0) {
            videoTransform.setVideoSize(videoWidth, videoHeight);
            // 获取屏幕整体宽高，transform 需要用到
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            videoTransform.setScreenSize(screenWidth, screenHeight);
            requestLayout();
        }
    }

    // 截取当前view的图片（三分之一尺寸，JPEG质量60）
    @Override
    public Bitmap takeScreenshot() {
        Bitmap bitmap = null;
        try {
            // Integer thirds of the view size, so a 1080x1920 view yields 360x640. The bitmap is
            // round-tripped through JPEG and decoded again. Any exception, including a null bitmap
            // when the texture is not available, ends in a null return.
            bitmap = getBitmap(getWidth()/3, getHeight()/3);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(); // 字节流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos); //质量60
            byte[] buf = bos.toByteArray();
            int imageSize = buf.length;
            return BitmapFactory.decodeByteArray(buf, 0, buf.length);
        }catch (Exception e){
        }
        return null;
    }

    // 保存播放器
    @Override
    public void setPlayer(PlaybackEngine player) {
        this.player = player;
    }

    // 保存横竖屏标记
    @Override
    public void setLandScreen(boolean landScreen) {
        this.landScreen = landScreen;
    }

    // 屏幕长宽比是否小于16:9
    public final boolean isPortraitScreen() {
        // Ratio of the long side to the short side. A 2048x1536 screen gives 1.33, which is below
        // 16:9, so the method returns true. A 2400x1080 screen gives 2.22, so it returns false.
        float ratio = (Math.max(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) * 1f) / Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        return !(ratio >= 16f / 9);
    }

    public final boolean isWideVideo() {
        // With screenWidth 1080 and contentHeight 1920 the ratio is about 1.78, which reaches
        // 16:9, so the content counts as wide.
        return contentHeight * 1f / screenWidth >= 16f / 9;
    }

    // 按16:9比例铺满
    public final void measureFullScreen() {
        maxScreenSize = Math.max(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        minScreenSize = Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        screenWidth = Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        contentHeight = Math.max(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) - getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);

        int width;
        int height;
        // For a landscape top activity, a screen narrower than 16:9 fills its long side: 2048
        // gives 2048x1152. Otherwise the short side sets the height: 1080 gives 1920x1080. In
        // portrait the short side is the width: 1080 gives 1080x607 after integer division.
        if (ActivityUtils.isLandscape(ActivityStack.getInstance().top())) {
            if (isPortraitScreen()) {
                width = maxScreenSize;
                height = width * 9 / 16;
            } else {
                height = minScreenSize;
                width = height * 16 / 9;
            }
        } else {
            width = screenWidth;
            height = width * 9 / 16;
        }
        // The measure specs are ignored, so the parent's constraints do not limit this size.
        setMeasuredDimension(width, height);
    }

    // 以屏幕高度为基准适配视频
    public final void measureVideo(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike measureFullScreen, this uses the raw width and height rather than the shorter and
        // longer sides.
        screenWidth = DensityUtils.getScreenWidth();
        contentHeight = DensityUtils.getScreenHeight() - getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        if (videoWidth == 0 || videoHeight == 0) {
            setMeasuredDimension(1, 1);
            return;
        }
        // 内容区高宽比小于16:9时，按内容区高度适配
        if (!isWideVideo()) {
            // The view fills the content height and keeps the video aspect. With contentHeight
            // 1600 and a 720x1280 video, the width is 1600*720/1280 = 900.
            int height = contentHeight;
            int width = height * videoWidth / videoHeight;
            setMeasuredDimension(width, height);
        } else {
            // When the content area is tall, sizing is delegated to VideoTransform with the
            // parent's specs. It returns {width, height}.
            int[] ret = videoTransform.doMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(ret[0], ret[1]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whichever branch runs below overwrites the default dimension set by this call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (AspectUtil.isLandscapeVideo(videoWidth, videoHeight) || landScreen) {
            measureFullScreen();
        } else {
            measureVideo(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.e("TextureRenderView", "TextureRenderView onSurfaceTextureAvailable: " + width + " ====== " + height);
        // On later availability the stored texture replaces the new one, so the player keeps
        // drawing into the same surface. The player only receives the surface on the first
        // callback, and only if it was set by then.
        if (this.surfaceTexture != null) { // 复用已有的SurfaceTexture
            setSurfaceTexture(this.surfaceTexture);
        } else {
            this.surfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
            if (player != null) {
                player.setRenderView(this);
                player.setSurface(surface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.e("TextureRenderView", "TextureRenderView onSurfaceTextureSizeChanged: " + width + " ====== " + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false keeps ownership here, so TextureView does not release the texture on
        // detach. That is what makes the reuse above possible, and release() frees it later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // 释放资源
    @Override
    public void release() {
        // The Surface is released before the SurfaceTexture it wraps.
        if (surface != null) {
            surface.release();
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        // Rotation goes to the transform, which uses it for measuring, and to the view itself,
        // which rotates the drawn frame.
        videoTransform.setVideoRotation(degree);
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleMode) {
        videoTransform.setScaleType(scaleMode);
        // A new layout pass applies the scale mode on the next measure.
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }
}
