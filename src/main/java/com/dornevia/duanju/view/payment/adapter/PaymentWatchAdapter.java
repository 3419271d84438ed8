/*
 * Binds MoneyBean price rows through ItemAmountBinding data binding. selectedId marks one row as
 * chosen. Each bind picks one of four background drawables from two facts: whether the row is
 * selected and whether playletType is 1. The selectedView marker is shown only on the selected
 * row, and the tag view is animated on every bind.
 */
package com.dornevia.duanju.view.payment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemAmountBinding;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.utils.ViewUtils;

import java.util.List;

public class PaymentWatchAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    /**
     * -1 means no row is selected, unless some item really has id -1. The comparison is against
     * MoneyBean.getId(), not against list position.
     */
    public int selectedId = -1;
    public List dataList;
    public Context context;
    public String placeholder = "";

    public PaymentWatchAdapter(Context context, @Nullable List<MoneyBean> dataList) {
        super(R.layout.M0, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void convert(BaseViewHolder holder, MoneyBean item) {
        // Wraps the recycled item view to reach its binding. If the view has no data binding, the
        // row is left exactly as inflated.
        BaseDataBindingHolder<ItemAmountBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            dataBindingHolder.getDataBinding().setSelectedId(selectedId);

            Drawable drawable;
            // For example, with selectedId 5: an item with id 5 and playletType 1 gets drawable b
            // and a visible selectedView; an item with id 6 and playletType 2 gets J and a hidden
            // selectedView.
            if (selectedId == item.getId()) {
                if(item.getPlayletType()==1){
                    drawable= ContextCompat.getDrawable(getContext(), R.drawable.b);
                }else{
                    drawable= ContextCompat.getDrawable(getContext(), R.drawable.c);
                }
                dataBindingHolder.getDataBinding().selectedView.setVisibility(View.VISIBLE);
            } else {
                if(item.getPlayletType()==1){
                    drawable= ContextCompat.getDrawable(getContext(), R.drawable.t);
                }else{
                    drawable= ContextCompat.getDrawable(getContext(), R.drawable.J);
                }
                dataBindingHolder.getDataBinding().selectedView.setVisibility(View.GONE);
            }
            dataBindingHolder.getDataBinding().setItemBackground(drawable);
            // Applies the bound values at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item's data.
            dataBindingHolder.getDataBinding().executePendingBindings();
            ViewUtils.animateTag(dataBindingHolder.getDataBinding().tagView);

        }
    }



    /**
     * Only stores the id. The adapter is not notified, so the caller must refresh the list before
     * the highlight moves.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
    }
}
