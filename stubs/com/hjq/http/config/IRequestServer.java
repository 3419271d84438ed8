// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.config;

/** The server: base address that request paths are appended to, and its body type. */
public interface IRequestServer extends IRequestType {
    String getHost();
}
