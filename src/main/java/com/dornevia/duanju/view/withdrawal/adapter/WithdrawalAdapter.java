/*
 * Lists withdrawal amount options, binding each cash config to a data-binding row. The row whose
 * cash id matches the selected id gets one background and every other row gets another. Callers
 * change the selection through setSelectedCashId.
 */
package com.dornevia.duanju.view.withdrawal.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWithdrawalBinding;
import com.dornevia.duanju.http.api.AccountEithdrawalApi;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<AccountEithdrawalApi.CashConfig, BaseViewHolder> {

    /**
     * The initial value "-1" highlights no row unless some config's cash id is itself "-1".
     */
    public String selectedCashId = "-1";

    public WithdrawalAdapter(@Nullable List<AccountEithdrawalApi.CashConfig> data) {
        super(R.layout.c2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountEithdrawalApi.CashConfig item) {
        BaseDataBindingHolder holder = new BaseDataBindingHolder(helper.itemView);
        // When no binding is found, nothing is set, including the background.
        if (holder.getDataBinding() != null) {
            ((ItemWithdrawalBinding)holder.getDataBinding()).setCashConfig(item);
            Drawable bg;
            // TextUtils.equals treats two nulls as equal, so a null cash id matches a null
            // selection.
            if (TextUtils.equals(selectedCashId, item.getCashId())) {
                bg = ContextCompat.getDrawable(getContext(), R.drawable.a);
            } else {
                bg = ContextCompat.getDrawable(getContext(), R.drawable.j);
            }
            ((ItemWithdrawalBinding)holder.getDataBinding()).setItemBackground(bg);
            ((ItemWithdrawalBinding)holder.getDataBinding()).executePendingBindings();
        }
    }

    /**
     * Only stores the id and notifies nothing. Rows already on screen keep their old background
     * until they are bound again.
     */
    public void setSelectedCashId(String selectedCashId) {
        this.selectedCashId = selectedCashId;
    }
}
