/*
 * Binds check-in day cells and marks as claimable the cell whose signDate equals selectedDate.
 */
package com.dornevia.duanju.view.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.databinding.ItemWelfaresSignChildBinding;
import com.dornevia.duanju.http.api.CheckInListApi;

import java.util.List;

public class WelfaresChildSignAdapter extends BaseQuickAdapter<CheckInListApi.Bean.SignDataListBean, BaseViewHolder> {

    /**
     * Read during each bind; setSelectedDate only stores it, so rows already on screen keep their
     * old claimable state until they are rebound.
     */
    public int                            selectedDate;

    public WelfaresChildSignAdapter(int layoutResId, @Nullable List<CheckInListApi.Bean.SignDataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CheckInListApi.Bean.SignDataListBean data) {
        BaseDataBindingHolder<ItemWelfaresSignChildBinding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (bindingHolder.getDataBinding()!=null) {
            bindingHolder.getDataBinding().setSignData(data);
            // Boxing selectedDate and calling equals gives false for a null signDate instead of
            // throwing on unboxing.
            bindingHolder.getDataBinding().setClaimable(Integer.valueOf(selectedDate).equals(data.getSignDate()));
            bindingHolder.getDataBinding().executePendingBindings();
        }
    }

    public void setSelectedDate(int selectedDate) {
        this.selectedDate = selectedDate;
    }

}
