/*
 * Draws a rounded progress track with a gradient fill and a white pill label that rides at the end
 * of the fill, showing a coin icon and the goldNum count. Attributes and paints are set up once in
 * the constructor, and onDraw recomputes all geometry from the current size, progress and goldNum
 * on every pass. setProgress jumps to a value and redraws, while setProgressAnim animates from the
 * current value over 500 ms, with each frame passing through applyAnimatedProgress. Both clamp
 * their input to 0..100.
 */
package com.dornevia.duanju.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dornevia.duanju.R;

public class TaskProgressBarView extends View {
    public Paint trackPaint, progressPaint;        // 进度条画笔
    public Paint textPaint;                       // 文字画笔
    public Paint labelPaint;
    /**
     * The setters keep this within 0..maxProgress, and onDraw divides it by 100 directly.
     */
    public int progress = 0;                      // 当前进度
    public final int maxProgress = 100;           // 最大进度
    public RectF labelRect;  // 标签矩形
    public int barHeight = 20;
    public int labelPadding = 20;
    public float textSize;
    /**
     * Starts at 120 and is rewritten on every draw. onMeasure reads whatever the last draw left,
     * so before the first draw it sees 120.
     */
    public int labelWidth = 120;
    public RectF trackRect;
    public Bitmap coinBitmap;
    public int iconSize = 40; // 图标尺寸
    public int iconGap = 10;  // 图标和文字间距

    public LinearGradient progressGradient = null;
    /**
     * Starts at -1 so the first draw always builds a gradient, since no real width is negative.
     */
    public float lastProgressWidth = -1; // 上次渐变对应的宽度

    public int goldNum;

    public ValueAnimator progressAnimator;


    public TaskProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    /**
     * 动态计算组件所需高度
     */
    private int getDesiredHeight() {
        // The label is the taller of the icon and the bar, plus padding above and below. With the
        // defaults that is max(40 + 40, barHeight + 40), so the icon decides the height unless
        // barHeight exceeds 40.
        int contentHeight = Math.max(iconSize + labelPadding * 2, barHeight + labelPadding * 2);
        return contentHeight;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TaskProgressBarView);
        // When the attribute is missing the dimen resource is used. The pixel value is truncated
        // to an int, so 20.7 px becomes 20.
        barHeight = (int) ta.getDimension(com.dornevia.duanju.R.styleable.TaskProgressBarView_barHeight,
                context.getResources().getDimension(R.dimen.task_progress_bar_height));
        textSize = ta.getDimension(R.styleable.TaskProgressBarView_textSize,
                context.getResources().getDimension(R.dimen.task_progress_text_size));
        ta.recycle();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#125863CB"));
        trackPaint.setStyle(Paint.Style.FILL);

        // 进度条画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 标签背景画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setStyle(Paint.Style.FILL);

