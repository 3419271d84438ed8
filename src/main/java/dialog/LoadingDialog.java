/*
 * Builds its whole view in code: a vertical, centred column on a translucent dark background holds
 * a progress spinner and, only for a non-empty title, a white label below it. The one-argument
 * constructor passes an empty title, so no label is added, and false, so a touch outside the
 * dialog does not cancel it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred progress dialog with an optional title.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "", false);
    }

    public LoadingDialog(Context context, String title, boolean cancelOnOutside) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 is in dp. Multiplying by the display density gives pixels, so a density 3.0 screen
        // gets 72 px on every side, and the cast drops any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(title)) {
            TextView text = new TextView(context);
            text.setText(title);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        setContentView(content);
        setCanceledOnTouchOutside(cancelOnOutside);
        if (getWindow() != null) {
            // Without the default window background, only the column's own dark colour shows
            // around the spinner.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
