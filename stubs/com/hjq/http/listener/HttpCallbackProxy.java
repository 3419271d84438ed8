// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.listener;

/** Forwards results to another listener (which may be null); subclasses name the result type. */
public class HttpCallbackProxy<T> implements OnHttpListener<T> {

    private final OnHttpListener mSourceListener;

    public HttpCallbackProxy(OnHttpListener listener) {
        mSourceListener = listener;
    }

    @Override
    public void onHttpSuccess(T result) {
        if (mSourceListener != null) {
            mSourceListener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    @Override
    public void onHttpFail(Exception e) {
        if (mSourceListener != null) {
            mSourceListener.onHttpFail(e);
        }
    }
}
