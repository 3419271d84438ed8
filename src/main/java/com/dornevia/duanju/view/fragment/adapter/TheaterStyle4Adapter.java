/*
 * Binds a longer card onto layout G1: title, episode total, popularity, short introduction, theme
 * tags, cover, corner icon, AI-drama marker and a "TOP n" badge. The badge number normally comes
 * from the item's rankingMarkers. When ranking mode is on, each bind instead takes the next value
 * of a running counter and writes it back into the item. Because of that, setRankingMode must be
 * called before rows bind, and the numbers follow the order of convert calls. removeLeadingItems
 * drops entries from the front of a list and notifies one removal per entry.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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

public class TheaterStyle4Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {
    public LayoutPool inflater;
    /**
     * The last number handed out; the next bind in ranking mode gets this value plus one.
     */
    public int rankingCounter;
    public boolean rankingEnabled=false;
    /**
     * Becomes true once removeLeadingItems runs; nothing in this class sets it back to false.
     */
    public boolean itemsRemoved=false;
    public TheaterStyle4Adapter(LayoutPool inflater,@Nullable List<TheaterBean.VideoList> list2) {
        super(R.layout.G1, list2);
        this.inflater=inflater;
        // Taps on view bb go to the child-click listener.
        addChildClickViewIds(R.id.bb);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.obtainView(R.layout.G1, parent));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TheaterBean.VideoList item) {
        CornerImageView imageView = helper.getView(R.id.N3);
        TextView tvRankMark=helper.getView(R.id.F7);
        ImageView viewCornerIcon = helper.getView(R.id.T3);
        TextView textView = helper.getView(R.id.fb);
        TextView textView1 = helper.getView(R.id.Xa);

        TextView tvSpark=helper.getView(R.id.xa);
        TextView tvIntroduction=helper.getView(R.id.ya);

        TextView textView2 = helper.getView(R.id.cb);
        // The h0 template receives totalEpisode formatted by NumberUtils.formatDecimal.
        textView2.setText(String.format(ResourceUtils.getStringRes(R.string.h0), NumberUtils.formatDecimal(item.totalEpisode)));
        textView.setText(item.name);
        tvIntroduction.setText(item.shotIntroduce);
        // popularityValue goes through formatDecimalString into the d0 template.
        tvSpark.setText(String.format(ResourceUtils.getStringRes(R.string.d0),NumberUtils.formatDecimalString(item.popularityValue)));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themes = item.themeNames.split(",");
            int minCount = Math.min(themes.length, 3);

            for (int i = 0; i < minCount; i++) {
                if (builder.length() <= 0) {
                    builder.append(themes[i]);
                } else {
                    builder.append(" ");
                    builder.append(themes[i]);
                }
                // Stops after two tags if they already span 10 or more characters; e.g. "Ab,Cd,Ef"
                // keeps all three, giving "Ab Cd Ef".
                if (i==1&&builder.length()>=10){
                    break;
                }
            }
        }

        textView1.setText(builder.toString().trim());
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(imageView);
        ImageUtils.setIcon(viewCornerIcon,item.cornerLabel,item.animeType);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3),item.isAiDrama);

        // Each convert call in ranking mode takes the next number and overwrites the item's
        // marker. For example, after setRankingMode(true, 0), the first three binds get TOP1, TOP2
        // and TOP3.
        if(rankingEnabled){
            rankingCounter += 1;
            item.rankingMarkers = rankingCounter;
        }
        // A marker of 0 means unranked and hides the badge.
        if(item.rankingMarkers!=0){
            tvRankMark.setText("TOP"+item.rankingMarkers);
            tvRankMark.setVisibility(View.VISIBLE);
            // Color L goes to rank 1, U to rank 2 and A to ranks 3 through 20. Any other nonzero
            // rank shows the badge but keeps whatever text color the view already has.
            if(item.rankingMarkers==1){
                tvRankMark.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.L));
            }else if(item.rankingMarkers==2){
                tvRankMark.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.U));
            }else if(item.rankingMarkers>=3&&item.rankingMarkers< 21){
                tvRankMark.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.A));
            }else {
                tvRankMark.setVisibility(View.VISIBLE);
            }
        }else {
            tvRankMark.setVisibility(View.GONE);
        }
    }
    public void removeLeadingItems(int itemCount,List itemList){
        // Removes at most itemCount entries and stops early once the list is empty, so an
        // oversized count is harmless. Each removal notifies position 0 because the next entry
        // shifts into that slot. These notifications describe this adapter's rows, so itemList has
        // to be the list that backs it.
        for( int i=0;i<itemCount&&!itemList.isEmpty();i++){
            itemList.remove(0);
            notifyItemRemoved(0);
        }
        itemsRemoved=true;
    }
    /**
     * counter is the number before the first one assigned; e.g. setRankingMode(true, 10) makes the
     * next bind show TOP11.
     */
    public void setRankingMode(boolean enabled, int counter){
        this.rankingEnabled=enabled;
        this.rankingCounter=counter;
    }
}
