/*
 * Binds one points-record row: the main title and creation time are set first, then the record
 * type decides how the point amount is signed and whether the two key/value subtitle rows are
 * shown. Each subtitle string is split at its full-width colon into a key label and a value label.
 */
package com.dornevia.duanju.view.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.MpointRecordApi;

public class MpointRecordAdapter extends BaseQuickAdapter<MpointRecordApi.Bean.DataListBean, BaseViewHolder> {

    public MpointRecordAdapter() {
        super(R.layout.g1);
    }

    @Override
    public void convert(BaseViewHolder holder, MpointRecordApi.Bean.DataListBean item) {

        TextView missionTitle = holder.getView(R.id.R2);
        TextView tvAdd = holder.getView(R.id.J2);

        TextView keyOne = holder.getView(R.id.O2);
        TextView valueOne = holder.getView(R.id.Q2);

        LinearLayout layoutOne = holder.getView(R.id.P2);

        TextView keyTwo = holder.getView(R.id.K2);
        TextView valueTwo = holder.getView(R.id.M2);
        LinearLayout layoutTwo = holder.getView(R.id.L2);
        TextView tvTime = holder.getView(R.id.N2);

        missionTitle.setText(item.getMainTitle());
        tvTime.setText(item.getCreateTime());

        // recordType is a primitive int, so each equals call boxes it before comparing; values
        // other than 1, 2 and 3 match no branch, and only the title and time are set.
        int recordType = item.getRecordType();

        if (Integer.valueOf(1).equals(recordType)) {
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            bindSubTitleOne(keyOne, valueOne, item.getSubTitleOne());
            bindSubTitleTwo(keyTwo, valueTwo, item.getSubTitleTwo());
            tvAdd.setText("+" + item.getPointNum());
        } else if (Integer.valueOf(2).equals(recordType)) {
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            bindSubTitleOne(keyOne, valueOne, item.getSubTitleOne());
            bindSubTitleTwo(keyTwo, valueTwo, item.getSubTitleTwo());
            // Type 2 adds no sign, so any sign comes from the number itself; type 1 prefixes "+",
            // and type 3 prefixes "-" and hides both subtitle rows.
            tvAdd.setText(item.getPointNum() + "");
        } else if (Integer.valueOf(3).equals(recordType)) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            tvAdd.setText("-" + item.getPointNum());
        }

    }

    public final void bindSubTitleOne(TextView tvKey, TextView tvValue, String subTitle) {
        // A null subtitle returns early, leaving both views with whatever text they already held.
        if (subTitle == null) return;
        if (subTitle.contains("：")) {
            // The -1 limit keeps trailing empty strings, so a string that contains the colon
            // always gives at least two parts: "A：B" shows "A：" and "B", "A：" shows "A：" and "",
            // and in "A：B：C" the "C" is dropped.
            String[] parts = subTitle.split("：", -1);
            String key = parts[0];
            String value = parts[1];
            tvKey.setText(key + "：");
            tvValue.setText(value);
        } else {
            tvKey.setText(subTitle);
            tvValue.setText("");
        }
    }

    public final void bindSubTitleTwo(TextView tvKey, TextView tvValue, String subTitle) {
        if (subTitle == null) return;
        if (subTitle.contains("：")) {
            String[] parts = subTitle.split("：", -1);
            String key = parts[0];
            String value = parts[1];
            tvKey.setText(key + "：");
            tvValue.setText(value);
        } else {
            tvKey.setText(subTitle);
            tvValue.setText("");
        }
    }

}
