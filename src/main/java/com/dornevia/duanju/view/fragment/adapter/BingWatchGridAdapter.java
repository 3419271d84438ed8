/*
 * Binds watch-list records into grid cells. Each cell gets its cover through Glide, with one image
 * used for placeholder, error and fallback, plus an AI-drama badge, the name, and a watched/total
 * episode line. On every bind the cell reads edit mode and the selected ids from CollectVM, so
 * after either changes the adapter must be notified before cells show it.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.BingWatchListApi;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.fragment.viewmodel.CollectVM;

import java.util.List;

public class BingWatchGridAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {

    public CollectVM collectViewModel;
    public boolean selectMode;
    public List beanList;



    /**
     * The same list is passed to the base adapter and kept in beanList, so both refer to one list
     * object.
     */
    public BingWatchGridAdapter(CollectVM collectViewModel, @Nullable List<BingWatchListApi.Bean.RecordsBean> recommendVideoList, boolean selectMode) {
        super(R.layout.N0, recommendVideoList);
        this.collectViewModel = collectViewModel;
        this.beanList = recommendVideoList;
        this.selectMode = selectMode;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(BaseViewHolder helper, BingWatchListApi.Bean.RecordsBean item) {
        CornerImageView ivLeft = helper.getView(R.id.v2);
        TextView tvRight = helper.getView(R.id.w2);
        TextView tvRight2 = helper.getView(R.id.s2);
        RelativeLayout select = helper.getView(R.id.u2);
        ImageView ivLeft3 = helper.getView(R.id.t2);
        ImageView viewById = helper.getView(R.id.r2);

        String url = item.getCover();
        Glide.with(getContext()).load(url).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(ivLeft);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3), item.getIsAiDrama());
        // The view r2 is hidden on every bind, whatever the item holds.
        viewById.setVisibility(View.GONE);
        tvRight.setText(item.getName());
        // No watched episode (0) is shown as episode 1, e.g. total 20 gives "1集/20集".
        if (item.getWatchedEpisodeNo() == 0) {
            tvRight2.setText("1" + "集" + "/" + item.getTotalEpisode() + "集");
        } else {
            tvRight2.setText(item.getWatchedEpisodeNo() + "集" + "/" + item.getTotalEpisode() + "集");
        }


        // The id is boxed as a Long so the membership test against the view model's selected ids
        // compares Long values.
        Long id = Long.valueOf(item.getId());
        // Edit mode is applied on every bind because recycled cells would otherwise keep the
        // previous cell's visibility.
        if (collectViewModel.isEditMode()) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
        // The check icon is set whether or not edit mode is on: q when selected, s otherwise.
        if (collectViewModel.getSelectedIds().contains(id)) {
            ivLeft3.setImageResource(R.mipmap.q);
        } else {
            ivLeft3.setImageResource(R.mipmap.s);

        }

    }
}
