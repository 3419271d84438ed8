/*
 * Binds speed items into a list through ItemSpeedBinding. The row at selectedPosition is marked
 * selected in its binding and drawn in larger text. It follows the same steps as LandSpeedAdapter,
 * but with a different binding class.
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
import com.dornevia.videoplayer.databinding.ItemSpeedBinding;

import model.SpeedItem;

import java.util.List;

/**
 * <pre>
 *     desc  :  速度
 * </pre>
 */
public class SpeedAdapter extends BaseQuickAdapter<SpeedItem, BaseViewHolder> {

    /**
     * Selected row index. It starts at zero and is checked against each holder's binding position
     * in convert.
     */
    public int selectedPosition = 0;

    public SpeedAdapter(int layoutResId, @Nullable List<SpeedItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpeedItem item) {
        BaseDataBindingHolder<ViewDataBinding> rdViewBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        // If the item view has no data binding, nothing is set for that row.
        if (rdViewBindingHolder.getDataBinding() != null) {
            ((ItemSpeedBinding) rdViewBindingHolder.getDataBinding()).setItem(item);
            ((ItemSpeedBinding) rdViewBindingHolder.getDataBinding()).setSelected(selectedPosition == baseViewHolder.getBindingAdapterPosition());
            ((ItemSpeedBinding) rdViewBindingHolder.getDataBinding()).executePendingBindings();
            TextView titleView = rdViewBindingHolder.findView(R.id.speed_text);
            // Applied after the pending bindings run. A match with selectedPosition gives 15sp and
            // any other row gives 13sp, so only one row is enlarged at a time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedPosition == baseViewHolder.getBindingAdapterPosition() ? 15 : 13);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row clears the old selection's flag and size as well as setting the new
        // ones.
        notifyDataSetChanged();
    }
}
