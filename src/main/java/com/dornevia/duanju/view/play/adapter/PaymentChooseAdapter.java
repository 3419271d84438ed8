package com.dornevia.duanju.view.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemChoosePaymentBinding;

import bean.PackageItemBean;

import java.util.List;

/**
 * Binds PackageItemBean rows through ItemChoosePaymentBinding, giving each row the shared
 * selectedPosition. The layout compares that value with the row to draw the selection.
 */
public class PaymentChooseAdapter extends BaseQuickAdapter<PackageItemBean, BaseViewHolder> {
    /**
     * The default -1 matches no row, since positions start at 0.
     */
    public int selectedPosition = -1;

    public PaymentChooseAdapter(@Nullable List<PackageItemBean> dataList) {
        super(R.layout.O0, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, PackageItemBean item) {
        BaseDataBindingHolder<ItemChoosePaymentBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            // The same value goes to every row. The layout itself must tell whether this row is
            // the selected one.
            dataBindingHolder.getDataBinding().setSelectedPosition( selectedPosition);
            dataBindingHolder.getDataBinding().executePendingBindings();
        }
    }

    /**
     * Redraws the whole list, so the previously selected row loses its highlight as well.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
