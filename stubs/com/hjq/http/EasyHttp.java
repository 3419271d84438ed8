// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
