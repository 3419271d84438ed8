/*
 * Receives the WeChat SDK's result after a WeChat Pay attempt: onCreate hands the launching intent
 * to the SDK, which calls back onResp. For a pay response, cancel or error and success each post a
 * UrlHolder on the default EventBus, then close the activity.
 */
package com.dornevia.duanju.wxapi;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.model.UrlHolder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK instance is built on each onCreate from AppConfig.WX_APP_ID and is not kept in a
        // field.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than -2, -1 and 0 match no case, so nothing is posted and finish is not
            // called; the same holds for responses of other types.
            switch (resp.errCode) {
                case -2://用户取消
                case -1:// 错误
                    EventBus.getDefault().post(new UrlHolder("充值失败"));
                    finish();
                    break;
                case 0:// 成功
                    EventBus.getDefault().post(new UrlHolder("充值成功"));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
