/*
 * Binds search results of two kinds into list rows: type 101 items are OnTimeSearchApi records and
 * type 102 items are SearchApi records, each with its own layout registered in the constructor.
 * convert routes each holder by its view type to bindOnTimeItem or bindSearchItem. Both binders
 * load the cover through Glide, toggle the AI-drama badge, set a corner icon, and write the name,
 * alias, protagonist and up to three theme tags, with keywords highlighted by HighlightUtils. The
 * two binders differ in how the corner icon is chosen, and only bindSearchItem fills the short
 * introduction.
 */
package com.dornevia.duanju.view.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.OnTimeSearchApi;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.utils.HighlightUtils;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.custom.CornerImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import util.StringUtils;

import java.util.Arrays;

public class SearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used by Glide and to load the corner drawables; set in the constructor.
     */
    public Context context;

    public SearchAdapter(Context context) {
        // Each item's type must be 101 or 102. The type picks both the layout here and the binder
        // in convert, and each binder casts the item to the record class for that type.
        addItemType(101, R.layout.r1);
        addItemType(102, R.layout.Z0);

        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Types other than the two registered ones fall through the switch and bind nothing.
        switch (holder.getItemViewType()) {
            case 101:
                bindOnTimeItem(holder, multiItemEntity);
                break;
            case 102:
                bindSearchItem(holder, multiItemEntity);
                break;
        }

    }


    public final void bindSearchItem(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Throws ClassCastException if an item of type 102 is not a SearchApi record.
        SearchApi.Bean.RecordsBean recordsBean = (SearchApi.Bean.RecordsBean) multiItemEntity;
        CornerImageView cover = holder.getView(R.id.B2);
        ImageView cornerInfoStatus = holder.getView(R.id.D2);
        TextView theme1 = holder.getView(R.id.m3);
        TextView theme2 = holder.getView(R.id.o3);
        TextView theme3 = holder.getView(R.id.p3);
        String theme = recordsBean.getThemeNames();
        // The placeholder, error and fallback all use the same mipmap, so a cover that is loading,
        // has failed or is null shows one default image.
        Glide.with(context).load(recordsBean.getCover()).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(cover);
        ImageUtils.setVisibleIf(holder.getView(R.id.G3), recordsBean.getIsAiDrama());
        // An unknown status falls through to the final else and hides the icon.
        if ("1".equals(String.valueOf(recordsBean.getCornerInfoStatus()))) {
            cornerInfoStatus.setVisibility(View.VISIBLE);
            cornerInfoStatus.setImageDrawable(context.getDrawable(R.mipmap.N));
        } else if ("2".equals(String.valueOf(recordsBean.getCornerInfoStatus()))) {
            cornerInfoStatus.setVisibility(View.VISIBLE);
            cornerInfoStatus.setImageDrawable(context.getDrawable(R.mipmap.M));
        } else if ("3".equals(String.valueOf(recordsBean.getCornerInfoStatus()))) {
            // Status "3" shows no corner icon
            cornerInfoStatus.setVisibility(View.GONE);
        } else if ("11".equals(String.valueOf(recordsBean.getCornerInfoStatus()))) {
            cornerInfoStatus.setVisibility(View.VISIBLE);
            cornerInfoStatus.setImageDrawable(context.getDrawable(R.mipmap.h));
        } else {
            cornerInfoStatus.setVisibility(View.GONE);
        }

        // Name, alias, protagonist and themes share one highlight colour, while the introduction
        // below uses another. The colour strings are parsed on every bind.
        holder.setText(R.id.s3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getName()));
        // Text is set only when the alias is non-empty, and the next line hides the view
        // otherwise, so a recycled row's old alias stays hidden.
        if (!StringUtils.isEmpty(recordsBean.getAlias())) {
            holder.setText(R.id.q3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getAlias()));
        }
        holder.setGone(R.id.q3, StringUtils.isEmpty(recordsBean.getAlias()));
        holder.setGone(R.id.h3, StringUtils.isEmpty(recordsBean.getProtagonist()));
        if (!StringUtils.isEmpty(recordsBean.getProtagonist())) {
            // Full-width commas between protagonist names become spaces before highlighting, so
            // "A，B" shows as "A B".
            holder.setText(R.id.h3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getProtagonist().replace("，", " ")));
        }
        // A null or empty theme string hides all three tags in the else branch.
        if (theme != null && StringUtils.isNotEmpty(theme)) {
            // split drops trailing empty strings, so a string of only commas such as ",," gives
            // length 0 and hides all three tags, while "a,b" gives two tags.
            String[] themes = theme.split(",");
            // At most four parts are kept, so "a,b,c,d,e" is cut to four, and the four-part branch
            // fills the same three views as the three-part one.
            if (themes.length > 4) {
                themes = Arrays.copyOfRange(themes, 0, 4);
            }
            // Each branch sets all three visibilities, because a recycled row may still show tags
            // from its previous item.
            if (themes.length == 0) {
                theme1.setVisibility(View.GONE);
                theme2.setVisibility(View.GONE);
                theme3.setVisibility(View.GONE);
            } else if (themes.length == 1) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.GONE);
                theme3.setVisibility(View.GONE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
            } else if (themes.length == 2) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.GONE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
            } else if (themes.length == 3) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.VISIBLE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
                theme3.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[2]));
            } else if (themes.length == 4) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.VISIBLE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
                theme3.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[2]));
            }
        } else {
            theme1.setVisibility(View.GONE);
            theme2.setVisibility(View.GONE);
            theme3.setVisibility(View.GONE);
        }

        // Only this binder writes C2, and it highlights the introduction in a different colour
        // from the other fields.
        holder.setText(R.id.C2, HighlightUtils.highlightKeywords(Color.parseColor("#FF182D"), recordsBean.getShotIntroduce()));

    }

    public final void bindOnTimeItem(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Throws ClassCastException if an item of type 101 is not an OnTimeSearchApi record.
        OnTimeSearchApi.Bean.RecordsBean recordsBean = (OnTimeSearchApi.Bean.RecordsBean) multiItemEntity;
        CornerImageView cover = holder.getView(R.id.B2);
        ImageView cornerInfoStatus = holder.getView(R.id.D2);
        TextView theme1 = holder.getView(R.id.m3);
        TextView theme2 = holder.getView(R.id.o3);
        TextView theme3 = holder.getView(R.id.p3);
        String theme = recordsBean.getThemeNames();
        Glide.with(context).load(recordsBean.getCover()).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(cover);
        // Unlike bindSearchItem, this binder leaves the corner icon to ImageUtils.setIcon, given
        // the label and the anime type. A null label is passed as null because Integer.valueOf
        // cannot take null.
        ImageUtils.setIcon(cornerInfoStatus, recordsBean.getCornerLabel() == null ? null : Integer.valueOf(recordsBean.getCornerLabel()), String.valueOf(recordsBean.getAnimeType()));
        ImageUtils.setVisibleIf(holder.getView(R.id.G3), recordsBean.getIsAiDrama());
        // Name, alias and protagonist follow the same rules as in bindSearchItem: alias and
        // protagonist are hidden when empty, and full-width commas in the protagonist become
        // spaces.
        holder.setText(R.id.s3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getName()));
        if (!StringUtils.isEmpty(recordsBean.getAlias())) {
            holder.setText(R.id.q3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getAlias()));
        }
        holder.setGone(R.id.q3, StringUtils.isEmpty(recordsBean.getAlias()));
        holder.setGone(R.id.h3, StringUtils.isEmpty(recordsBean.getProtagonist()));
        if (!StringUtils.isEmpty(recordsBean.getProtagonist())) {
            holder.setText(R.id.h3, HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), recordsBean.getProtagonist().replace("，", " ")));
        }
        // Themes are handled as in bindSearchItem: null or empty hides all tags, at most four
        // parts are kept and up to three are shown.
        if (theme != null && StringUtils.isNotEmpty(theme)) {
            String[] themes = theme.split(",");
            if (themes.length > 4) {
                themes = Arrays.copyOfRange(themes, 0, 4);
            }
            if (themes.length == 0) {
                theme1.setVisibility(View.GONE);
                theme2.setVisibility(View.GONE);
                theme3.setVisibility(View.GONE);
            } else if (themes.length == 1) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.GONE);
                theme3.setVisibility(View.GONE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
            } else if (themes.length == 2) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.GONE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
            } else if (themes.length == 3) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.VISIBLE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
                theme3.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[2]));
            } else if (themes.length == 4) {
                theme1.setVisibility(View.VISIBLE);
                theme2.setVisibility(View.VISIBLE);
                theme3.setVisibility(View.VISIBLE);
                theme1.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[0]));
                theme2.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[1]));
                theme3.setText(HighlightUtils.highlightKeywords(Color.parseColor("#FF4400"), themes[2]));
            }
        } else {
            theme1.setVisibility(View.GONE);
            theme2.setVisibility(View.GONE);
            theme3.setVisibility(View.GONE);
        }
    }

}
