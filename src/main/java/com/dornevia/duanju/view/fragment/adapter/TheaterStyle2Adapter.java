/*
 * Binds each TheaterBean.VideoList item into a card view taken from a LayoutPool rather than
 * inflated fresh. Each card shows the title, a formatted chase count, up to three theme tags, the
 * cover, a corner icon and an AI-drama marker. When the item carries a rank channel name, a rank
 * line takes the place of the theme line. That rank view (id bb) is registered for child clicks,
 * so the host's child-click listener receives taps on it.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.custom.CornerImageView;

import java.util.List;

public class TheaterStyle2Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {
    public LayoutPool inflater;

    /**
     * Registering bb sends taps on that view to BaseQuickAdapter's child-click listener instead of
     * the item-click listener.
     */
    public TheaterStyle2Adapter(LayoutPool inflater,@Nullable List<TheaterBean.VideoList> list2) {
        super(R.layout.E1, list2);
        this.inflater = inflater;
        addChildClickViewIds(R.id.bb);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cards come from the shared LayoutPool under the same layout id given to super, so the
        // two ids must stay in step.
        return new BaseViewHolder(inflater.obtainView(R.layout.E1, parent));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TheaterBean.VideoList item) {
        CornerImageView imageView = helper.getView(R.id.N3);
        ImageView viewCornerIcon = helper.getView(R.id.T3);
        TextView textView = helper.getView(R.id.fb);
        TextView textView1 = helper.getView(R.id.Xa);
        TextView tvNo = helper.getView(R.id.bb);
        TextView textView2 = helper.getView(R.id.cb);
        textView.setText(item.name);
        // chaseTotal is formatted by NumberUtils and placed into the z string template.
        textView2.setText(String.format(ResourceUtils.getStringRes(R.string.z), NumberUtils.formatDecimalString(item.chaseTotal)));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themes = item.themeNames.split(",");
            // Caps the tags at three; e.g. "A,B,C,D" produces "A B C".
            int minCount = Math.min(themes.length, 3);
            for (int i = 0; i < minCount; i++) {
                // The first tag goes in bare and later ones get one leading space, so no separator
                // trails.
                if (builder.length() <= 0) {
                    builder.append(themes[i]);
                } else {
                    builder.append(" ");
                    builder.append(themes[i]);
                }
            }
        }
        // A null or empty themeNames leaves the builder empty, so a recycled card shows blank text
        // instead of the previous row's tags.
        textView1.setText(builder.toString().trim());

        RequestBuilder<Drawable> load = Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.i);
        load.error(R.mipmap.i).fallback(R.mipmap.i).into(imageView);
        // Both branches set the visibility of both views because holders are reused; without this,
        // a ranked row would leave the theme line hidden for the next unranked row.
        if (!TextUtils.isEmpty(item.rankChannleName)) {
            tvNo.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            // The g0 template takes the channel name first and rankNum second.
            tvNo.setText(String.format(ResourceUtils.getStringRes(R.string.g0), item.rankChannleName, item.rankNum));
        } else {
            tvNo.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
        }

        ImageUtils.setIcon(viewCornerIcon,item.cornerLabel,item.animeType);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3),item.isAiDrama);

    }
}