        // Can be null if decoding fails, which is why onDraw checks before drawing it.
        coinBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gold_coin);

        trackRect = new RectF();
        labelRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int trackHeight = getHeight();
        int centerY = trackHeight / 2;

        // Integer halving loses a pixel on odd heights. For example, barHeight 21 and centerY 40
        // give top 30 and bottom 50, a 20 px bar.
        int top = centerY - barHeight / 2;
        int bottom = centerY + barHeight / 2;

        // 2. 绘制背景轨道
        trackRect.set(0, top, width, bottom);
        // A corner radius of half the bar height makes both ends fully round.
        canvas.drawRoundRect(trackRect, barHeight / 2f, barHeight / 2f, trackPaint);

        // 3. 绘制进度条
        float progressWidth = width * (progress / 100f);

        // 进度宽度变化时才重新创建渐变
        if (progressWidth != lastProgressWidth) {
            // The gradient runs from 0 to the fill's end, so all three colors always fit inside
            // the filled part, however short it is.
            progressGradient = new LinearGradient(
                    0, 0, progressWidth, 0,
                    new int[]{
                            Color.parseColor("#708EF7"),
                            Color.parseColor("#8AE2FF"),
                            Color.parseColor("#FFD070")},
                    null, Shader.TileMode.CLAMP);
            lastProgressWidth = progressWidth;
        }
        progressPaint.setShader(progressGradient);
        // trackRect is reused for the fill only after the track has been drawn with it.
        trackRect.set(0, top, progressWidth, bottom);
        canvas.drawRoundRect(trackRect, barHeight / 2f, barHeight / 2f, progressPaint);

        // 4. 动态计算标签位置

        // 计算标签宽度
        String text = String.valueOf(goldNum );
        int textWidth = (int) textPaint.measureText(text);

        int contentWidth = iconSize + iconGap + textWidth;
        // For example, a 30 px count gives 40 + 10 + 30 = 80 px of content and an 80 + 40 = 120 px
        // label.
        labelWidth = contentWidth + labelPadding * 2; // 动态计算宽度

        // The label is centered on the end of the fill and sticks out labelPadding above and below
        // the bar.
        labelRect.set(
                progressWidth - labelWidth / 2f,
                top - labelPadding,
                progressWidth - labelWidth / 2f + labelWidth,
                bottom + labelPadding
        );

        // 边界处理（不超出组件范围）
        float dx = 0;
        // For example, at progress 0 a 120 px label starts at -60 and is moved right by 60. If the
        // label is wider than the view, the left edge wins.
        if (labelRect.left < 0) dx = -labelRect.left;
        else if (labelRect.right > width) dx = width - labelRect.right;
        labelRect.offset(dx, 0);

        // 5. 绘制标签背景
        canvas.drawRoundRect(labelRect, 50, 50, labelPaint);

        // 6. 绘制图标
        float iconTop = labelRect.centerY() - iconSize / 2f;
        if (coinBitmap != null) {
            canvas.drawBitmap(coinBitmap, labelRect.left + labelPadding, iconTop, null);
        }

        // 绘制金币数量文字
        float textY = labelRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // Text alignment is CENTER, so x is the middle of the space left after the padding, icon
        // and gap.
        canvas.drawText(text,
                labelRect.left + labelPadding + iconSize + iconGap + textWidth / 2f,
                textY,
                textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 根据进度计算宽度
        int progressWidth = (int) (widthSize * (progress / (float) maxProgress));

        // 宽度处理逻辑
        if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 取进度宽度与内容最小宽度的最大值
            int minWidth = Math.max(progressWidth, labelWidth);
            setMeasuredDimension(minWidth, heightSize);
        } else {
            setMeasuredDimension(progressWidth, heightSize);
        }

        // 高度处理逻辑
        if (heightMode == MeasureSpec.EXACTLY) {
            // For height, EXACTLY keeps the parent's size, while AT_MOST and UNSPECIFIED both use
            // getDesiredHeight without checking heightSize.
            setMeasuredDimension(widthSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            int desiredHeight = getDesiredHeight();
            setMeasuredDimension(widthSize, desiredHeight);
        } else {
            setMeasuredDimension(widthSize, getDesiredHeight());
        }
    }

    // 公共方法
    public void setGoldNum(int goldNum) {
        // Does not invalidate. The new count shows on the next redraw, for example the one
        // triggered by setProgress.
        this.goldNum = goldNum;
    }

    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setProgressAnim(int progress) {
        int targetProgress = Math.max(0, Math.min(progress, maxProgress));

        // 取消旧动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        // 创建新动画
        progressAnimator = ValueAnimator.ofInt(this.progress, targetProgress);
        progressAnimator.setDuration(500); // 动画时长
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(this::applyAnimatedProgress);
        progressAnimator.start();
    }

    public final void applyAnimatedProgress(ValueAnimator animation) {
        // The value is an Integer because the animator was built with ofInt.
        this.progress = (int) animation.getAnimatedValue();
        invalidate(); // 圆滑的进度更新
    }
}
