/*
 * Binds each search-history string into the tv_history text view of one row. The strings come from
 * the BaseQuickAdapter base class's data list.
 */
package com.dornevia.duanju.view.search.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.q_search_history);
    }


    @Override
    public void convert(BaseViewHolder holder, String s) {
        TextView tv = holder.getView(R.id.tv_history);
        tv.setText(s);
    }
}
