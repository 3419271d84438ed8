/*
 * Chooses the login route. It first dismisses any open one-key auth page. If one-key login is
 * available in this environment, it requests a login token with the arguments 2000 and true;
 * otherwise it opens LoginActivity from the given activity.
 */
package com.dornevia.duanju.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dornevia.duanju.view.login.LoginActivity;

import login.onekey.OneKeyLoginHelper;

public class LoginUtils {
    public static void navigateByLoginState(Activity activity) {
        boolean isEnvAvailable = OneKeyLoginHelper.getInstance().isEnvAvailable();
        Log.d("LoginUtils", "一键登录环境检测："+isEnvAvailable);
        OneKeyLoginHelper.getInstance().dismissAuthPage();
        if (isEnvAvailable) {
            OneKeyLoginHelper.getInstance().requestLoginToken(2000, true);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
