/*
 * Lists resolution options and highlights the row at selectedPosition. Each bind wraps the row in
 * a data-binding holder, passes the item and selected index to the binding, then colors the title
 * and subtitle. A selected first row gets a gradient on both texts; another selected row gets
 * colors U and u, and unselected rows get Z and v. setSelectedPosition rebinds every row.
 */
package com.dornevia.duanju.view.play.adapter;

import model.ResolutionItem;

import app.common.TextGradient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemResolutionRatioBinding;

import java.util.List;

/**
 * 列表适配器
 */
public class ResolutionRatioAdapter extends BaseQuickAdapter<ResolutionItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is shown as selected until setSelectedPosition is called.
     */
    public int selectedPosition;
    public ResolutionRatioAdapter(int layoutResId, @Nullable List<ResolutionItem> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, ResolutionItem item) {
        // Wraps the existing item view on each bind so that its data binding can be read.
        BaseDataBindingHolder<ItemResolutionRatioBinding> holder = new BaseDataBindingHolder(helper.itemView);
        int selectedColor;
        int unselectedColor;
        // Without a binding on the view, for example when the layout is not a data-binding layout,
        // the row is left unbound.
        if(holder.getDataBinding() != null) {
            if (selectedPosition == helper.getBindingAdapterPosition()) {
                selectedColor = helper.getBindingAdapterPosition() == 0 ? ContextCompat.getColor(getContext(), R.color.H) : ContextCompat.getColor(getContext(), R.color.U);
                unselectedColor = selectedPosition == helper.getBindingAdapterPosition() ? helper.getBindingAdapterPosition() == 0 ? ContextCompat.getColor(getContext(), R.color.H) : ContextCompat.getColor(getContext(), R.color.u) : ContextCompat.getColor(getContext(), R.color.v);
            } else {
                selectedColor = ContextCompat.getColor(getContext(), R.color.Z);
                unselectedColor = selectedPosition == helper.getBindingAdapterPosition() ? helper.getBindingAdapterPosition() == 0 ? ContextCompat.getColor(getContext(), R.color.H) : ContextCompat.getColor(getContext(), R.color.u) : ContextCompat.getColor(getContext(), R.color.v);

            }
            holder.getDataBinding().setRatio(item);
            holder.getDataBinding().setSelectedRatio(selectedPosition);
            // The gradient is used only when row 0 is the selected row; every other row takes the
            // two plain colors computed above.
            if (selectedPosition == 0 && selectedPosition == helper.getBindingAdapterPosition()) {
                TextGradient.applyGradientLater(holder.getDataBinding().tvTitle, ContextCompat.getColor(getContext(), R.color.R), ContextCompat.getColor(getContext(), R.color.S));
                TextGradient.applyGradientLater(holder.getDataBinding().tvSubtitle, ContextCompat.getColor(getContext(), R.color.R), ContextCompat.getColor(getContext(), R.color.S));
            } else {
                holder.getDataBinding().tvTitle.setTextColor(selectedColor);
                holder.getDataBinding().tvSubtitle.setTextColor(unselectedColor);
            }
            // Applies the binding at once, so a recycled row is not drawn with its previous item's
            // values.
            holder.getDataBinding().executePendingBindings();
        }
    }

    /**
     * Both the old and the new selected rows change, so the whole list is rebound rather than a
     * single item.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition=position;
        notifyDataSetChanged();
    }

}
