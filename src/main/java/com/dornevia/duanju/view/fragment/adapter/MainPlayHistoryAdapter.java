/*
 * Binds play-history entries into one item layout: video name, an "episode/updated" line, a
 * Glide-loaded cover and an AI-drama badge. Images load through the Context passed to the
 * constructor rather than the adapter's own context.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.PlayHistoryApi;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.custom.CornerImageView;

public class MainPlayHistoryAdapter extends BaseQuickAdapter<PlayHistoryApi.DataBean.DataListBean, BaseViewHolder> {

    public Context context;
    public MainPlayHistoryAdapter(Context context) {
        super(R.layout.b1);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayHistoryApi.DataBean.DataListBean item) {
        CornerImageView ivLeft = helper.getView(R.id.N3);
        TextView tvRight = helper.getView(R.id.Za);
        TextView tvRight2 = helper.getView(R.id.qa);
        ImageView viewById = helper.getView(R.id.D2);
        tvRight.setText(item.videoName);
        // A null or empty episode number or update count is shown as 1, e.g. episodeNo "" and
        // updateNo "12" give "1集/12集".
        String watchedEpisodeNo = TextUtils.isEmpty(item.episodeNo)?"1":item.episodeNo;
        tvRight2.setText(watchedEpisodeNo + "集/" + (TextUtils.isEmpty(item.updateNo)?"1":item.updateNo) + "集");

        String url = item.videoCover;
        Glide.with(context).load(url).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(ivLeft);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3), item.isAiDrama);
    }
}
