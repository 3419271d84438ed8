/*
 * Styles a row of watch-ad reward tiles from one stage number, binding each Integer item into a
 * data-bound layout. convert wraps the item view in a data-binding holder and reduces the row's
 * adapter position modulo cycleCount to pick one of three tile slots. stage then decides, slot by
 * slot, whether a tile looks claimed or still on offer. Each path ends by giving one background
 * drawable and a title to the binding, which is then flushed. stage is set at construction but is
 * public and is read again on every bind.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresTaskWatchAdBinding;

import java.util.List;

/**
 * The Integer item is only appended to the tile title, so bean 5 in a claimed tile gives "已领5" and
 * in an unclaimed one "再送5".
 */
public class WelfaresDayWatchAdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Chooses the branch in convert: 0 or less shows every tile unclaimed, 1–2 claims slot 0, 3–4
     * claims slots 0 and 1, and 5 or more shows every tile claimed.
     */
    public int stage;
    // Items cycle through this many visual styles
    public int cycleCount = 3;
    /**
     * stage is stored with no range check; values outside 1–4 fall into the all-claimed or
     * all-unclaimed branches.
     */
    public WelfaresDayWatchAdAdapter(@Nullable List<Integer> data,int stage) {
        super(R.layout.item_welfares_task_watch_ad, data);
        this.stage = stage;
    }

    /**
     * Every style decision ends in the binding, and executePendingBindings applies them at once,
     * so a reused row does not show the previous item's values for a frame.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer bean) {
        // Assigned on every path through the stage and slot branches, and passed to the binding's
        // background variable once at the end.
        Drawable backdrawable;
        // A fresh holder is built over the same itemView on each bind; if it yields no binding,
        // the whole bind is skipped and the row keeps whatever it showed before.
        BaseDataBindingHolder<ViewDataBinding> dataBindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if(dataBindingHolder.getDataBinding() != null){
            ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setIconColor(holder.getBindingAdapterPosition()*2+1);
            // Slot index from the adapter position, e.g. position 4 gives 4 % 3 = 1. The icon
            // colour above is position*2+1 instead, so positions 0, 1, 2 give 1, 3, 5. With no
            // adapter position (-1), Java's remainder is -1 and every slot test below takes its
            // else branch.
            int position = holder.getBindingAdapterPosition()%cycleCount;
            ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTextColor(position);
            // Every branch sets badge visibility, count label background and colour, container
            // background and title. Rows are recycled, so any property left unset would keep the
            // previous row's look.
            if(stage >= 1 && stage < 5) {
                if(stage >= 3){
                    // At stage 3–4, slot 0 uses its completed drawable with no badge, while slot 1
                    // is the claimed tile that keeps the badge visible.
                    if(position == 0){
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_first_done);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_watch_ad_claimed_label));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_claimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("已领"+bean);
                    }else if(position == 1){
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.VISIBLE);
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_second);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_watch_ad_claimed_label));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_claimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("已领"+bean);
                    }else{
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(null);
                        // Slot 2 stays unclaimed, and the label background is cleared to null so a
                        // claimed label from a recycled row does not remain.
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_third);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_unclaimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("再送"+bean);
                    }
                }else{
                    // At stage 1–2 only slot 0 looks claimed and carries the badge; slots 1 and 2
                    // use the unclaimed container, colour and "再送" prefix.
                    if(position == 0){
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.VISIBLE);
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_first);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_watch_ad_claimed_label));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_claimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("已领"+bean);
                    }else if(position == 1){
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(null);
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_second);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_unclaimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("再送"+bean);
                    }else{
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(null);
                        backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_third);
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_unclaimed_text));
                        ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("再送"+bean);
                    }
                }
            }else if(stage >= 5){
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_watch_ad_claimed_label));
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_claimed_text));
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("已领"+bean);
                // From stage 5 on, every slot shares the claimed label, colour, hidden badge and
                // title set above. Only the tile drawable differs, using the done variant for each
                // slot.
                if(position == 0){
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_first_done);
                    ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }else if(position == 1){
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_second_done);
                    ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }else{
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_third_done);
                    ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }
            }else{
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).badgeView.setVisibility(View.GONE);
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setBackground(null);
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).adContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).countText.setTextColor(ContextCompat.getColor(getContext(),R.color.watch_ad_unclaimed_text));
                ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setTitle("再送"+bean);
                // Stage 0 or below: every slot is unclaimed, so only the plain first, second or
                // third drawable varies by slot.
                if(position == 0){
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_first);
                }else if(position == 1){
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_second);
                }else{
                    backdrawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_watch_ad_third);
                }
            }
            ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).setBackground(backdrawable);
            ((ItemWelfaresTaskWatchAdBinding)dataBindingHolder.getDataBinding()).executePendingBindings();
        }

    }
}
