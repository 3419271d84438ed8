/*
 * Raised with a message and an optional cause while keeping the parsed HttpData of the failed
 * request, so handlers can read its code and message through getHttpData.
 */
package com.dornevia.base.http.exception;

import androidx.annotation.NonNull;

import com.hjq.http.exception.HttpException;
import com.dornevia.base.http.mode.HttpData;

/**
 * 结果异常
 */
public final class ResultException extends HttpException {

    /** 请求结果 */
    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public ResultException(String message, Throwable cause, HttpData<?> data) {
        super(message, cause);
        mData = data;
    }

    @NonNull
    public HttpData<?> getHttpData() {
        return mData;
    }
}
