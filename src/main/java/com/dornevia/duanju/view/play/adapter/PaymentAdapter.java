package com.dornevia.duanju.view.play.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemPaymentBinding;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.utils.ViewUtils;

import java.util.List;

/**
 * Binds MoneyBean rows through ItemPaymentBinding. selectedId chooses the highlighted row by bean
 * id. The background drawable depends on that selection and on whether playletType equals 1, and
 * the selectedView marker is shown only on the selected row. The tag view is animated after each
 * bind.
 */
public class PaymentAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    /**
     * An id, not a position; -1 leaves every row unselected unless an item's id is -1.
     */
    public int selectedId = -1;

    public PaymentAdapter(@Nullable List<MoneyBean> dataList) {
        super(R.layout.j1, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, MoneyBean item) {
        BaseDataBindingHolder<ItemPaymentBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataBindingHolder.getDataBinding() != null) {
            dataBindingHolder.getDataBinding().setBean(item);
            dataBindingHolder.getDataBinding().setSelectedId(selectedId);

            Drawable drawable;
            // Four outcomes: selected with type 1 gives b, selected otherwise gives c, unselected
            // with type 1 gives t, and unselected otherwise gives J.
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
            // Forces the bound values out before the tag animation starts, so the animation acts
            // on the row's current content.
            dataBindingHolder.getDataBinding().executePendingBindings();
            ViewUtils.animateTag( dataBindingHolder.getDataBinding().tagView);
        }
    }

    /**
     * Does not notify the adapter. The caller has to refresh the list before the new highlight
     * appears.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
    }
}
