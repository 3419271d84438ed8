/*
 * Wraps a single user id string that the constructor sets but that stays publicly writable.
 */
package com.dornevia.base.http.bean;

public class LoginOnly {

    public String userId;


    public LoginOnly(String userId) {
        this.userId = userId;
    }
}
