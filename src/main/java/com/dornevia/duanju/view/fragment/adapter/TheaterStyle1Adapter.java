/*
 * Binds one video per row of a nested list: it fills the cover, name, short intro, formatted chase
 * total, up to three theme names, the corner icon and the AI-drama marker. Row views are taken
 * from the LayoutPool it receives.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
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

public class TheaterStyle1Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {

    public LayoutPool layoutPool;

    public TheaterStyle1Adapter(LayoutPool layoutPool, @Nullable List<TheaterBean.VideoList> data) {
        super(R.layout.D1, data);
        this.layoutPool = layoutPool;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the one passed to super, so the pooled view fits what convert
        // looks up.
        return new BaseViewHolder(layoutPool.obtainView(R.layout.D1, parent));
    }

    @Override
    public void convert(BaseViewHolder helper, TheaterBean.VideoList item) {
        CornerImageView videoCoverImageView = (CornerImageView) helper.getView(R.id.N3);
        ImageView cornerImageView = (ImageView) helper.getView(R.id.T3);
        TextView signTextView = (TextView) helper.getView(R.id.Qa);
        TextView videoNameTextView = (TextView) helper.getView(R.id.fb);
        TextView themeNamesTextView = (TextView) helper.getView(R.id.Xa);
        TextView videoDescTextView = (TextView) helper.getView(R.id.ya);
        TextView episodeTextView = (TextView) helper.getView(R.id.eb);
        // Inserts the formatted chaseTotal into the string resource.
        episodeTextView.setText(String.format(ResourceUtils.getStringRes(R.string.z), NumberUtils.formatDecimalString(item.chaseTotal)));
        videoNameTextView.setText(item.name);
        videoDescTextView.setText(item.shotIntroduce);
        StringBuilder stringBuilder = new StringBuilder();
        // Splits themeNames on commas and keeps at most the first three, joined by spaces; for
        // example "a,b,c,d" gives "a b c". An empty or null value leaves the text empty.
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] list = item.themeNames.split(",");
            for (int i = 0; i < Math.min(list.length, 3); i++) {
                stringBuilder.append(list[i]).append(" ");
            }
        }
        // trim drops the space added after the last name.
        themeNamesTextView.setText(stringBuilder.toString().trim());
        // One image serves as placeholder, error and fallback, so a null cover still shows it.
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(videoCoverImageView);
        ImageUtils.setIcon(cornerImageView, item.cornerLabel, item.animeType);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3), item.isAiDrama);
    }
}
