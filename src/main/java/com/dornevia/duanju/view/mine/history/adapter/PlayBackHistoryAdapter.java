/*
 * Binds one watch-history entry to a row: it loads the cover through Glide with a shared
 * placeholder, shows the title and an episode-progress line, and shows or hides the selection area
 * depending on the editing flag. Selection is not stored here; each bind asks the owning activity
 * whether the entry's id is selected and picks the check image from that. Any exception while
 * binding is printed and leaves the rest of that row unbound.
 */
package com.dornevia.duanju.view.mine.history.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.PlayHistoryApi.DataBean.DataListBean;
import com.dornevia.duanju.view.mine.history.PlayHistoryActivity;

import java.util.List;

public class PlayBackHistoryAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder>{
    public PlayHistoryActivity activity;
    public List dataList;
    /**
     * Read only during binding, so a change shows up only once rows are rebound.
     */
    public boolean editing = false;
    public PlayBackHistoryAdapter(PlayHistoryActivity activity, @Nullable List<DataListBean> list) {
        super(R.layout.l1, list);
        this.activity = activity;
        this.dataList = list;
    }

    @Override
    public void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivCover = helper.getView(R.id.f3);
        TextView tvTitle = helper.getView(R.id.g3);
        TextView tvEnd = helper.getView(R.id.e3);
        RelativeLayout rlSelect = helper.getView(R.id.d3);
        ImageView ivSelect = helper.getView(R.id.c3);
        ImageView ivTag = helper.getView(R.id.b3);
        try {
            if (item == null){
                return;
            }
            Glide.with(helper.itemView.getContext())
                    .load(item.videoCover)
                    .placeholder(R.mipmap.i)
                    .error(R.mipmap.i)
                    .fallback(R.mipmap.i)
                    .into(ivCover);
            com.dornevia.duanju.utils.ImageUtils.setVisibleIf(helper.getView(R.id.G3), item.isAiDrama);
            tvTitle.setText(item.videoName);
            // Example: episodeNo "5", updateNo 20 and status 1 give "5集/更新至20集", while status 2
            // gives "5集/20集"; an empty episodeNo shows as "1". For any other status the text is
            // not set, so a recycled row keeps its earlier text.
            if (item.updateStatus == 1){
                tvEnd.setText((TextUtils.isEmpty(item.episodeNo)?"1":item.episodeNo)+"集/更新至"+item.updateNo+"集");
            }else if (item.updateStatus == 2){
                tvEnd.setText((TextUtils.isEmpty(item.episodeNo)?"1":item.episodeNo)+"集/"+item.updateNo+"集");
            }
            ivTag.setVisibility(View.GONE);
            if (editing){
                rlSelect.setVisibility(View.VISIBLE);
            }else {
                rlSelect.setVisibility(View.GONE);
            }
            // Reset to the unselected image before the id lookup, so a row whose id is missing
            // never keeps a recycled row's check mark.
            ivSelect.setImageResource(R.mipmap.s);
            Long id = item.id;
            // 没有 id 时抛出异常，跳过后面的选中状态
            id.longValue();
            boolean isSelected = activity.isItemSelected(id);
            if (isSelected){
                ivSelect.setImageResource(R.mipmap.q);
            }else {
                ivSelect.setImageResource(R.mipmap.s);
            }

        }catch (Exception e){
            // Any exception, the missing id included, is caught here, and the rest of the binding
            // is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Does not notify the adapter; the caller must refresh the rows to show or hide the selection
     * area.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
