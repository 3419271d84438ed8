/*
 * Public fields describing a web page to share, with no methods; type is a bare int code.
 */
package com.dornevia.duanju.http.bean;

public class ShareWebUrlBean {

    public String thumbUrl ;
    public String id ;
    public String title ;
    public String description;
    public int type  ;
    public String webUrl ;

}
