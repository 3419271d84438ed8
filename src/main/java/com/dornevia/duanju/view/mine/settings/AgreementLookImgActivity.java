/*
 * Shows a titled agreement image loaded by Glide, with a view that closes the page when tapped.
 * start writes title and imgUrl into the launch bundle. initData reads them back from the intent,
 * sets the title text and loads the image.
 */
package com.dornevia.duanju.view.mine.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityAgreementLookImgBinding;

/**
 * 协议图片查看页面
 */
public class AgreementLookImgActivity extends BaseVMActivity<ActivityAgreementLookImgBinding, BaseViewModel> {

    //图片地址
    public String imgUrl;
    public String title;

    /**
     * 页面打开的入口
     */
    public static void start(String title, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("imgUrl", imgUrl);
        ActivityUtils.startActivity(bundle, AgreementLookImgActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_look_img;
    }

    @Override
    public void initData() {
        // The values are read straight from the intent here, so they are null if the extras are
        // absent.
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        binding.textView.setText(title);
        // A null or empty imgUrl leaves firstImage untouched, so no load is started and no error
        // image appears.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // If loading fails, the default image resource is shown instead.
        Glide.with(this).load(imgUrl)
                .error(R.mipmap.ic_default_image).into(binding.firstImage);
    }

    @Override
    public void initView() {
        binding.secondImage.setOnClickListener(this::onBackClick);
    }

    /**
     * Finishes the activity first, then reports the click with the tapped view to the analytics
     * helper.
     */
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
