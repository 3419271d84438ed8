// Stand-in for the carrier one-click login SDK's ReflectionUtils (com.mobile.auth, a sign-in service that can't be
// had): the activity on top, as the app's own activity tracking sees it.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReflectionUtils {

    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
