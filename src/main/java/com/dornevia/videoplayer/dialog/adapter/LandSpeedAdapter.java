/*
 * Binds speed items into a list through ItemSpeedLandBinding, flagging the row whose adapter
 * position equals selectedPosition as selected and enlarging its text. setSelectedPosition updates
 * that shared index and rebinds all rows.
 */
package com.dornevia.videoplayer.dialog.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.databinding.ItemSpeedLandBinding;

import model.SpeedItem;

import java.util.List;

/**
 * <pre>
 *     desc  :  速度
 * </pre>
 */
public class LandSpeedAdapter extends BaseQuickAdapter<SpeedItem, BaseViewHolder> {

    /**
     * Index of the selected row, compared with each row's binding position. It defaults to the
     * first row.
     */
    public int selectedPosition = 0;

    public LandSpeedAdapter(int layoutResId, @Nullable List<SpeedItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpeedItem item) {
        BaseDataBindingHolder<ViewDataBinding> rdViewBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        // Rows whose layout yields no binding are skipped entirely, including the text size change
        // below.
        if (rdViewBindingHolder.getDataBinding() != null) {
            ((ItemSpeedLandBinding) rdViewBindingHolder.getDataBinding()).setItem(item);
            ((ItemSpeedLandBinding) rdViewBindingHolder.getDataBinding()).setSelected(selectedPosition == baseViewHolder.getBindingAdapterPosition());
            ((ItemSpeedLandBinding) rdViewBindingHolder.getDataBinding()).executePendingBindings();
            TextView titleView = rdViewBindingHolder.findView(R.id.speed_text);
            // This runs after executePendingBindings, so it takes effect after whatever the
            // binding has just applied. The selected row gets 15sp and the others 13sp; for
            // example, selectedPosition 1 makes row 1 15sp and rows 0 and 2 13sp.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedPosition == baseViewHolder.getBindingAdapterPosition() ? 15 : 13);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Both the previously selected row and the newly selected row must be rebound to swap
        // their state and size, so the whole list is refreshed.
        notifyDataSetChanged();
    }
}
