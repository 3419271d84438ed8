// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.listener;

/** Result listener; called on the main thread. T is the type the response is parsed into. */
public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpFail(Exception e);
}
