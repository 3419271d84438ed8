/*
 * Binds the same card fields as the other theater adapters onto layout F1, using a LayoutPool for
 * views. It differs in two ways: the theme line can stop after two tags when they are already
 * long, and the cover is loaded without Glide's transition. Rank-line taps are routed as child
 * clicks, and the rank line and theme line share one slot depending on whether the item has a rank
 * channel name.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TheaterStyle3Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {
    public LayoutPool inflater;

    public TheaterStyle3Adapter(LayoutPool inflater,@Nullable List<TheaterBean.VideoList> list2) {
        super(R.layout.F1, list2);
        this.inflater=inflater;
        // Taps on the rank view bb reach the child-click listener rather than the item-click
        // listener.
        addChildClickViewIds(R.id.bb);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must use the same layout id as the super call, since the pool hands back views by
        // layout.
        return new BaseViewHolder(inflater.obtainView(R.layout.F1, parent));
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
        // The z template receives chaseTotal after NumberUtils formats it.
        textView2.setText(String.format(ResourceUtils.getStringRes(R.string.z), NumberUtils.formatDecimalString(item.chaseTotal)));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themes = item.themeNames.split(",");
            // Takes at most three tags; consecutive commas in themeNames yield empty entries that
            // still count toward the three.
            int minCount = Math.min(themes.length, 3);
            for (int i = 0; i < minCount; i++) {
                if (builder.length() <= 0) {
                    builder.append(themes[i]);
                } else {
                    builder.append(" ");
                    builder.append(themes[i]);
                }
                // After the second tag, the loop stops if the joined text already has 10 or more
                // characters. For example, "Romance Thriller" (16 chars) stops at two tags, while
                // "Ab Cd" (5 chars) goes on to add a third.
                if (i==1&&builder.length()>=10){
                    break;
                }
            }
        }
        // trim strips only the ends; an empty themeNames gives an empty string, which clears
        // recycled text.
        textView1.setText(builder.toString().trim());
        // dontAnimate skips the transition, so a reused card swaps its cover without a fade.
        Glide.with(getContext()).load(item.cover).dontAnimate().placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(imageView);
        // Both branches set both visibilities because holders are recycled across ranked and
        // unranked items.
        if (!TextUtils.isEmpty(item.rankChannleName)) {
            tvNo.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            tvNo.setText(String.format(ResourceUtils.getStringRes(R.string.g0), item.rankChannleName, item.rankNum));
        } else {
            tvNo.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
        }
        ImageUtils.setIcon(viewCornerIcon,item.cornerLabel,item.animeType);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3),item.isAiDrama);

    }
}
