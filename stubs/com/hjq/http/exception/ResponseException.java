// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.exception;

import okhttp3.Response;

/** The server answered with a non-2xx status. */
public final class ResponseException extends HttpException {
    private final Response mResponse;

    public ResponseException(String message, Response response) {
        super(message);
        mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
