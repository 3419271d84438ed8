/*
 * Binds one share-award row with the same view ids that OrderAdapter uses. It fills in the
 * creation time, a fixed title text, a bundled rounded image, the gifted member days, the recharge
 * channel and the member expiry date, which DateTimeUtils formats.
 */
package com.dornevia.duanju.view.mine.order.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.MyShareAwardApi;
import com.dornevia.duanju.utils.DateTimeUtils;

import java.util.List;

public class ShareAwardAdapter extends BaseQuickAdapter<MyShareAwardApi.Bean, BaseViewHolder> {
    public ShareAwardAdapter(@Nullable List<MyShareAwardApi.Bean> data) {
        super(R.layout.t1, data);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, MyShareAwardApi.Bean item) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageView img1 = baseViewHolder.getView(R.id.W2);
        //时间
        baseViewHolder.setText(R.id.a3, item.getCreateTime());
        //分享奖励
        baseViewHolder.setText(R.id.Z2, "分享奖励");
        Glide.with(getContext()).load(R.mipmap.T).apply(options).into(img1);
        //赠送会员天数
        baseViewHolder.setText(R.id.Y2, "赠送会员" + item.getMemberDay() + "天");
        //充值渠道
        baseViewHolder.setGone(R.id.U2, true);
        baseViewHolder.setText(R.id.V2, "充值渠道：" + item.getChannelInfo());
        //会员到期时间
        baseViewHolder.setText(R.id.S2, "会员到期：" + DateTimeUtils.formatChineseDate(item.getMemberValidTime()));

    }
}
