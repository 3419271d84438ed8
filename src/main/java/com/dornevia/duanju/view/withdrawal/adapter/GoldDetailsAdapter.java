/*
 * Binds each account record to a data-binding item layout, handing the whole record to the
 * generated binding instead of setting views one at a time.
 */
package com.dornevia.duanju.view.withdrawal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemGoldDetailsBinding;
import com.dornevia.duanju.http.api.AccountRecordApi;

import java.util.List;

public class GoldDetailsAdapter extends BaseQuickAdapter<AccountRecordApi.RecordBean, BaseViewHolder> {

    public GoldDetailsAdapter(@Nullable List<AccountRecordApi.RecordBean> data) {
        super(R.layout.Y0, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountRecordApi.RecordBean item) {
        // A binding holder is wrapped around the existing item view on every bind. If no binding
        // is found for that view, the row is left unbound.
        BaseDataBindingHolder holder = new BaseDataBindingHolder(helper.itemView);
        if (holder.getDataBinding() != null) {
            ((ItemGoldDetailsBinding)holder.getDataBinding()).setRecord(item);
        }
    }

}
