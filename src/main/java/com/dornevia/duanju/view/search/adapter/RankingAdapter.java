/*
 * Binds one row of the popularity ranking: name, popularity with the 万 suffix, up to three theme
 * names, rounded cover and AI-drama marker, then the rank badge. The first three layout positions
 * get medal drawables and empty text, and later rows get a 1-based number and no drawable. Colors
 * and drawables are resolved through the context passed to the constructor.
 */
package com.dornevia.duanju.view.search.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.SearchRecommendApi;
import com.dornevia.duanju.utils.ImageUtils;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> {

    public Context context;
    /**
     * The same reference is given to the base adapter as its data.
     */
    public List list;

    public RankingAdapter(Context context, @Nullable List<SearchRecommendApi.Bean> data) {
        super(R.layout.s_ranking, data);
        this.context = context;
        this.list = data;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchRecommendApi.Bean bean) {
        ImageView iv_poster = holder.getView(R.id.iv_poster);
        TextView tv_playlet_name = holder.getView(R.id.tv_playlet_name);
        TextView playlet_classify = holder.getView(R.id.tv_playlet_classify);
        TextView tv_playlet_hot = holder.getView(R.id.tv_playlet_hot);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);

        if (bean != null) {
            // Any exception is printed and the remaining steps are skipped. A row can then be left
            // partly bound, for example without its rank badge.
            try {
                tv_playlet_name.setText(bean.getName());
                String hotStr = bean.getPopularityValueSort() + "万";
                tv_playlet_hot.setText(hotStr);
                String themeNames = bean.getThemeNames();
                if (TextUtils.isEmpty(themeNames)) {
                    playlet_classify.setText("");
                } else {
                    // Only the first three comma-separated names are joined with spaces, and trim
                    // removes the trailing space. "a,b,c,d" shows "a b c".
                    String[] split = themeNames.split(",");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < Math.min(split.length, 3); i++) {
                        stringBuilder.append(split[i]);
                        stringBuilder.append(" ");
                    }
                    playlet_classify.setText(stringBuilder.toString().trim());
                }
                // Rounds the corners of the loaded bitmap with a radius of 10 pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(context)
                        .load(bean.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.ic_default_cover)
                        .error(R.mipmap.ic_default_cover)
                        .fallback(R.mipmap.ic_default_cover)
                        .into(iv_poster);
                ImageUtils.setVisibleIf(holder.getView(R.id.v_ai_drama),bean.getIsAiDrama());
                int layoutPosition = holder.getLayoutPosition();
                setRankNumber(holder, layoutPosition, tv_ranking);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setRankNumber(BaseViewHolder holder, int position, TextView tv_ranking) {

        // The switch uses the holder's layout position, and the number shown uses the position
        // argument. convert passes the same layout position for both, so position 4 shows "5".
        int rank = holder.getLayoutPosition();
        switch (rank) {
            case 0:
                tv_ranking.setText("");
                setRankDrawable(tv_ranking, R.mipmap.ic_rank_1);
                break;
            case 1:
                tv_ranking.setText("");
                setRankDrawable(tv_ranking, R.mipmap.ic_rank_2);
                break;
            case 2:
                tv_ranking.setText("");
                setRankDrawable(tv_ranking, R.mipmap.ic_rank_3);
                break;
            default:
                tv_ranking.setText((position + 1) + "");
                // Only numbered rows set the text color, because medal rows show no text.
                tv_ranking.setTextColor(ContextCompat.getColor(context, R.color.color_rank_number));
                setRankDrawable(tv_ranking, 0);
                break;

        }
    }

    /**
     * 设置排名左侧图标，为 0 时清除
     */
    public void setRankDrawable(TextView tv_ranking, int rankDrawable) {
        // Clearing is needed because a recycled view that showed a medal would keep it when
        // rebound at position 3 or later.
        if (rankDrawable == 0) {
            tv_ranking.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
        } else {
            Drawable rankLeftDrawable = ContextCompat.getDrawable(context, rankDrawable);
            tv_ranking.setCompoundDrawablesWithIntrinsicBounds(rankLeftDrawable,
                    null, null, null);
        }
    }
}
