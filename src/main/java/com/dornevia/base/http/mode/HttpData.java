/*
 * Wraps a server reply as a code, a message, typed data and optional response headers, with
 * helpers that classify the code: 200 means success and 403 means the token is invalid.
 */
package com.dornevia.base.http.mode;

import androidx.annotation.Nullable;

import okhttp3.Headers;

public class HttpData<T> {
    @Nullable
    private Headers responseHeaders;
    private String msg;
    private int code;
    @Nullable
    private T data;

    public int getCode() {
        return this.code;
    }

    @Nullable
    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.msg;
    }
    @Nullable
    public Headers getResponseHeaders() {
        return this.responseHeaders;
    }

    /**
     * Any other code, including the default 0 when the field is never set, counts as neither
     * success nor token invalidation.
     */
    public boolean isRequestSuccess() {
        return this.code == 200;
    }

    public boolean isTokenInvalidation() {
        return this.code == 403;
    }

    public void setResponseHeaders(@Nullable Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    @Override
    public String toString() {
        return "HttpData{code=" + this.code + ", msg='" + this.msg + '\'' + ", data=" + this.data + '}';
    }
}
