// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.exception;

public final class TimeoutException extends HttpException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
