/*
 * Paints a TextView's text with a horizontal two-colour linear gradient, either immediately or
 * after the view's pending layout via a posted runnable.
 */
package app.common;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

public class TextGradient {
    public static void applyGradient(TextView targetTextView,int color1,int color2) {
        Paint paint = targetTextView.getPaint();
        // 计算渐变范围
        float textWidth = paint.measureText(targetTextView.getText().toString());
        float x0 = 0;
        float x1 = textWidth;
        // 创建渐变
        LinearGradient linearGradient = new LinearGradient(x0, 0, x1, 0,
                color1, color2, Shader.TileMode.MIRROR);
        // 应用渐变到文本
        paint.setShader(linearGradient);
        targetTextView.invalidate(); // 刷新视图
    }
    /**
     * Posting defers the call until the view's message queue runs, after the pending layout and
     * measurement have completed.
     */
    public static void applyGradientLater(TextView textView,int color1,int color2) {
        textView.post(() -> {
            // 在这里设置需要在布局完成后执行的操作
            applyGradient(textView,color1,color2);
        });
    }
}
