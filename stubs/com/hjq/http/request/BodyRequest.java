// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A request with a body: the one set with body(), else the params as JSON or as a form. */
public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {

    private RequestBody mBody;

    protected BodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    @SuppressWarnings("unchecked")
    public T body(RequestBody body) {
        mBody = body;
        return (T) this;
    }

    @Override
    protected Request createRequest(String url, HttpParams params, HttpHeaders headers, BodyType bodyType) {
        RequestBody body = mBody;
        if (body == null && bodyType == BodyType.FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        } else if (body == null) {
            body = RequestBody.create(new Gson().toJson(params.getParams()), MediaType.parse("application/json; charset=utf-8"));
        }
        Request.Builder builder = new Request.Builder().url(url).method(getRequestMethod(), body);
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
