package util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the landscape player's video info bar: poster, logo, title and a subtitle made of the
 * season and the quality.
 */
public class VideoInfoBinder {

    public static void bind(ImageView poster, ImageView logo, TextView titleView, TextView subtitleView,
                            int posterResId, int logoResId, String title, String season, String quality) {
        poster.setImageResource(posterResId);
        logo.setImageResource(logoResId);
        titleView.setText(title);
        StringBuilder subtitle = new StringBuilder();
        if (season != null) subtitle.append(season);
        if (quality != null) subtitle.append(subtitle.length() > 0 ? " " : "").append(quality);
        subtitleView.setText(subtitle);
    }

    /** Whether all four info views are shown. */
    public static boolean areVisible(View poster, View logo, View titleView, View subtitleView) {
        return poster != null && logo != null && titleView != null && subtitleView != null
                && poster.getVisibility() == View.VISIBLE && logo.getVisibility() == View.VISIBLE
                && titleView.getVisibility() == View.VISIBLE && subtitleView.getVisibility() == View.VISIBLE;
    }
}
