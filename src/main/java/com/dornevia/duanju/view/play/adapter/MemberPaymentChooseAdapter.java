package com.dornevia.duanju.view.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemMemberChoosePaymentBinding;

import bean.PackageItemBean;

import java.util.List;

/**
 * Binds PackageItemBean rows through ItemMemberChoosePaymentBinding. It hands the layout the
 * adapter-wide selectedPosition, and the layout decides how a selected row looks.
 */
public class MemberPaymentChooseAdapter extends BaseQuickAdapter<PackageItemBean, BaseViewHolder> {
    /**
     * -1 selects nothing, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public MemberPaymentChooseAdapter(@Nullable List<PackageItemBean> dataList) {
        super(R.layout.d1, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, PackageItemBean item) {
        BaseDataBindingHolder<ItemMemberChoosePaymentBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            // Every row receives the same selectedPosition, so the layout itself must compare it
            // against the row's own position to decide the highlight.
            dataBindingHolder.getDataBinding().setSelectedPosition( selectedPosition);
            dataBindingHolder.getDataBinding().executePendingBindings();
        }
    }

    /**
     * Rebinds all rows so that both the old and the new selection redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
