/*
 * Binds one order row. The order type picks the cover image and the title. The row then gets the
 * status text and its color, the creation time, the original and paid amounts, the type
 * description and the gifted-coin line.
 */
package com.dornevia.duanju.view.mine.order.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import app.common.NetworkUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.MyorderApi;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<MyorderApi.Bean.DataListBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<MyorderApi.Bean.DataListBean> data) {
        super(R.layout.i1, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyorderApi.Bean.DataListBean item) {
        // Every cover is drawn with corners rounded to a radius of 10 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageView img1 = baseViewHolder.getView(R.id.W2);
        // Types 1 and 3 show a bundled image and type 2 shows the video's own cover. Any other
        // type leaves the image and title as the recycled view last had them.
        switch (item.getOrderType()) {
            case 1:
                Glide.with(getContext()).load(R.mipmap.T).apply(options).into(img1);
                baseViewHolder.setText(R.id.Y2, item.getTemplateItemName());
                break;
            case 2:
                Glide.with(getContext()).load(item.getVideoCover()).apply(options).into(img1);
                baseViewHolder.setText(R.id.Y2, item.getVideoName());
                break;
            case 3:
                Glide.with(getContext()).load(R.mipmap.Z).apply(options).into(img1);
                // A type 3 title is the count with 看点 appended, so a count of 30 becomes "30看点".
                baseViewHolder.setText(R.id.Y2, item.getRealityNum() + "看点");
                break;
        }
        baseViewHolder.setText(R.id.Z2, item.getOrderStatusDesc());
        // Status 1 gets one color and every other status gets the second.
        baseViewHolder.setTextColor(R.id.Z2, ContextCompat.getColor(getContext(), item.getOrderStatus() == 1 ? R.color.L : R.color.y));
        baseViewHolder.setText(R.id.a3, item.getCreateTime());
        // Both amounts come in yuan and are only formatted.
        baseViewHolder.setText(R.id.X2, NetworkUtils.formatAmount(item.getOriginOrderAmount()));
        baseViewHolder.setText(R.id.S2, item.getOrderTypeDesc());
        baseViewHolder.setText(R.id.T2, NetworkUtils.formatAmount(item.getOrderAmountYuan()));
        // Both gift views hide together when no coins are given. With 5 coins they show "5看点".
        baseViewHolder.setGone(R.id.U2, item.getGiveMcoin() == 0);
        baseViewHolder.setGone(R.id.V2, item.getGiveMcoin() == 0);
        baseViewHolder.setText(R.id.V2, item.getGiveMcoin() + "看点");

    }
}
