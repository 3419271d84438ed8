/*
 * Adapts the HTTP library's listener to a Callback<R>. Each successful payload is treated as
 * HttpData: code 200 unwraps its data to onSuccess, and any other code goes to onFailure with the
 * server message. Failures use -1 when the payload cannot be handled and -2 for request errors,
 * unless the error carries HttpData with its own code.
 */
package com.dornevia.base.http;

import com.hjq.http.listener.OnHttpListener;
import com.dornevia.base.http.exception.ResultException;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;

public class HttpResultProxy<T, R> implements OnHttpListener<T> {

    private final Callback<R> mSourceListener;

    public HttpResultProxy(Callback<R> listener) {
        this.mSourceListener = listener;
    }


    @Override
    public void onHttpSuccess(T data) {
        if (mSourceListener == null) {
            return;
        }
        try {
            HttpData httpData = (HttpData) data;
            if (httpData.getCode() == 200) {
                mSourceListener.onSuccess((R) httpData.getData());
            } else {
                mSourceListener.onFailure(httpData.getCode(), httpData.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed cast, such as a payload that is not HttpData, ends here with code -1.
            mSourceListener.onFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(T data, boolean cache) {
        onHttpSuccess(data);
    }

    @Override
    public void onHttpFail(Exception e) {
        if (mSourceListener == null) {
            return;
        }
        int code = -2;
        try {
            if (e instanceof ResultException) {
                HttpData httpData = ((ResultException) e).getHttpData();
                code = httpData.getCode();
            }
        } catch (Exception ignored) {

        }
        mSourceListener.onFailure(code, e.getMessage());

    }

}
