// Stand-in for ByteDance's install-attribution SDK BDConvert (not served): init accepts the app and activity and sends nothing.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public enum BDConvert {
    INSTANCE;

    public void init(Context context, Activity activity) {
    }
}
