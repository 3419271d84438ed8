package util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the player's ICP filing overlay: the filing number and the IP location line, each with
 * its icon. A line without text is hidden with its icon.
 */
public class IcpBinder {

    public static void bind(ImageView numberIcon, ImageView locationIcon, TextView numberText, TextView locationText,
                            int width, int height, String ip, String location, String commissionNo) {
        show(numberIcon, numberText, commissionNo);
        String where = TextUtils.isEmpty(location) ? ip : location;
        show(locationIcon, locationText, TextUtils.isEmpty(where) ? null : "IP属地：" + where);
    }

    private static void show(ImageView icon, TextView text, String value) {
        int visibility = TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE;
        text.setText(value);
        text.setVisibility(visibility);
        icon.setVisibility(visibility);
    }

    /** Whether any filing line has text to show. */
    public static boolean hasInfo(ImageView numberIcon, ImageView locationIcon, TextView numberText, TextView locationText) {
        return !TextUtils.isEmpty(numberText.getText()) || !TextUtils.isEmpty(locationText.getText());
    }
}
