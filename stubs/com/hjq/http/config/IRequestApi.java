// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.config;

/** A request: its path; the object's own fields become the request parameters. */
public interface IRequestApi {
    String getApi();
}
