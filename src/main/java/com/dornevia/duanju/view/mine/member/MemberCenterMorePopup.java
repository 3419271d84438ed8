/*
 * Bubble-style popup attached to an anchor view, offering one entry that opens the rule
 * explanation page. onCreate colours the bubble, lifts it 10dp and wires that entry.
 */
package com.dornevia.duanju.view.mine.member;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

import com.dornevia.duanju.utils.DensityUtils;

public class MemberCenterMorePopup extends BubbleAttachPopupView {


    @Override
    public void onCreate() {
        super.onCreate();
        setBubbleBgColor(getContext().getColor(R.color.Y));
        // The negative translation moves the bubble 10dp up, converted to pixels for the current
        // screen density.
        setTranslationY(-DensityUtils.dpToPx(10.0F));
        finReViews();
    }

    private void finReViews() {
        findViewById(R.id.L4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before RuleExplainActivity starts, and the click is then
                // reported to the analytics helper.
                dismiss();
                ActivityUtils.startActivity(RuleExplainActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public MemberCenterMorePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.q2;
    }
}
