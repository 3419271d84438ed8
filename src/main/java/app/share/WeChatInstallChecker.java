/*
 * Reports whether WeChat is installed by creating a separate API instance, registering the
 * configured app ID on it, and querying the SDK.
 */
package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

public class WeChatInstallChecker {

    /**
     * 检测是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(AppConfig.WX_APP_ID);
        return wxApi.isWXAppInstalled();
    }

}
