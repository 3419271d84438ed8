/*
 * Lazily opens one MMKV store behind a synchronized getter, so concurrent first calls share one
 * instance. Cache keys are built from the request's api path, a newline, then the api object as
 * JSON.
 */
package com.dornevia.base.http.mode;

import com.google.gson.Gson;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

/** Store of cached http results, keyed by request path and parameters. */
public class HttpCacheManager {

    private static MMKV sMmkv;

    public static synchronized MMKV getMmkv() {
        if (sMmkv == null) {
            sMmkv = MMKV.mmkvWithID("http_cache_id");
        }
        return sMmkv;
    }

    public static String generateCacheKey(HttpRequest<?> httpRequest) {
        return httpRequest.getRequestApi().getApi() + "\n" + new Gson().toJson(httpRequest.getRequestApi());
    }
}
