/*
 * Binds one order per row in the complaint's order-picking sheet: time, status, name, cover, type,
 * amount, any bonus 看点 and a check mark. The check mark comes from looking up the row's orderId in
 * the selectedOrders list the sheet shares with this adapter, so the sheet changes that list and
 * calls notifyDataSetChanged to redraw the marks. onBindViewHolder also shows a footer text only
 * on the last row.
 */
package com.dornevia.duanju.view.complain;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.MyorderApi;

import java.util.List;

public class OrderForGoodsComplainAdapter extends BaseQuickAdapter<MyorderApi.Bean.DataListBean, BaseViewHolder> {
    /**
     * Shared with the popup; this adapter only reads it.
     */
    public List<MyorderApi.Bean.DataListBean> selectedOrders;

    /**
     * Set in each convert to the footer view of the row being bound, so onBindViewHolder, running
     * right after it, toggles that row's footer.
     */
    public TextView footerText;
    public List orders;
    public ComplainActivity activity;

    public OrderForGoodsComplainAdapter(ComplainActivity activity, @Nullable List<MyorderApi.Bean.DataListBean> data, List<MyorderApi.Bean.DataListBean> selected) {
        super(R.layout.T0, data);
        this.activity = activity;
        this.orders = data;
        this.selectedOrders = selected;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (footerText != null) {
            // Compares the boxed position with the last index. Example: with 4 rows and no header
            // or footer, only position 3 shows the footer.
            if (Integer.valueOf(position).equals(getItemCount() - 1)) { //最后一行做处理
                footerText.setVisibility(View.VISIBLE);
            } else {
                footerText.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MyorderApi.Bean.DataListBean dataListBean) {


        TextView createTime = baseViewHolder.getView(R.id.a3);
        TextView orderStatusDesc = baseViewHolder.getView(R.id.Z2);
        ImageView orderCover = baseViewHolder.getView(R.id.W2);
        TextView orderName = baseViewHolder.getView(R.id.Y2);
        TextView orderTypeDesc = baseViewHolder.getView(R.id.S2);
        TextView orderAmountYuan = baseViewHolder.getView(R.id.X2);
        TextView orderAmountYuan2 = baseViewHolder.getView(R.id.T2);
        TextView giveMcoinlabel = baseViewHolder.getView(R.id.U2);
        TextView giveMcoin = baseViewHolder.getView(R.id.V2);
        ImageView orderSelect = baseViewHolder.getView(R.id.A2);
        footerText = (TextView) baseViewHolder.getView(R.id.x3);

        createTime.setText(dataListBean.getCreateTime());
        orderStatusDesc.setText(dataListBean.getOrderStatusDesc());
        // Status 1 gets color L and every other status gets color y.
        if (dataListBean.getOrderStatus() == 1) {
            orderStatusDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.L));
        } else {
            orderStatusDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.y));
        }

        //订单封面处理
        //创建圆角图片效果
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Types 1 and 3 use bundled cover images, while type 2 loads the cover from getVideoCover;
        // for any other type neither name nor cover is set here, so a reused row keeps what it
        // showed before.
        Integer orderType = dataListBean.getOrderType();
        //订单类型：1：模板购买订单；2：短剧购买订单；3:看点购买订单
        if (Integer.valueOf(1).equals(orderType)) {//购买模板封面
            orderName.setText(dataListBean.getTemplateItemName());
            Glide.with(activity)
                    .load(R.mipmap.T)
                    .apply(requestOptions) // 应用变换
                    .into(orderCover);
        } else if (Integer.valueOf(2).equals(orderType)) {//短剧封面处理
            orderName.setText(dataListBean.getVideoName());
            Glide.with(activity)
                    .load(dataListBean.getVideoCover())
                    .apply(requestOptions) // 应用变换
                    .into(orderCover);
        } else if (Integer.valueOf(3).equals(orderType)) {//看点封面处理
            // Example: a realityNum of 50 gives the name "50看点".
            orderName.setText(dataListBean.getRealityNum() + "看点");
            Glide.with(activity)
                    .load(R.mipmap.Z)
                    .apply(requestOptions) // 应用变换
                    .into(orderCover);
        }
        //订单类型描述
        orderTypeDesc.setText(dataListBean.getOrderTypeDesc());
        //订单金额
        orderAmountYuan.setText("" + dataListBean.getOrderAmountYuan());
        orderAmountYuan2.setText(dataListBean.getOrderAmountYuan());
        //是否赠送看点
        Integer mCoin = dataListBean.getGiveMcoin();
        // A bonus of 0 hides both the label and the value; any other value makes both visible and
        // is shown with the 看点 suffix.
        if (Integer.valueOf(0).equals(mCoin)) {
            giveMcoinlabel.setVisibility(View.GONE);
            giveMcoin.setVisibility(View.GONE);
        } else {
            giveMcoinlabel.setVisibility(View.VISIBLE);
            giveMcoin.setVisibility(View.VISIBLE);
            //设置赠送看点数
            giveMcoin.setText(mCoin + "看点");
        }

        // An empty selection skips the search and shows the unselected mark r; otherwise mark p
        // appears when any selected order has this row's orderId.
        if (selectedOrders.size() > 0) {
            MyorderApi.Bean.DataListBean findObj = selectedOrders.stream()
                    .filter(o -> isSameOrder(dataListBean, o))
                    .findAny()
                    .orElse(null);
            if (findObj != null) {
                Glide.with(activity)
                        .load(R.mipmap.p)
                        .into(orderSelect);
            } else {
                Glide.with(activity)
                        .load(R.mipmap.r)
                        .into(orderSelect);
            }
        } else {
            Glide.with(activity)
                    .load(R.mipmap.r)
                    .into(orderSelect);
        }
    }


    /**
     * Matches orders by orderId alone, calling equals on the selected entry's id.
     */
    private boolean isSameOrder(MyorderApi.Bean.DataListBean dataListBean, MyorderApi.Bean.DataListBean o) {
        return o.getOrderId().equals(dataListBean.getOrderId());
    }


}
