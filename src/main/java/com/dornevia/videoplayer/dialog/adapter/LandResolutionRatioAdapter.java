/*
 * Binds resolution items into a list through data binding, and colors each row by whether its
 * adapter position equals selectedPosition. convert works out two text colors, one for ratioView
 * and one for titleView, and treats the row at position 2 separately: when that row is selected,
 * both texts get a two-color gradient through TextGradient instead of flat colors.
 * setSelectedPosition changes the shared index and redraws the rows, because convert reads that
 * field on every bind.
 */
package com.dornevia.videoplayer.dialog.adapter;

import app.common.TextGradient;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.databinding.ItemResolutionRatioLandBinding;

import model.ResolutionRatioItem;

import java.util.List;

/**
 * <pre>
 *     desc  : 清晰度选择
 * </pre>
 */
public class LandResolutionRatioAdapter extends BaseQuickAdapter<ResolutionRatioItem, BaseViewHolder> {

    /**
     * Adapter index of the highlighted row, starting at the first item. It is only compared with
     * each holder's binding position, so a value outside the list highlights no row.
     */
    public int selectedPosition = 0;

    public LandResolutionRatioAdapter(int layoutResId, @Nullable List<ResolutionRatioItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ResolutionRatioItem item) {
        // Wraps the existing item view to reach its binding. When getDataBinding returns null, the
        // whole bind is skipped and the row keeps its inflated look.
        BaseDataBindingHolder<ViewDataBinding> rdViewBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        if (rdViewBindingHolder.getDataBinding() != null) {
            int color;
            int color2;
            // Ratio text color has three cases: the selected row at position 2 gets a fixed color,
            // any other selected row gets ratio_selected, and unselected rows get ratio_normal.
            if (selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
                if (2 == baseViewHolder.getBindingAdapterPosition()) {
                    color = Color.parseColor("#F95C21");
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.ratio_selected);
                }
            } else {
                color = ContextCompat.getColor(getContext(), R.color.ratio_normal);
            }


            // Title color follows the same three cases, but uses fixed color strings instead of
            // resources.
            if (selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
                if (2 == baseViewHolder.getBindingAdapterPosition()) {
                    color2 = Color.parseColor("#F95C21");
                } else {
                    color2 = Color.parseColor("#80EBD309");
                }
            } else {
                color2 = Color.parseColor("#80FFFFFF");
            }

            ((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).setItem(item);
            ((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).setSelectedRatio(selectedPosition);
            // The gradient is used only when position 2 is both the selection and the row being
            // bound. For example, selectedPosition 2 binding row 2 takes this branch, while
            // selectedPosition 1 binding row 2 falls back to the flat colors chosen above.
            if (selectedPosition == 2 && selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
                int color3 = Color.parseColor("#FFB3F8");
                int color4 = Color.parseColor("#FFDDAE");
                TextGradient.applyGradientLater(((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).ratioView,
                        color3, color4);
                TextGradient.applyGradientLater(((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).titleView,
                        color3, color4);
            } else {
                ((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).ratioView.setTextColor(color);
                ((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).titleView.setTextColor(color2);
            }


            ((ItemResolutionRatioLandBinding) rdViewBindingHolder.getDataBinding()).executePendingBindings();
        }
    }

    /**
     * The index is stored unchecked. notifyDataSetChanged rebinds every row, so the old highlight
     * is cleared and the new one is drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
