package com.dornevia.duanju.http.bean;

/**
 * Filing (beian) details from the GLOBAL_CONFIG entry of the global config.
 */
public class AppBeianInfoBean {

    public String backCaseNumber;
    public String backCaseImageOne;
    public String backCaseImageTwo;
    public String backCaseImageThree;
    public String backCaseImageFour;
}
