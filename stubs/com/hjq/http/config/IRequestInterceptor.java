// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

import okhttp3.Response;

public interface IRequestInterceptor {
    /** Called before the request is sent: params and headers may be changed, a body may be set. */
    default void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
    }

    /** Called with the response before the handler parses it. */
    default Response interceptResponse(HttpRequest<?> httpRequest, Response response) {
        return response;
    }
}
