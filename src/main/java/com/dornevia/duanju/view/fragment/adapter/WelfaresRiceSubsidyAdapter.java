/*
 * Binds rice-subsidy task items into a data-bound child layout, choosing background, title and
 * text colour from the item's status unless the whole list is highlighted. convert computes the
 * three values first, then hands them with the item to the binding and flushes it. setHighlighted
 * flips the override that convert reads on later binds. Taps on the receive button go to the
 * adapter's child-click listener.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresRiceSubsidyChildBinding;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

public class WelfaresRiceSubsidyAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    /**
     * Highlighting keeps each item's own title, so the fixed texts for status 6 and 1 appear only
     * while this is false.
     */
    public boolean highlighted;
    public WelfaresRiceSubsidyAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.item_welfares_rice_subsidy_child, data);
        // Registers tv_receive so its taps are reported through the adapter's child-click listener
        // instead of as a row click.
        addChildClickViewIds(R.id.tv_receive);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListApi.Bean.TaskListBean.ItemListBean bean) {
        BaseDataBindingHolder<ViewDataBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        // With no binding, nothing is set and the row keeps its previous content.
        if(dataBindingHolder.getDataBinding() != null) {
            Drawable backdrawable;
            String title = bean.getTitle();
            int textcolor;
            // Highlighted items always use the active style, regardless of status
            if (highlighted) {
                textcolor = ContextCompat.getColor(getContext(), R.color.text_highlight);
                backdrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_available);
            } else {
                // Status 2 keeps the item title. Status 6 and 1 share the makeup background and
                // highlight colour but replace the title with fixed text. Any other status uses
                // the normal colour and background.
                if (bean.getStatus() == 2) {
                    backdrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_available);
                    textcolor = ContextCompat.getColor(getContext(), R.color.text_highlight);
                } else if (bean.getStatus() == 6) {
                    textcolor = ContextCompat.getColor(getContext(), R.color.text_highlight);
                    backdrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_makeup);
                    title = "看视频补领";
                }  else if (bean.getStatus() == 1) {
                    backdrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_makeup);
                    textcolor = ContextCompat.getColor(getContext(), R.color.text_highlight);
                    title = "领取补贴";
                }  else {
                    title = bean.getTitle();
                    textcolor = ContextCompat.getColor(getContext(), R.color.text_normal);
                    backdrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_normal);
                }
            }
            ((ItemWelfaresRiceSubsidyChildBinding) dataBindingHolder.getDataBinding()).setItem(bean);
            ((ItemWelfaresRiceSubsidyChildBinding) dataBindingHolder.getDataBinding()).setBackground(backdrawable);
            ((ItemWelfaresRiceSubsidyChildBinding) dataBindingHolder.getDataBinding()).setTitle(title);
            ((ItemWelfaresRiceSubsidyChildBinding) dataBindingHolder.getDataBinding()).setTextColor(textcolor);
            ((ItemWelfaresRiceSubsidyChildBinding) dataBindingHolder.getDataBinding()).executePendingBindings();
        }

    }
    /**
     * Only stores the flag; rows already on screen keep their style until convert runs for them
     * again.
     */
    public void setHighlighted(boolean highlighted){
        this.highlighted = highlighted;
    }
}
