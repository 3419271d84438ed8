// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

/** Request logging, on when EasyConfig.setLogEnabled(true). */
public final class EasyLog {
    public static void printLog(HttpRequest<?> request, String text) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.i("EasyHttp", (request != null ? request.getRequestApi() + " " : "") + text);
        }
    }

    public static void printJson(HttpRequest<?> request, String json) {
        printLog(request, json);
    }
}
