/*
 * Public fields naming the logged-in user: id, nickname, phone, identity and app version.
 */
package com.dornevia.duanju.http.bean;

public class UserLoginBean {

    public String userId ;
    public String nickname ;
    public String phone ;
    public Integer identity ;
    public String appVer ;


}
