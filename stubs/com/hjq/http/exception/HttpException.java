// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.exception;

/** Base of the request errors; its message may be replaced. */
public class HttpException extends Exception {
    private String mMessage;

    public HttpException(String message) {
        super(message);
        mMessage = message;
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
        mMessage = message;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
