// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
