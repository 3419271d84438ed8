// Stand-in for Aliyun push's notification-opened helper (not served): reports a notification only when the intent carries one (title, summary, extras as "ext" JSON).
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        if (intent == null || listener == null || !intent.hasExtra("title")) {
            return;
        }
        Map<String, String> ext = new HashMap<>();
        String json = intent.getStringExtra("ext");
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    ext.put(k, o.optString(k));
                }
            } catch (JSONException ignored) {
                // not a push payload: report it without extras
            }
        }
        listener.onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), ext);
    }
}
