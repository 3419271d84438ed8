// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.exception;

public final class FileMd5Exception extends HttpException {
    public FileMd5Exception(String message) {
        super(message);
    }
}
