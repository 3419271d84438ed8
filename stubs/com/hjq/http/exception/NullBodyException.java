// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.exception;

public final class NullBodyException extends HttpException {
    public NullBodyException(String message) {
        super(message);
    }
}
