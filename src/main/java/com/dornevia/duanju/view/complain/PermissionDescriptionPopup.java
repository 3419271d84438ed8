/*
 * Bottom sheet shown before image picking on the complaint form. Its confirm button stores the
 * string 已明示 under the key PiscuterImageAddPermissions in MmkvStore, then calls the activity's
 * pickImages and dismisses the sheet. getMaxHeight and getMaxWidth keep the base sizes.
 */
package com.dornevia.duanju.view.complain;

import app.common.MmkvStore;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

public class PermissionDescriptionPopup extends BottomPopupView {

    public ComplainActivity activity;

    public PermissionDescriptionPopup(@NonNull Context context, ComplainActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.l2;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //确定以后存储到本地
        TextView confirmView = findViewById(R.id.r7);
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before pickImages runs, so the stored value is already in place when the
                // activity starts picking.
                MmkvStore.putString("PiscuterImageAddPermissions", "已明示");
                activity.pickImages();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
