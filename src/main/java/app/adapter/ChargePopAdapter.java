/*
 * Builds benefit tiles in code for a grid. getView creates a vertical LinearLayout of an icon and
 * two text lines only when no recycled view is given, then fills it from the benefit at that
 * position and loads the icon through Glide. The mode field only picks the title colour, and
 * getCount treats a null list as empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dornevia.duanju.http.bean.MemberBenefitsBean;
import com.dornevia.duanju.utils.DensityUtils;

import java.util.List;

/**
 * Grid of member benefit tiles (icon, title, description). Mode 0 is the light member page,
 * mode 1 the dark pay dialog.
 */
public class ChargePopAdapter extends BaseAdapter {

    private final Context context;

    private final List<MemberBenefitsBean.Benefit> benefits;

    private final int mode;

    public ChargePopAdapter(Context context, List<MemberBenefitsBean.Benefit> benefits, int mode) {
        this.context = context;
        this.benefits = benefits;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return benefits == null ? 0 : benefits.size();
    }

    @Override
    public MemberBenefitsBean.Benefit getItem(int position) {
        return benefits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is cast back to LinearLayout because this adapter builds every tile
        // itself. Children are reached by index (0 icon, 1 title, 2 description), so the addView
        // order below must match the getChildAt calls.
        LinearLayout tile = (LinearLayout) convertView;
        if (tile == null) {
            tile = new LinearLayout(context);
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER_HORIZONTAL);
            // The icon box is 32 dp square, converted to pixels for the current screen.
            int size = DensityUtils.dpToPx(context, 32);
            tile.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            tile.addView(text(13f, mode == 1 ? Color.WHITE : Color.BLACK));
            tile.addView(text(11f, Color.GRAY));
        }
        // getItem reads the list directly; with a null list getCount is 0, so no position reaches
        // this line.
        MemberBenefitsBean.Benefit benefit = getItem(position);
        Glide.with(context).load(benefit.getIcon()).into((ImageView) tile.getChildAt(0));
        ((TextView) tile.getChildAt(1)).setText(benefit.getTitle());
        ((TextView) tile.getChildAt(2)).setText(benefit.getDesc());
        return tile;
    }

    /**
     * Text size is given in scaled pixels, so each line follows the user's font scale.
     */
    private TextView text(float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
