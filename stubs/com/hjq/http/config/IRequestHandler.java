// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    /** Turns the response into an object of the listener's type. */
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    default Exception downloadFail(HttpRequest<?> httpRequest, Exception e) {
        return requestFail(httpRequest, e);
    }

    default Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime) {
        return null;
    }

    default boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result) {
        return false;
    }

    default void clearCache() {
    }
}
