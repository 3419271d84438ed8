package com.dornevia.duanju.http.bean;

/**
 * Button texts of an ad-unlock activity (contentJson).
 */
public class ContentJson {

    private String btnTips;
    public String towBtnTips;

    public String getBtnTips() {
        return btnTips;
    }

}
