/*
 * Holds a city and a province name as public, mutable string fields.
 */
package com.dornevia.base.http.bean;

public class IpAddressBean {
    public String city;
    public String province;

}
