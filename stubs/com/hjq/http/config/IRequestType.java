// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getBodyType();
}
