/*
 * The constructor stacks title, message and an empty horizontal row in a white padded column. It
 * sizes that column to four fifths of the screen width and clears the window background.
 * Subclasses then fill the row through addButton, and may rewrite messageView afterwards, for
 * example once data arrives.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornevia.duanju.utils.DensityUtils;

/**
 * Base of the app's small centred dialogs: a title, a message and a row of buttons. A button's
 * click runs its listener; buttons added with dismiss=true also close the dialog.
 */
public class TextDialog extends Dialog {

    public final TextView titleView;

    public final TextView messageView;

    public final LinearLayout buttonRow;

    public TextDialog(Context context, String title, String message) {
        super(context);
        // 20 dp in pixels. Half of it, by integer division (45 px gives 22), spaces the message
        // from the title above and the buttons below.
        int pad = DensityUtils.dpToPx(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        titleView = text(context, 17f, Color.BLACK);
        titleView.setText(title);
        messageView = text(context, 14f, Color.DKGRAY);
        messageView.setText(message);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        buttonRow = new LinearLayout(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttonRow);
        // Integer arithmetic: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px, while the height
        // wraps the content.
        setContentView(root, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shared by the title and message views. The size is in sp, so it follows the user's font
     * scale.
     */
    private static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public Button addButton(String text, boolean dismiss, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissal runs before the listener, so a listener that opens another screen or
            // dialog does so after this one starts closing. With dismiss false and a null
            // listener, the click does nothing.
            if (dismiss) {
                dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Width 0 with weight 1 shares the row evenly, so three buttons each get a third, whatever
        // their text length.
        buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Returned so a caller can restyle or disable the button.
        return button;
    }
}
