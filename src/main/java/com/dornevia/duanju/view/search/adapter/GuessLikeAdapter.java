/*
 * Binds one search-result row: cover, corner label, AI-drama marker, highlighted name, optional
 * alias and protagonist, highlighted introduction, and up to three theme tags. Glide shows the
 * default cover while loading, on failure, or for a null URL. Each optional view gets its
 * visibility set on every bind, because rows are recycled and would otherwise keep an earlier
 * item's state.
 */
package com.dornevia.duanju.view.search.adapter;

import android.text.TextUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.utils.HighlightUtils;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.custom.CornerImageView;

import java.util.Arrays;

public class GuessLikeAdapter extends BaseQuickAdapter<SearchApi.Bean.RecordsBean, BaseViewHolder> {
    public Context context;
    /**
     * Reassigned on every convert, so it points only at the tag container of the row bound most
     * recently.
     */
    public LinearLayout tagsLayout;

    public GuessLikeAdapter(Context context) {
        super(R.layout.l_guess_like);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchApi.Bean.RecordsBean bean) {
        CornerImageView iv_poster = holder.getView(R.id.iv_cover);
        tagsLayout = holder.getView(R.id.ll_tags);
        ImageView cornerLabelImg = holder.getView(R.id.iv_corner_label);
        TextView t1 = holder.getView(R.id.tv_tag_1);
        TextView t2 = holder.getView(R.id.tv_tag_2);
        TextView t3 = holder.getView(R.id.tv_tag_3);
        Glide.with(context)
                .load(bean.getCover())
                .placeholder(R.mipmap.ic_default_cover)
                .error(R.mipmap.ic_default_cover)
                .fallback(R.mipmap.ic_default_cover)
                .into(iv_poster);
        ImageUtils.setIcon(cornerLabelImg,bean.getCornerLabel(),bean.getAnimeType());

        ImageUtils.setVisibleIf(holder.getView(R.id.v_ai_drama),bean.getIsAiDrama());




        holder.setText(R.id.tv_name, HighlightUtils.highlightKeywords(Color.parseColor("#FF182D"), bean.getName()));


        // The text is written only when present, and the setGone below hides the view otherwise.
        // Stale text from a recycled row is therefore never visible.
        if (!TextUtils.isEmpty(bean.getAlias())) {
            holder.setText(R.id.tv_alias, bean.getAlias());
        }

        holder.setGone(R.id.tv_alias, TextUtils.isEmpty(bean.getAlias()));

        holder.setGone(R.id.tv_protagonist, TextUtils.isEmpty(bean.getProtagonist()));
        if (!TextUtils.isEmpty(bean.getProtagonist())) {
            // Full-width commas between names become spaces before highlighting.
            holder.setText(R.id.tv_protagonist, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), bean.getProtagonist().replace("，", " ")));
        }
        holder.setText(R.id.tv_introduce, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), bean.getShotIntroduce()));

        String themeNames = bean.getThemeNames();
        if (themeNames != null) {
            // Names are comma separated, and at most four are kept. Only three tag views exist, so
            // a fourth name is never displayed. For "a,b,c,d,e" the array becomes a,b,c,d and the
            // row shows a, b and c.
            String[] split = themeNames.split(",");
            if (split.length > 4) {
                split = Arrays.copyOfRange(split, 0, 4);
            }
            // Zero elements happens when themeNames holds only commas, such as ",,", because split
            // drops trailing empty strings.
            if (split.length == 0) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
            } else if (split.length == 1) {
                t1.setVisibility(View.VISIBLE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t1.setText(split[0]);
            } else if (split.length == 2) {
                t1.setVisibility(View.VISIBLE);
                t2.setVisibility(View.VISIBLE);
                t3.setVisibility(View.GONE);
                t1.setText(split[0]);
                t2.setText(split[1]);
            } else if (split.length == 3) {
                t1.setVisibility(View.VISIBLE);
                t2.setVisibility(View.VISIBLE);
                t3.setVisibility(View.VISIBLE);
                t1.setText(split[0]);
                t2.setText(split[1]);
                t3.setText(split[2]);
            } else if (split.length == 4) {
                t1.setVisibility(View.VISIBLE);
                t2.setVisibility(View.VISIBLE);
                t3.setVisibility(View.VISIBLE);
                t1.setText(split[0]);
                t2.setText(split[1]);
                t3.setText(split[2]);
            }
        } else {
            // A null themeNames hides all three tags.
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
        }
    }
}
